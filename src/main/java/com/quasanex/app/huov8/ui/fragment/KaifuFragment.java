package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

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
    @BindView(R.id.gameStartInfoView)
    GameStartInfoView gameStartInfoView;
    private List<StartServerGameBean> servers;

    public static KaifuFragment newInstance() {
        return new KaifuFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu);
        gameStartInfoView.setData(servers);
    }

    public void setData(List<StartServerGameBean> servers) {
        this.servers = servers;
        if (gameStartInfoView != null) {
            gameStartInfoView.setData(servers);
        }
    }
}
