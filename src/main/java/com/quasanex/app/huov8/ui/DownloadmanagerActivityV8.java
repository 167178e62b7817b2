/*
 * Builds the app-management screen: a sliding tab strip over a pager that holds two
 * DownloadGameListFragment instances. The first fragment lists tasks still downloading, and the
 * second lists installed ones. setupUI fills fragmentList and titleNames in the same order, hands
 * both to VpAdapter and then links the tab strip to the pager. The title-left image closes the
 * screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class DownloadmanagerActivityV8 extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    SViewPager vp;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Same order as the fragments added in setupUI: index 0 is downloading, index 1 is installed.
     */
    private String[] titleNames = {"下载中","已安装"};
    private VpAdapter vpAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_v8);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("应用管理");
        vp.setCanScroll(true);
        vp.setCurrentItem(0);
        // Adding the DOWNLOADING fragment first keeps it at the same index as its title.
        fragmentList.add(DownloadGameListFragment.newInstance(DownloadGameListFragment.DOWNLOADING));
        fragmentList.add(DownloadGameListFragment.newInstance(DownloadGameListFragment.INSTALLED));
        vpAdapter = new VpAdapter(this,getSupportFragmentManager(),fragmentList,titleNames,null);
        vp.setAdapter(vpAdapter);
        // Runs after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        tablayout.setViewPager(vp);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadmanagerActivityV8.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View v){
        // Only the title-left view is bound to this method, so the switch has a single case.
        switch (v.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;

        }
    }
}
