package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MineEvent;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNewV8;
import com.quasanex.app.huov8.ui.fragment.ShopFragmentV8;
import com.quasanex.app.huov9.ui.fragment.MainTjFragmentV9;
import com.quasanex.app.huov9.ui.fragment.YoutayTaskFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: a bottom tab bar over the tab fragments 0 home, 1 shop, 2 task centre and
 * 3 mine. A tab's fragment is made the first time it is shown; the others are hidden.
 */
public class MainActivity extends ImmerseActivity {
    private static final String EXTRA_TAB = "tab";
    private static final int[] TAB_BUTTONS = {R.id.rb_home, R.id.rb_shop, R.id.rb_task, R.id.rb_mine};

    private final Fragment[] tabs = new Fragment[TAB_BUTTONS.length];
    private RadioGroup rgMain;
    private int current = -1;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The fragment of tab {@code index}, or null while that tab is not part of the app. */
    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MainTjFragmentV9();
            case 1:
                return new ShopFragmentV8();
            case 2:
                return YoutayTaskFragment.newInstance();
            case 3:
                return MainMineFragmentNewV8.newInstance();
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rgMain = findViewById(R.id.rg_main);
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            final int index = i;
            RadioButton button = findViewById(TAB_BUTTONS[i]);
            button.setVisibility(newTab(i) == null ? View.GONE : View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchGameFragment(index);
                }
            });
        }
        switchGameFragment(getIntent().getIntExtra(EXTRA_TAB, 0));
    }

    /**
     * Back in front after the app was in the background (no screen of it started): the Mine tab
     * logs in again with the stored account.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (AileApplication.mFinalCount == 0) {
            EventBus.getDefault().post(new MineEvent(AileApplication.mFinalCount));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        switchGameFragment(intent.getIntExtra(EXTRA_TAB, current));
    }

    /** Shows tab {@code index}; an index outside the tabs that are in the app is ignored. */
    public void switchGameFragment(int index) {
        if (index < 0 || index >= tabs.length || index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            if (tabs[index] == null) {
                return;
            }
            manager.beginTransaction().add(R.id.fl_main, tabs[index], String.valueOf(index)).commitNow();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setUserVisibleHint(i == index);
                if (i == index) {
                    transaction.show(tabs[i]);
                } else {
                    transaction.hide(tabs[i]);
                }
            }
        }
        transaction.commitNow();
        current = index;
        rgMain.check(TAB_BUTTONS[index]);
    }
}
