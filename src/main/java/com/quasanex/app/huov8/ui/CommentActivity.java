/*
 * Lets the user rate a game with stars and write a comment of at most 100 characters, then sends
 * both to the "game/comment" endpoint. Callers open it through start, which puts the initial star
 * value and the game id into the intent. setupUI reads them back, and onRateChange keeps star in
 * step with the rating view. actionSubmit sends the trimmed text, the game id and the latest star.
 * On a response code of 200 it shows a success toast, posts the "refreshComment" string on the
 * default EventBus and closes the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.ResultBean;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends ImmerseActivity implements StarRatingView.OnRateChangeListener {

    @BindView(R.id.star_rating)
    StarRatingView starRating;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Both values are filled in setupUI; star is then overwritten by onRateChange, so the
     * submitted score is whatever the rating view last reported.
     */
    private String gameid;
    private int star;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        // If the extras are absent, star is 0 and gameid is null.
        star = getIntent().getIntExtra("star", 0);
        gameid = getIntent().getStringExtra("gameid");
        starRating.setRate(star);
        starRating.setOnRateChangeListener(this);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts off anything past 100 characters, including pasted text. Deleting from the
                // Editable fires afterTextChanged again; on that second pass the length is exactly
                // 100, so it only refreshes the counter.
                if (s.length() > 100) {
                    s.delete(100, s.length());
                }
                // Shows the room left, not the characters typed: 30 characters give "70/100".
                int count = 100 - s.length();
                tvCount.setText(count + "/100");
            }
        });
    }

    public static void start(Context context, int star, String gameid) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("star", star);
        intent.putExtra("gameid", gameid);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void actionSubmit() {
        // Because the text is trimmed, a comment of only spaces counts as empty and is rejected
        // before any request is made.
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            T.s(mContext, "评论不能为空");
            return;
        }
        HttpParams httpParams = AppApi.getCommonHttpParams("game/comment");
        httpParams.put("gameid", gameid);
        httpParams.put("content", comment);
        httpParams.put("score", star);
        NetRequest.request(this).setParams(httpParams).showDialog(true)
                .get(AppApi.getUrl("game/comment"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean resultBean) {
                        // A null bean or any code other than 200 keeps the screen open. The server
                        // message is shown only when a bean came back.
                        if (resultBean == null || resultBean.getCode() != 200) {
                            if (resultBean != null) {
                                T.s(mContext, resultBean.getMsg());
                            }
                        } else {
                            T.s(mContext, "发表成功");
                            // Subscribers that match this exact string reload their comment lists.
                            EventBus.getDefault().post("refreshComment");
                            CommentActivity.this.finish();
                        }
                    }

                    @Override
                    public void onJsonSuccess(int status, String msg, String data) {
                        T.s(mContext, msg);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        // A network or request failure only shows its message; the typed comment
                        // stays in place.
                        T.s(mContext, strMsg);
                    }
                });
    }

    @OnClick(R.id.iv_titleLeft)
    public void actionBack(){
        this.finish();
    }

    @Override
    public void onRateChange(int rate) {
        this.star = rate;
    }
}
