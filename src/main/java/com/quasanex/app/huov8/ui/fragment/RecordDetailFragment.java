/*
 * Shows one paged list of account records, using the type argument to choose between score records
 * and exchange records. The refresh helper calls getPageData for each page. getPageData posts a
 * Gson-built request for 20 records per page. It then passes the rows, and a page count derived
 * from the total, back to the helper, which fills items. Both record types use the same endpoint
 * and differ only in the type field sent.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ExchangeRecordBean;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.model.ScoreRecordBean;
import com.quasanex.app.huov8.model.ScoreRecordData;
import com.quasanex.app.huov8.provider.ExchangeRecordViewProvider;
import com.quasanex.app.huov8.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 记录
 */
public class RecordDetailFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * 0 selects score records and any other value selects exchange records; it stays 0 when no
     * arguments are set.
     */
    private int type;
    private Items items = new Items();

    /**
     * The type is kept in the arguments and read back in onCreate, so it survives the fragment
     * being recreated.
     */
    public static RecordDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RecordDetailFragment fragment = new RecordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));

        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Both record classes are registered, though one list only receives the class chosen by
        // type.
        multiTypeAdapter.register(ScoreRecordBean.class,new ScoreRecordViewProvider());
        multiTypeAdapter.register(ExchangeRecordBean.class,new ExchangeRecordViewProvider());
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int requestPageNo) {
        RecordRequestBean requestBean = new RecordRequestBean();
        requestBean.setOffset(20);
        requestBean.setPage(requestPageNo);
        // The request type is one more than the local type, so 0 is sent as 1.
        requestBean.setType(type+1);
        // The request bean is serialized with Gson and handed to HttpParamsBuild, and the callback
        // is given that same build's auth key.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode httpCallbackDecode;
        if (type == 0){
            httpCallbackDecode = new HttpCallbackDecode<ScoreRecordData>(getActivity(),build.getAuthkey()) {
                @Override
                public void onDataSuccess(ScoreRecordData data) {
                    // A null body, a missing list, or a total of 0 or less ends the load with an
                    // empty list and a null page count.
                    if (data == null || data.getList() == null || data.getCount() <= 0) {
                        baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                        return;
                    }
                    // The page count is the total divided by the page size of 20, rounded up: 45
                    // records give ceil(2.25) = 3 pages.
                    int loadPageCount = (int) Math.ceil(data.getCount() / 20.0);
                    baseRefreshLayout.resultLoadData(items, data.getList(), loadPageCount);
                }

                @Override
                public void onFailure(String code, String msg) {
                    // A failure reports an empty list in the same way as an empty response.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                }
            };
        }else{
            httpCallbackDecode = new HttpCallbackDecode<ExchangeRecordData>(getActivity(),build.getAuthkey()) {

                @Override
                public void onDataSuccess(ExchangeRecordData data) {
                    // Same empty-result and page-count rules as the score branch above.
                    if (data == null || data.getList() == null || data.getCount() <= 0) {
                        baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                        return;
                    }
                    int loadPageCount = (int) Math.ceil(data.getCount() / 20.0);
                    baseRefreshLayout.resultLoadData(items, data.getList(), loadPageCount);
                }


                @Override
                public void onFailure(String code, String msg) {
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                }
            };
        }

        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);

        // Both callbacks post to the same endpoint; only the type field in the request differs
        // between them.
        RxVolley.post(AppApi.getUrl("discount_account/score_record_list"),build.getHttpParams(), httpCallbackDecode);

    }
}
