package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.view.GameStartInfoView;

import java.util.List;

/**
 * The 开服 tab of the game detail: the server openings the detail hands over with setData, which
 * may come before or after the tab is first shown.
 */
public class KaifuFragment extends AutoLazyFragment {
    private List<StartServerGameBean> servers;

    public static KaifuFragment newInstance() {
        return new KaifuFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu);
        ((GameStartInfoView) findViewById(R.id.gameStartInfoView)).setData(servers);
    }

    public void setData(List<StartServerGameBean> servers) {
        this.servers = servers;
        if (findViewById(R.id.gameStartInfoView) != null) {
            ((GameStartInfoView) findViewById(R.id.gameStartInfoView)).setData(servers);
        }
    }
}
