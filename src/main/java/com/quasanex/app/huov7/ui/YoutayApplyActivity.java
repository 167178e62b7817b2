/*
 * Screen where a member asks for beans for a chosen game. It loads the games that qualify, lets
 * the user pick one, and submits the member id, mobile number and game id. onCreate binds the
 * views, registers on EventBus and requests "require/cpsgames". The presenter returns each
 * request's result to obtainData, keyed by interface name. The game list wires a click handler
 * that opens FilterableSpinner. The chosen id comes back as a SpinnerEvent and is stored in
 * gameId. The submit handler checks gameId before it sends "require/addtitanbean".
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.ApplyModel;
import com.quasanex.app.huov7.model.SpinnerEvent;
import com.quasanex.app.huov7.model.SubmitApplyModel;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.pop.YoutayPopWindow;
import com.quasanex.app.huov7.view.spinner.FilterableSpinner;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.util.AppTools;
import com.google.gson.reflect.TypeToken;
import com.liang530.log.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoutayApplyActivity extends ImmerseActivity implements ICommonAction {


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
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.s_game_name)
    TextView sGameName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Stays null until the "require/cpsgames" response arrives in obtainData.
     */
    private List<ApplyModel> applyModel;
    /**
     * Created with this activity as the callback, so every response from this presenter goes to
     * obtainData.
     */
    private CommonPresenter presenter = new CommonPresenter(this);
    /**
     * Set only by SpinnerEvent; while it is null, submit stops with a prompt to pick a game.
     */
    private String gameId;
    /**
     * One instance serves every submit; each call overwrites its member id, mobile and game id.
     */
    private SubmitApplyModel submitApplyModel = new SubmitApplyModel();
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtay_apply);
        ButterKnife.bind(this);
        // The game picker reports the chosen id over this bus, so registration has to happen
        // before the picker can be opened. onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvTitleName.setText("钛豆申领");

        // The TypeToken tells the presenter to parse the reply as a list of ApplyModel, which
        // obtainData then casts to that type.
        presenter.invokeInterfaceObtainData("require/cpsgames",AppTools.toMap(),new TypeToken<List<ApplyModel>>() {
        });
    }


    private void initData(final List<ApplyModel> applyModel) {
        List<String> list = new ArrayList<>();
        for (ApplyModel model : applyModel) {
            list.add(model.getName());
        }
        // No listener exists until the game list has loaded, so tapping the name field earlier
        // does nothing. On each tap the handler builds name and id lists in the same order, so
        // names [A, B] with ids [1, 2] keep position i paired.
        sGameName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> listId = new ArrayList<>();
                for (ApplyModel model:applyModel) {
                    list.add(model.getName());
                    listId.add(model.getId());
                }
                FilterableSpinner.Start(YoutayApplyActivity.this,sGameName,list,listId);
            }
        });
    }

    /**
     * Delivered on the main thread, so gameId is only touched there. A null id is ignored, which
     * keeps the earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SpinnerEvent(SpinnerEvent spinnerEvent) {
        Log.w("收到消息 SpinnerEvent", "gameId:" + spinnerEvent.getGameId());
        if (spinnerEvent.getGameId() != null) {
            gameId = spinnerEvent.getGameId();
        }
    }






    @OnClick({R.id.iv_titleLeft, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_submit:
                // Empty input is checked before the format check, so it gets its own message.
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    T.s(this, "请输入手机号");
                    return;
                }
                if (!AppTools.isMobile(etMobile.getText().toString())) {
                    T.s(this, "请输入正确的手机号");
                    return;
                }
                if (gameId == null) {
                    T.s(this, "请选择游戏名称");
                    return;
                }
                submitApply(etMobile.getText().toString());
                break;
        }
    }

    private void submitApply(String mobile){
        // The member id is read at submit time, not at screen creation.
        submitApplyModel.setMemId(AppLoginControl.getMemId());
        submitApplyModel.setMemMoblie(mobile);
        submitApplyModel.setGameId(gameId);
        // The reply body is not read; obtainData only checks that it is not null.
        presenter.invokeInterfaceObtainData("require/addtitanbean",submitApplyModel,new TypeToken<Object>() {
        });
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, YoutayApplyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }






    /**
     * 弹出框点击外面不销毁
     */
    private void showPopupWindow(View view) {
        YoutayPopWindow.Builder.build(this,view)
                .setAlpha(0.4f)
                .setOutsideTouchDismiss(false)
                .createPopupWindow()
                .showAtAnchorView(view, 1, 0);
    }

    @Override
    public void obtainData(Object data, String interfaceType, String type) {
        // Both requests share this callback, so the interface name decides which branch handles
        // the data. A null result does nothing in either case.
        switch (interfaceType) {
            case "require/cpsgames":
                if (data != null) {
                    // This unchecked cast relies on the list TypeToken passed with the
                    // "require/cpsgames" request.
                    applyModel = (List<ApplyModel>) data;
                    initData(applyModel);
                }
                break;
            case "require/addtitanbean":
                if (data != null) {
                    // The message only says the request is being processed; the final result is
                    // not checked here.
                    T.s(this,"申请已提交，正在处理中，请在钛豆记录中查看到帐结果！");
                }
                break;
            default:
                break;
        }
    }
}
