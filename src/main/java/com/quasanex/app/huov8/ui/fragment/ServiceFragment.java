/*
 * Shows the customer-service screen: when the view is lazily created it inflates the layout and
 * posts an empty request to "system/get_help_info". The decoded HelpInfoBean fills the phone and
 * QQ labels through updateServiceInfoData, which also stores tel and jump_qq. The two row click
 * handlers read those fields later. Until a response arrives the fields keep their empty starting
 * values, so a QQ click does nothing and a phone click passes an empty number.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.L;
import com.liang530.system.BasePhone;

/**
 * 客服界面
 */
public class ServiceFragment  extends AutoLazyFragment {

    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * qq and jump_qq both take the first entry of the response's QQ array; qq is shown, jump_qq is
     * what a click opens.
     */
    private String qq = "";
    private String jump_qq = "";
    private String qq_type = "2";
    private String tel = "";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_service);
        setupUI();
    }

    private void setupUI() {
        getAboutUsInfo();
    }
    /**
     * Returns without touching the views when data is null. If the QQ array is null or empty, qq
     * keeps its previous value, starting as "", so the label shows no number. Example: getQq()
     * returning {"12345", "67890"} sets both qq and jump_qq to "12345".
     */
    public void updateServiceInfoData(HelpInfoBean data) {
        if (data == null) {
            return;
        }
        tel = data.getTel();
        tvTel.setText("客服电话： \n" + data.getTel());
        if(data.getQq() != null && data.getQq().length > 0) {
            qq = data.getQq()[0];
            jump_qq = data.getQq()[0];
        }
        tvQq.setText("客服QQ： " + qq);
    }
    /**
     * 获取客服帮助信息
     */
    private void getAboutUsInfo(){
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The request body is the Gson JSON of an empty BaseRequestBean. The callback gets the
        // auth key from this same HttpParamsBuild, so request and callback share one key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<HelpInfoBean> callback = new HttpCallbackDecode<HelpInfoBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(HelpInfoBean data) {
                // The null check here and the one in updateServiceInfoData both stop a null body
                // from reaching the views.
                if (data != null) {
                    updateServiceInfoData(data);

                }
            }

            @Override
            public void onFailure(String errorNo, String msg) {
                // Failures are only logged, so the labels keep their layout text.
                L.e(ServiceFragment.this.TAG, errorNo + " " + msg);
            }
        };
        // These flags are set before the post call so they already apply when the request starts.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/get_help_info"), httpParamsBuild.getHttpParams(), callback);
    }
    @OnClick({R.id.ll_qq, R.id.ll_tel})
    public void onClick(View view) {
        // The row IDs match those wired to this method in ServiceFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_qq:
                // Skipped until a response has supplied a non-empty QQ value.
                if (!TextUtils.isEmpty(jump_qq)) {
                    ServiceQqAdapter.openQq(mContext, jump_qq);
                }
                break;
            case R.id.ll_tel:
                // tel is passed as it stands, which is "" before any response.
                BasePhone.callDial(mContext, tel);
                break;
        }

    }
}
