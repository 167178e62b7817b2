package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;

/**
 * A game's gifts and coupons (GiftListFragment), titled with the game's name.
 */
public class GiftListActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    /**
     * The four numbers after the game id (game rows pass 0s) are not read: the lists come from the
     * server.
     */
    public static void start(Context context, String gameName, String gameId, int n1, int n2, int n3, int n4) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        tvTitleName.setText(getString(R.string.game_gifts, getIntent().getStringExtra("gameName")));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_gift, GiftListFragment.newInstance(getIntent().getStringExtra("gameId"))).commit();
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
