/*
 * Shows the games recorded by MineGameDao in a vertical list drawn by MineGameProvider. onCreate
 * creates the DAO and adapter and loads the data once. onRestart repeats the list setup and
 * reloads, so the list is refreshed whenever the screen comes back from being stopped. Lifecycle
 * callbacks log AileApplication.mFinalCount, and an EventBus handler on the main thread logs
 * GameManagerModel events without changing the list.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MineGameProvider;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.MineGameDao;
import com.quasanex.app.huov7.model.GameManagerModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineGameListActivity extends ImmerseActivity {


    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MineGameProvider adapter;
    /**
     * Log tag for all the lifecycle and event messages below.
     */
    private static final String TAG = "MineGameListActivity";
    private MineGameDao mineGameDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_game_list);
        ButterKnife.bind(this);
        tvTitleName.setText("我的游戏");
        // The DAO is kept in a field because onRestart reads from it again.
        mineGameDao = new MineGameDao(this);
        adapter = new MineGameProvider();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setData(mineGameDao.getGameData());
    }

    /**
     * Runs on the main thread for each GameManagerModel event received while this object is
     * subscribed; it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TaskManageEvent(GameManagerModel event) {
        Log.w(TAG, "TaskManageEvent: event:" + event);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineGameListActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "onResume: " + AileApplication.mFinalCount);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.w(TAG, "onPause: " + AileApplication.mFinalCount);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.w(TAG, "onRestart: " + AileApplication.mFinalCount);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Reads the DAO again so games added or removed while this screen was stopped are shown.
        adapter.setData(mineGameDao.getGameData());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy: " + AileApplication.mFinalCount);
    }



}
