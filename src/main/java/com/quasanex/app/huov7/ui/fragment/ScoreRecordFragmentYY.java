/*
 * A lazily created fragment that shows one of three record lists in a single RecyclerView, chosen
 * by the integer type from its arguments. setupUI wires a MultiTypeAdapter over the shared items
 * list into a swipe-refresh helper, registers this fragment as its listener and starts a refresh;
 * loads then come back through getPageData with a page number. Type 0 goes through CommonPresenter
 * and returns in obtainData, while types 1 and 2 post directly with RxVolley and handle replies in
 * inline callbacks. Each result branch hands data to resultLoadData on the same items list, and
 * the adapter renders each element by its class.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ChargeRecordProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.model.RecordLogModel;
import com.quasanex.app.huov7.model.YoutayRecordModel;
import com.quasanex.app.huov7.provider.ChargeRecordAdapter;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.model.ScoreRecordBean;
import com.quasanex.app.huov8.provider.GoodsExchangeRecordViewProvider;
import com.quasanex.app.huov8.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreRecordFragmentYY extends AutoLazyFragment implements
        AdvRefreshListener, ICommonAction
{

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Created only in setupUI; every load callback uses it, so no load may run before setupUI.
     */
    BaseRefreshLayout baseRefreshLayout;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The same list goes to the adapter and to every resultLoadData call, so the helper fills the
     * list the adapter shows.
     */
    private Items items = new Items();

    /**
     * 0 queries "query/beanlogs", 1 "user/recharge/rclist", 2 "user/goods/list"; any other value
     * loads nothing.
     */
    private int type;

    /**
     * Reused for every type 0 request; its mem_id is overwritten on each load.
     */
    private YoutayRecordModel model=new YoutayRecordModel();
    /**
     * The fragment passes itself, so presenter results arrive in obtainData.
     */
    private CommonPresenter presenter=new CommonPresenter(this);
    private List<RecordLogModel> listModel; //放数据的
    private boolean showSearch;

    /**
     * Pass values through arguments so type and showSearch are read back in onCreate when the
     * framework recreates the fragment.
     */
    public static ScoreRecordFragmentYY newInstance(int type,boolean showSearch)
    {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putBoolean("flag",showSearch);
        ScoreRecordFragmentYY fragment = new ScoreRecordFragmentYY();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, so the fragment has to be built through newInstance or
        // be given arguments; a missing "flag" reads as false.
        type = getArguments().getInt("TYPE");
        showSearch=getArguments().getBoolean("flag");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState)
    {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_common);
        setupUI();
    }

    private void setupUI()
    {
        // showSearch only toggles the search row; it does not change what is loaded.
        if (showSearch){
            llSearch.setVisibility(View.VISIBLE);
        }else {
            llSearch.setVisibility(View.GONE);
        }


        // The helper wraps swRefresh and must exist before the adapter and listener are set on it.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(
                R.drawable.recycler_divider));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // The adapter picks a view provider by the runtime class of each element in items, so each
        // class a load puts there needs a registration here.
        multiTypeAdapter.register(ScoreRecordBean.class, new ScoreRecordViewProvider());
        multiTypeAdapter.register(RecordLogModel.class, new ChargeRecordAdapter());
        multiTypeAdapter.register(ChargeRecordListBean.DataBean.class, new ChargeRecordProvider(0));
        multiTypeAdapter.register(ExchangeRecordData.ListBean.class, new GoodsExchangeRecordViewProvider());

        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // The listener is set before refresh so the first refresh can call back into getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page)
    {
        switch (type){
            case 0:
                // Type 0 ignores the page number; obtainData reports the whole result as a single
                // page.
                getData();
                break;
            case 1:
                ChargeRrcordListRequestBean chargeRrcordListRequestBean = new ChargeRrcordListRequestBean();
                chargeRrcordListRequestBean.setPage(page);
                // Offset acts as the page size and matches the 10 passed with the count when data
                // arrives.
                chargeRrcordListRequestBean.setOffset(10);
                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(chargeRrcordListRequestBean));
                final int finalPage = page;//回调中引用
                // The callback gets the authkey from the same params build that produced the
                // request.
                HttpCallbackDecode<ChargeRecordListBean> chargeRecordListHttpCallback = new HttpCallbackDecode<ChargeRecordListBean>(getActivity(),httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ChargeRecordListBean data) {
                        if (data != null && data.getList() != null) {
                            baseRefreshLayout.resultLoadData(items, data.getList(),data.getCount(),10);
                        } else {
                            // A null reply reports one page fewer than requested, e.g. a null
                            // reply for page 3 passes 2.
                            baseRefreshLayout.resultLoadData(items, new ArrayList(),finalPage - 1);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        L.e(TAG, code + " " + msg);
                        // A failure passes a null list and a null total, unlike type 2, which
                        // passes an empty list.
                        baseRefreshLayout.resultLoadData(items, null,null);
                    }
                };
                chargeRecordListHttpCallback.setShowTs(true);
                chargeRecordListHttpCallback.setLoadingCancel(false);
                chargeRecordListHttpCallback.setShowLoading(false);
                RxVolley.post( AppApi.getUrl("user/recharge/rclist"), httpParamsBuild.getHttpParams(), chargeRecordListHttpCallback);
                break;
            case 2:
                RecordRequestBean recordRequestBean = new RecordRequestBean();
                recordRequestBean.setOffset(20);
                recordRequestBean.setPage(page);
                HttpParamsBuild exchangeHttpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recordRequestBean));
                HttpCallbackDecode<ExchangeRecordData>  exchangeRecordHttpCallback= new HttpCallbackDecode<ExchangeRecordData>(getActivity(),exchangeHttpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ExchangeRecordData data) {
                        // An empty list is handled like a missing one and falls to the else
                        // branch.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            // Ceiling division by the page size of 20, e.g. a count of 45 gives 45
                            // / 20.0 = 2.25, rounded up to 3 pages.
                            int totalPage = (int) Math.ceil(data.getCount() / (20 * 1d));
                            baseRefreshLayout.resultLoadData(items, data.getList(), totalPage);
                        } else {
                            baseRefreshLayout.resultLoadData(items, new ArrayList(),null );
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        baseRefreshLayout.resultLoadData(items, new ArrayList(),null );
                    }
                };
                exchangeRecordHttpCallback.setShowTs(true);
                exchangeRecordHttpCallback.setLoadingCancel(false);
                exchangeRecordHttpCallback.setShowLoading(false);

                RxVolley.post(AppApi.getUrl("user/goods/list"),exchangeHttpParamsBuild.getHttpParams(),exchangeRecordHttpCallback);
                break;
        }
    }

    private void getData(){
        // Reads the current member id on every load, so each request carries the member logged in
        // at that moment.
        model.setMem_id(AppLoginControl.getMemId());
        // The anonymous TypeToken subclass keeps the generic type List<RecordLogModel>, so the
        // presenter gets the element type and not only a raw List.
        presenter.invokeInterfaceObtainData("query/beanlogs",model, new TypeToken<List<RecordLogModel>>(){
        });
    }

    @Override
    public void obtainData(Object resultBean, String requestUrl, String code) {
        // Dispatches on the URL string, which must match the one passed in getData; other URLs are
        // ignored.
        switch (requestUrl){
            case "query/beanlogs":
                if (resultBean!=null){
                    // Only code "01" counts as success; the result is cast to the list type
                    // requested in getData.
                    if (code.equals("01")){
                        listModel= (List<RecordLogModel>) resultBean;
                        // A total of 1 marks this result as the only page.
                        baseRefreshLayout.resultLoadData(items,listModel,1);
                    }else {
                        // A non-success code passes a null list, while a null result passes an
                        // empty list.
                        baseRefreshLayout.resultLoadData(items, null,null );
                    }
                }else {
                    baseRefreshLayout.resultLoadData(items, new ArrayList(),null );
                }
                break;
        }
    }

}
