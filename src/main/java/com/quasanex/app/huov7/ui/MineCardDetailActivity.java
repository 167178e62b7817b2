/*
 * Shows one card's details: its name as both title and heading, a QR code drawn from the card's
 * code string, and its intro text in a vertical list. start packs the three values into intent
 * extras under fixed keys, and onCreate reads them back under the same keys, so both must change
 * together. The intro is stored in a field because setUI runs after it is read and hands it to the
 * list adapter.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CardDetailAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.view.SpacesItemDecoration;
import com.game.sdk.util.QRCodeUtil;

//我的卡券详情
public class MineCardDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private CardDetailAdapter adapter;
    private String intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_card_detail);
        ButterKnife.bind(this);
        String qrCode = getIntent().getExtras().getString("qrCode");
        intro = getIntent().getExtras().getString("intro");
        String cardName = getIntent().getExtras().getString("cardName");
        tvTitleName.setText(cardName);
        tvBusinessName.setText(cardName);
        // The code string is turned into a bitmap with 720 as the size argument and shown
        // directly.
        ivQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrCode,720));
        setUI();
    }

    private void setUI() {
        // Built after intro is read in onCreate; calling setUI any earlier would pass null to the
        // adapter.
        adapter = new CardDetailAdapter(intro);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // Passes 1 to the spacing decoration applied between rows.
        recycleView.addItemDecoration(new SpacesItemDecoration(1));
        recycleView.setAdapter(adapter);
    }

    public static void start(Context context, String qrCode, String intro, String cardName) {
        Intent starter = new Intent(context, MineCardDetailActivity.class);
        starter.putExtra("qrCode", qrCode);
        starter.putExtra("intro", intro);
        starter.putExtra("cardName", cardName);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        this.finish();
    }
}
