/*
 * Sends user feedback once. submit trims both fields, stops if the content is empty, and puts the
 * content and contact into a FeedbackRequestBean. That bean is serialized with Gson into an
 * HttpParamsBuild, and its params are posted with RxVolley. On success the server's text is shown
 * and the screen closes; on any other outcome the screen stays open with its input.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.FeedbackRequestBean;

/**
 * Feedback: the text and an optional contact, sent to system/feedback; logged in or not.
 */
public class FeedBackActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        tvTitleName.setText("意见反馈");
    }

    /**
     * Both the title's back icon and the submit button are routed to this one handler.
     */
    @OnClick({R.id.iv_titleLeft, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed first, so content made only of spaces is treated as empty and nothing is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.s(mContext, "请输入反馈内容");
            return;
        }
        FeedbackRequestBean feedbackRequestBean = new FeedbackRequestBean();
        feedbackRequestBean.setContent(content);
        // The contact is optional: it goes into the request as typed, trimmed, even when empty.
        feedbackRequestBean.setLinkman(etContact.getText().toString().trim());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(feedbackRequestBean));
        // The callback is given the auth key of the same HttpParamsBuild whose params are posted
        // below, so both come from one build.
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                // The success data is a message string from the server; it is shown before the
                // screen finishes.
                T.s(mContext, data);
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在提交...");
        RxVolley.post(AppApi.getUrl("system/feedback"), httpParamsBuild.getHttpParams(), callback);
    }
}
