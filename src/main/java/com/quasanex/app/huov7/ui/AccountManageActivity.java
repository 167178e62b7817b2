/*
 * Shows and edits the account's profile. onCreate only binds views and sets the title; onResume
 * posts an empty request to user/detail each time, and showUser fills the avatar, the nickname and
 * the phone and e-mail rows, keeping the mobile in a field. Row taps open the bind screens or the
 * password screen, which receives the kept mobile. The nickname row opens a dialog whose confirm
 * posts user/nickname/update and, on success, writes the new name into the view without reloading
 * the profile.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NicknameRequestBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;

/**
 * The logged-in account: avatar, nickname (changed in a small dialog), phone and e-mail with their
 * binding status, and the change of password. The profile is read from user/detail each time the
 * screen shows, so a binding made on another screen appears on return.
 */
public class AccountManageActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_mineHead)
    RoundedImageView ivMineHead;
    @BindView(R.id.rl_updateHeadImg)
    LinearLayout rlUpdateHeadImg;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.ll_updateName)
    LinearLayout llUpdateName;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.tv_email_status)
    TextView tvEmailStatus;
    @BindView(R.id.tv_bindEmail)
    TextView tvBindEmail;
    @BindView(R.id.ll_bind_email)
    LinearLayout llBindEmail;
    @BindView(R.id.ll_updatePwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.activity_account_manage)
    LinearLayout activityAccountManage;
    /**
     * The mobile from the last user/detail reply, or null before the first reply arrives.
     */
    private String mobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        tvTitleName.setText("账号管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each callback is tied to the auth key of the params it was built with, so the pair is
        // made fresh for every request.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    showUser(data);
                }
            }
        };
        callback.setShowTs(true);
        // No loading dialog, so returning to the screen does not block it; the previous values
        // stay visible until the reply replaces them.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. With no mobile, the status reads 未绑定 and the
     * action 去绑定; with one, the status shows the number and the action reads 更换. The e-mail row
     * follows the same rule, and the avatar falls back to the launcher icon.
     */
    private void showUser(UserInfoResultBean data) {
        GlideDisplay.display(ivMineHead, data.getPortrait(), R.mipmap.ic_launcher);
        tvNickName.setText(data.getNickname());
        mobile = data.getMobile();
        boolean noMobile = TextUtils.isEmpty(mobile);
        tvPhoneStatus.setText(noMobile ? "未绑定" : mobile);
        tvBindMobile.setText(noMobile ? "去绑定" : "更换");
        boolean noEmail = TextUtils.isEmpty(data.getEmail());
        tvEmailStatus.setText(noEmail ? "未绑定" : data.getEmail());
        tvBindEmail.setText(noEmail ? "去绑定" : "更换");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.rl_updateHeadImg, R.id.ll_updateName, R.id.ll_bind_phone, R.id.ll_bind_email, R.id.ll_updatePwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_updateName:
                showNicknameDialog();
                break;
            case R.id.ll_bind_phone:
                BindPhoneActivity.start(mContext);
                break;
            case R.id.ll_bind_email:
                BindEmailActivity.start(mContext);
                break;
            case R.id.ll_updatePwd:
                // Passes the last known mobile, which stays null until user/detail has answered.
                ForgetPwdActivity.start(mContext, mobile);
                break;
        }
    }

    /**
     * The field is prefilled with the name now shown, so confirming unchanged text still posts an
     * update; cancel has a null listener and just closes the dialog.
     */
    private void showNicknameDialog() {
        final EditText etNickname = new EditText(mContext);
        etNickname.setText(tvNickName.getText());
        new AlertDialog.Builder(mContext)
                .setTitle("修改昵称")
                .setView(etNickname)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed here, so a name made only of spaces becomes empty and
                        // updateNickname refuses it.
                        updateNickname(etNickname.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * nickname is final so the success callback can write it to the view. The view changes only
     * after the server reports success, and the server's reply string is what gets toasted.
     */
    private void updateNickname(final String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            T.s(mContext, "请输入昵称");
            return;
        }
        NicknameRequestBean nicknameRequestBean = new NicknameRequestBean();
        nicknameRequestBean.setNickname(nickname);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(nicknameRequestBean));
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                tvNickName.setText(nickname);
                T.s(mContext, data);
            }
        };
        callback.setShowTs(true);
        // Unlike the profile load, a loading dialog is shown while the change is sent.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/nickname/update"), httpParamsBuild.getHttpParams(), callback);
    }
}
