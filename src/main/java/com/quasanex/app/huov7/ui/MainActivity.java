package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The main screen: a bottom tab bar over the tab fragments 0 home, 1 shop, 2 task centre and
 * 3 mine. A tab's fragment is made the first time it is shown; the others are hidden.
 */
public class MainActivity extends ImmerseActivity {
    private static final String EXTRA_TAB = "tab";
    private static final int[] TAB_BUTTONS = {R.id.rb_home, R.id.rb_shop, R.id.rb_task, R.id.rb_mine};

    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    private final Fragment[] tabs = new Fragment[TAB_BUTTONS.length];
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

    /** The fragment of tab {@code index}. */
    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MainTjFragmentV9();
            case 1:
                return new ShopFragmentV8();
            case 2:
                return YoutayTaskFragment.newInstance();
            default:
                return MainMineFragmentNewV8.newInstance();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        switchGameFragment(getIntent().getIntExtra(EXTRA_TAB, 0));
    }

    @OnClick({R.id.rb_home, R.id.rb_shop, R.id.rb_task, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                switchGameFragment(0);
                break;
            case R.id.rb_shop:
                switchGameFragment(1);
                break;
            case R.id.rb_task:
                switchGameFragment(2);
                break;
            case R.id.rb_mine:
                switchGameFragment(3);
                break;
        }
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

    /** Shows tab {@code index}; an index outside the four tabs is ignored. */
    public void switchGameFragment(int index) {
        if (index < 0 || index >= tabs.length || index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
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

    /**
     * Answers to permission requests made through this activity go on to its fragments (the shop
     * tab's category pages, added to this activity's fragments, ask for location this way).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
