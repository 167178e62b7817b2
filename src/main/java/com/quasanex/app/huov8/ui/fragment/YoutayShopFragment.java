/*
 * Shows a shop screen: a five-column grid of shop categories above a pager that holds one page per
 * category, plus the user's score balance. When the view is lazily created, the fragment registers
 * with EventBus, styles the score label, asks the CommonPresenter for the category list and posts
 * a user-detail request. The presenter calls back into obtainData, which builds ten pages and
 * attaches the pager adapter, and only after that attaches the grid adapter. The balance is
 * fetched again on every lazy resume and on each UserEvent.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShopTypeEvent;
import com.quasanex.app.huov7.model.ShopTypeModel;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.YoutayShopTypeAdapter;
import com.quasanex.app.huov7.ui.fragment.ScoreShopFragmentYY;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment01;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment02;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment03;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment04;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment05;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment06;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment07;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment08;
import com.quasanex.app.huov7.ui.fragment.youtay.Fragment09;
import com.quasanex.app.huov7.view.widget.RTextView;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.quasanex.app.huov8.event.UserEvent;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.AppTools;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YoutayShopFragment extends AutoLazyFragment implements ICommonAction {

    @BindView(R.id.vp)
    SViewPager vp;
    /**
     * Built with this fragment as its ICommonAction, so every result of invokeInterfaceObtainData
     * comes back through obtainData, tagged with the interface name.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * Null until the query/cate result arrives. The grid adapter is created while this is still
     * null and gets the real list only in obtainData.
     */
    private List<ShopTypeModel> shopTypeModels;
    private YoutayShopTypeAdapter adapter;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Pages that back the pager, in the same order as shopTypeModels. Index 0 holds
     * ScoreShopFragmentYY, and indexes 1 to 9 hold Fragment01 to Fragment09.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_score)
    RTextView tvScore;
    /**
     * Copied by setUserInfo from the last user-detail response that had data.
     */
    private double myintegral;
    private int gold_convert_rate;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static YoutayShopFragment newInstance() {

        Bundle args = new Bundle();
        YoutayShopFragment fragment = new YoutayShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_youtay_shop);
        // Subscribes to UserEvent and ShopTypeEvent. EventBus throws if the same instance
        // registers twice, so each register must be matched by the unregister in
        // onDestroyViewLazy.
        EventBus.getDefault().register(this);
        // Context.getDrawable(int) needs API 21, which is why the method suppresses NewApi.
        Drawable drawable = getActivity().getDrawable(R.mipmap.tab_task_selected);
        tvScore.setIconNormal(drawable)
                .setIconHeight(40)
                .setIconWidth(40)
                .setIconDirection(1);
        // initView starts the category request and updateUserInfo starts the balance request. Both
        // are asynchronous, so their responses can arrive in either order.
        initView();
        updateUserInfo();
    }

    /**
     * No thread mode is given, so the event is delivered on the posting thread. The UI update
     * itself happens later, in the request callback.
     */
    @Subscribe
    public void userEvent(UserEvent event) {
        //登录、退出动作，更新UI
        updateUserInfo();
    }

    /**
     * Only logs the flag. Nothing in this fragment is shown or hidden in response.
     */
    @Subscribe
    public void shopTypeEvent(ShopTypeEvent event) {
        Log.w(TAG, "shopTypeEvent: 收到是否隐藏顶部的消息:" + event.isFlag());
    }

    private void updateUserInfo() {
        // The request body is an empty bean. The auth key taken from the params builder is passed
        // to the decoding callback.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callbackDecode =
                new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        // A null payload leaves the stored values and the label as they were.
                        if (data != null) {
                            setUserInfo(data);
                            // Going through a String into BigDecimal and then toPlainString avoids
                            // exponent notation. For example, a double 1.0E7 shows as 10000000
                            // instead of 1.0E7.
                            tvScore.setText(new BigDecimal(String.valueOf(data.getMyintegral())).toPlainString());
                        }

                    }
                };
        // These flags keep the callback quiet, so refreshes on resume and on login changes show no
        // loading UI.
        callbackDecode.setShowTs(false);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callbackDecode);
    }

    private void setUserInfo(UserInfoResultBean userInfoResultBean) {
        myintegral = userInfoResultBean.getMyintegral();
        gold_convert_rate = userInfoResultBean.getGold_convert_rate();
    }

    private void initView() {
        tvTitleName.setText("钛豆商城");
        setTopUi();
    }

    private void setTopUi() {
        // Five columns, so for example ten categories fill two rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycler.addItemDecoration(new RecyclerItemDecoration(10, 2));
        // The adapter is created before the data exists. shopTypeModels is still null here, and
        // the list is supplied later through setData.
        adapter = new YoutayShopTypeAdapter(shopTypeModels);
        // Asynchronous. The result reaches obtainData with iface "query/cate", and the recycler
        // has no adapter until then, so the grid stays empty while the request is pending.
        presenter.invokeInterfaceObtainData("query/cate", AppTools.toMap(), new TypeToken<List<ShopTypeModel>>() {
        });
        //切换fragment事件
        adapter.setOnClickListener(new YoutayShopTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int item, int position) {
                // item picks the pager page at the same index, which works only because fragments
                // is built in shopTypeModels order. setThisPosition plus the full notify then
                // moves the highlight in the grid.
                setCurrentItem(item);
                adapter.setThisPosition(item);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setCurrentItem(int position) {
        vp.setCurrentItem(position);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        MobclickAgent.onPageStart(this.getClass().getName());
        // The balance is fetched each time the page resumes, not only when the view is created.
        updateUserInfo();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Paired with the register in onCreateViewLazy, which runs again when the view is remade.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @OnClick({R.id.iv_titleLeft})
    public void actionClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void obtainData(Object obj, String iface, String code) {
        // Only the category interface is handled here. A null result keeps the current pages.
        if (iface.equals("query/cate") && obj != null) {
            // Unchecked cast that matches the TypeToken passed in setTopUi.
            shopTypeModels = (List<ShopTypeModel>) obj;
            // Cleared first so that a repeated response replaces the ten pages instead of
            // appending ten more.
            fragments.clear();
            // Needs at least ten categories, because indexes 0 through 9 are read. A shorter list
            // throws IndexOutOfBoundsException before the pager is set up, and categories past
            // index 9 get no page.
            Log.w(TAG, "initView:" + shopTypeModels.get(0).getGoodCounts() + ", " + shopTypeModels.get(1).getGoodCounts());
            // Page 0 receives the whole model. The other pages receive only the category number
            // and the goods count.
            fragments.add(ScoreShopFragmentYY.newInstance(shopTypeModels.get(0)));

            fragments.add(Fragment01.newInstance(shopTypeModels.get(1).getCateNum(), shopTypeModels.get(1).getGoodCounts()));
            fragments.add(Fragment02.newInstance(shopTypeModels.get(2).getCateNum(), shopTypeModels.get(2).getGoodCounts()));
            fragments.add(Fragment03.newInstance(shopTypeModels.get(3).getCateNum(), shopTypeModels.get(3).getGoodCounts()));
            fragments.add(Fragment04.newInstance(shopTypeModels.get(4).getCateNum(), shopTypeModels.get(4).getGoodCounts()));
            fragments.add(Fragment05.newInstance(shopTypeModels.get(5).getCateNum(), shopTypeModels.get(5).getGoodCounts()));
            fragments.add(Fragment06.newInstance(shopTypeModels.get(6).getCateNum(), shopTypeModels.get(6).getGoodCounts()));
            fragments.add(Fragment07.newInstance(shopTypeModels.get(7).getCateNum(), shopTypeModels.get(7).getGoodCounts()));
            fragments.add(Fragment08.newInstance(shopTypeModels.get(8).getCateNum(), shopTypeModels.get(8).getGoodCounts()));
            fragments.add(Fragment09.newInstance(shopTypeModels.get(9).getCateNum(), shopTypeModels.get(9).getGoodCounts()));

            // Scrolling is turned off on the pager, so grid taps through setCurrentItem drive the
            // page changes.
            vp.setCanScroll(false);
            // Keeps one page on each side of the current one alive.
            vp.setOffscreenPageLimit(1);
            vp.setCurrentItem(0);
            // The child fragment manager ties the pages to this fragment. The adapter reads the
            // fragments list on demand, so getCount is ten after each response.
            vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Page titles are empty because the category grid labels the pages.
                    return "";
                }
            });
            // The grid gets its data and is attached only after the pager has an adapter, so a tap
            // can never reach a pager without pages.
            adapter.setData(shopTypeModels);
            recycler.setAdapter(adapter);
        }
    }
}
