/*
 * Shows one exchange record that the caller passes in the intent, with no network request. setupUI
 * reads the record from the data extra and hides or shows the address and phone rows according to
 * is_real. It then fills in the order id, the goods name with count, the points price, the
 * creation time and the shipping status. If no record arrives, only the title is set and the other
 * views keep their layout defaults.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.model.ExchangeRecordData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsExchangeDetailActivity extends ImmerseActivity {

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
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Read once in setupUI; it stays null when the extra is absent.
     */
    ExchangeRecordData.ListBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_exchange_detail);
        ButterKnife.bind(this);
        setupUI();

    }


    private void setupUI() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be the same ListBean type, as start puts it, or this cast fails.
            data = (ExchangeRecordData.ListBean) intent.getSerializableExtra("data");
        }
        tvTitleName.setText("商品详情");
        if (data != null) {
            // An is_real of 1 hides the address and phone rows and 2 shows them; other values keep
            // the layout's visibility.
            if(data.getIs_real()==1){
                llAddress.setVisibility(View.GONE);
                llMobile.setVisibility(View.GONE);
            }else if(data.getIs_real()==2){
                llAddress.setVisibility(View.VISIBLE);
                llMobile.setVisibility(View.VISIBLE);
            }
            tvOrderId.setText(data.getOrder_id());
            tvAddress.setText(data.getAddress());
            // Name and quantity are joined by an asterisk: a name of Cup with num 2 shows Cup*2.
            tvGoodsName.setText(data.getGoodsname() + "*" + data.getNum());
            tvMobile.setText(data.getMobile());
            tvNote.setText(data.getNote());
            tvPrice.setText(data.getIntegral() + "");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // create_time is scaled from seconds to milliseconds, and the 1000L literal makes the
            // product a long.
            tvTime.setText(format.format(new Date(data.getCreate_time() * 1000L)));

            String res = "";
            // Shipping status 1 to 3 each map to a fixed label; any other value leaves the status
            // text empty.
            switch (data.getShippingstatus()) {
                case 1:
                    res = "未发货";
                    break;
                case 2:
                    res = "已发货";
                    break;
                case 3:
                    res = "发货失败";
                    break;
            }
            tvStatus.setText(res);
        }
    }
    /**
     * The record goes into the intent as a Serializable extra under the key that setupUI reads.
     */
    public static void start(Context context, ExchangeRecordData.ListBean record) {
        Intent intent = new Intent(context, GoodsExchangeDetailActivity.class);
        intent.putExtra("data", record);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
