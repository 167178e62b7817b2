package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows red dots for unread system and activity messages, and opens either message list only for a
 * logged-in user.
 */
public class MessageCenterActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_redPoint_act)
    RoundedImageView ivRedPointAct;
    @BindView(R.id.iv_redPoint_sys)
    RoundedImageView ivRedPointSys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(MessageCenterActivity.this);
        EventBus.getDefault().register(this);
        // The subscriber is not marked sticky, so registering does not deliver the last
        // MessageEvent. It is fetched here so the dots show at once. It is null if none was ever
        // posted.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        tvTitleName.setText("消息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Null when no sticky event exists yet; the dots then keep their layout state.
        if(event != null){
            // Only a flag of 2 shows a dot; any other value hides it. INVISIBLE keeps the space in
            // the row.
            if (event.getSys_newmsg() == 2) {
                ivRedPointSys.setVisibility(View.VISIBLE);
            } else {
                ivRedPointSys.setVisibility(View.INVISIBLE);
            }

            if (event.getAct_newmsg() == 2) {
                ivRedPointAct.setVisibility(View.VISIBLE);
            } else {
                ivRedPointAct.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the dots match what was read in MessageActivity.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(
                GsonUtil.getGson().toJson(baseRequestBean));

        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>
                (this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // Posting sticky updates this screen through onMessageEvent and leaves the latest
                // flags for screens that register later.
                EventBus.getDefault().postSticky(new MessageEvent(data.getSys_newmsg(), data.getAct_newmsg()));
            }
        };
        // A background refresh with no toast and no loading dialog.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.iv_titleLeft, R.id.ll_system_msg, R.id.ll_active_msg})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_system_msg:
                if(AppLoginControl.isLogin()){
                    // The system list opens with type 2 and the activity list with type 1.
                    MessageActivity.start(mContext, 2);
                }else {
                    LoginActivity.start(MessageCenterActivity.this);
                }
                break;
            case R.id.ll_active_msg:
                if(AppLoginControl.isLogin()) {
                    MessageActivity.start(mContext, 1);
                }else{
                    LoginActivity.start(MessageCenterActivity.this);
                }
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }
}
