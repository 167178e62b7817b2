/*
 * Lists the user's accounts for one game so that one can be picked for sale. start packs the game
 * id as a string, the icon URL and the game name into the intent; setupUI reads them back to fill
 * the header and to give the game id to the row provider. On each resume, getData posts the game
 * id to the deal/account/get_accounts endpoint. It then replaces the contents of the shared
 * saleAccounts list with the result, which the adapter renders. The back icon and the re-choose
 * text both just finish the screen.
 */
package com.quasanex.app.huov8.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.model.MyAccountListRequstBean;
import com.quasanex.app.huov8.provider.SaleAccountViewProvider;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SaleAccountActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_re_choice)
    TextView tvReChoice;
    @BindView(R.id.rv_sale_account)
    RecyclerView rvSaleAccount;
    private MultiTypeAdapter multiTypeAdapter;
    private String gameid;

    /**
     * The adapter renders from this same list, so the list is only cleared and refilled, never
     * replaced.
     */
    List<MyAccountBean.DataBean.ListBean> saleAccounts = new ArrayList<>();
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account);
        ButterKnife.bind(this);
        setupUI();
    }

    @SuppressLint("StringFormatInvalid")
    private void setupUI() {
        // gameid must be read here, before getData runs in onResume, since it is sent in the
        // request and handed to the row provider.
        gameid = getIntent().getStringExtra("gameid");
        tvTitleName.setText("选择要卖出的小号");

        // The tips string is a format pattern filled with the app name; the lint suppression on
        // this method covers this format call.
        tvDesc.setText(String.format(getString(R.string.sale_account_tips), getString(R.string.app_name)));

        rvSaleAccount.setLayoutManager(new LinearLayoutManager(this));

        multiTypeAdapter = new MultiTypeAdapter(saleAccounts);
        // Each MyAccountBean.DataBean.ListBean item is drawn by a SaleAccountViewProvider that
        // holds the game id.
        multiTypeAdapter.register(MyAccountBean.DataBean.ListBean.class, new SaleAccountViewProvider(gameid));
        rvSaleAccount.setAdapter(multiTypeAdapter);

        tvGameName.setText(getIntent().getStringExtra("game_name"));
        GlideDisplay.display(ivIcon, getIntent().getStringExtra("icon"), R.mipmap.icon_load);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_re_choice})
    void actionClick(View view) {
        finish();
    }

    public static void start(Context context, int gameId, String icon, String gameName) {
        Intent intent = new Intent(context, SaleAccountActivity.class);
        // The int id is stored as text because setupUI reads it with getStringExtra, which would
        // return null for an int extra.
        intent.putExtra("gameid", gameId + "");
        intent.putExtra("icon", icon);
        intent.putExtra("game_name", gameName);
        context.startActivity(intent);
    }

    /**
     * 获取游戏账号列表
     */
    public void getData() {
        MyAccountListRequstBean requestBean = new MyAccountListRequstBean();
        requestBean.setGameid(gameid);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MyAccountBean.DataBean> httpCallbackDecode = new HttpCallbackDecode<MyAccountBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {

            }

            // The three-argument success callback below does the work; this one-argument override
            // is left empty.
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data, String desc, String ts) {
                super.onDataSuccess(data, desc, ts);
                saleAccounts.clear();
                // Null data or an empty list leaves saleAccounts cleared, so no rows remain after
                // the notify.
                if (null != data && data.getList().size() > 0) {
                    saleAccounts.addAll(data.getList());
                }
                multiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                // A failure also empties the list, so accounts from an earlier resume do not stay
                // on screen.
                saleAccounts.clear();
                multiTypeAdapter.notifyDataSetChanged();
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_accounts"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

}
