package com.quasanex.app.huov7.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.AppTools;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SmsRequestBean;

/**
 * The "get code" views of the account screens: asks the server to send a verification code (by
 * SMS, or by mail), shows its message, and keeps the view disabled for a minute, counting down.
 */
public class AuthCodeSender {
    private static final long WAIT_MILLIS = 60 * 1000L;

    /** Sends an SMS code to {@code mobile}, or says that the number is not a mobile number. */
    public static void sendSms(Context context, TextView codeView, String mobile) {
        if (!AppTools.isMobile(mobile)) {
            T.s(context, "请输入正确的手机号");
            return;
        }
        SmsRequestBean smsRequestBean = new SmsRequestBean();
        smsRequestBean.setMobile(mobile);
        send(context, codeView, "user/sms/send", smsRequestBean);
    }

    public static void send(final Context context, final TextView codeView, String path, BaseRequestBean requestBean) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                T.s(context, data);
                countDown(codeView);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在发送...");
        RxVolley.post(AppApi.getUrl(path), httpParamsBuild.getHttpParams(), callback);
    }

    private static void countDown(final TextView codeView) {
        final CharSequence text = codeView.getText();
        codeView.setEnabled(false);
        new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeView.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                codeView.setEnabled(true);
                codeView.setText(text);
            }
        }.start();
    }
}
