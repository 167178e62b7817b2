/*
 * Shows one type of message as a paged list loaded from the server, and lets the user delete a
 * message after confirming. The type comes from the arguments set in newInstance and is read in
 * onCreate. When the view is built lazily, setupUI wires a RecyclerView and a MultiTypeAdapter
 * over the shared items list to a swipe-refresh helper and starts a refresh. Pages are requested
 * through getPageData, whose callback returns each result together with items. Deletion goes from
 * hintDeleteMessage to a dialog to deleteMessage, which removes the entry from that same list once
 * the server confirms.
 */
package com.quasanex.app.huov9.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.model.MessageDeleteRequestBean;
import com.quasanex.app.huov7.model.MessageRequestBean;
import com.quasanex.app.huov7.provider.MessageViewProvider;
import com.quasanex.app.huov7.ui.dialog.DeleteMessageDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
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
 * 描述：消息列表
 */
public class MessageListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private int type;
    /**
     * This is the one backing list shared by the adapter, every resultLoadData call and
     * deleteMessage. The adapter was built over this instance, so it must be changed in place, not
     * replaced.
     */
    private Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;
    BaseRefreshLayout baseRefreshLayout;

    /**
     * The fragment has to be created through this factory, because onCreate reads "type" from
     * getArguments() and fails if no arguments were set.
     */
    public static MessageListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_message_list);
        setupUI();
    }

    /**
     * This must run after setContentView, since it uses the bound recyclerView and swipeRefresh.
     * The listener is registered before refresh() so the first load can reach getPageData.
     */
    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Message entries are drawn by MessageViewProvider, which receives this fragment and with
        // it hintDeleteMessage and getMultiTypeAdapter.
        multiTypeAdapter.register(Message.class, new MessageViewProvider(MessageListFragment.this));
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(MessageListFragment.this);
        baseRefreshLayout.refresh();
    }

    public MultiTypeAdapter getMultiTypeAdapter() {
        return multiTypeAdapter;
    }

    @Override
    public void getPageData(final int requestPageNo) {
        ListRequestBean listRequestBean = new ListRequestBean();
        listRequestBean.setPage(requestPageNo+"");
        // The page size of 20 is sent as text and matches the divisor used below to count pages.
        listRequestBean.setOffset("20");
        listRequestBean.setType(type+"");
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(listRequestBean));
        HttpCallbackDecode<MessageRequestBean> listCallback = new HttpCallbackDecode<MessageRequestBean>(mContext,
                httpParamsBuild.getAuthkey()){
            @Override
            public void onDataSuccess(MessageRequestBean data) {
                // Without data, an empty list is passed and the total is reported as one less than
                // the requested page. For example, a request for page 3 reports a total of 2.
                if (data==null||data.getList()==null) {
                    baseRefreshLayout.resultLoadData(items, new ArrayList<Message>(), requestPageNo - 1);
                }else {
                    double count=data.getCount();
                    // Dividing as a double before ceil rounds a partial last page up. For example,
                    // a count of 45 gives 2.25, so totalPage is 3; a count of 0 gives 0.
                    int totalPage = (int) Math.ceil(count / 20);
                    baseRefreshLayout.resultLoadData(items, data.getList(), totalPage);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                // The base class handles the error first. The helper then receives a null list,
                // with the requested page as the total.
                baseRefreshLayout.resultLoadData(items, null, requestPageNo);
            }
        };
        listCallback.setShowTs(true);
        listCallback.setLoadingCancel(false);
        listCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/msg/list"), httpParamsBuild.getHttpParams(), listCallback);
    }


    /**
     * 删除消息 提示弹窗
     */
    public void hintDeleteMessage(final Message item) {
        DeleteMessageDialogUtil dialogUtil = new DeleteMessageDialogUtil();
        // Only ok() leads to a delete request; cancel leaves the list unchanged.
        dialogUtil.showDeleteMessageDialog(mContext, item.getTitle(), new DeleteMessageDialogUtil.ConfirmDialogListener() {
            @Override
            public void ok() {
                //确定
                deleteMessage(item);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 删除消息
     */
    private void deleteMessage(final Message item) {
        MessageDeleteRequestBean requestBean = new MessageDeleteRequestBean();
        requestBean.setMsgid(item.getMsgid());
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // Only success is overridden, so on failure the entry stays in the list.
        HttpCallbackDecode<String> stringHttpCallbackDecode = new HttpCallbackDecode<String>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                // Removes the same Message instance that was displayed, then redraws the whole
                // list because its position is not tracked.
                items.remove(item);
                multiTypeAdapter.notifyDataSetChanged();
            }

        };
        stringHttpCallbackDecode.setShowTs(true);
        stringHttpCallbackDecode.setLoadingCancel(false);
        stringHttpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/msg/delete"), httpParamsBuild.getHttpParams(), stringHttpCallbackDecode);
    }
}
