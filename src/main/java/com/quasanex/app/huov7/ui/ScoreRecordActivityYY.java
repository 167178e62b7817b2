/*
 * Hosts a single ScoreRecordFragmentYY for the record type in the intent and titles the screen
 * from TITLES by that same type. A missing extra gives type 0.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.ScoreRecordFragmentYY;

/**
 * One record list of ScoreRecordFragmentYY, by the type given: 0 bean records, 1 coin (recharge)
 * records, 2 exchange records.
 */
public class ScoreRecordActivityYY extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    /**
     * Indexed directly by the type extra, in the order 0, 1, 2 of the types the fragment takes.
     */
    private static final String[] TITLES = {"钛豆记录", "钛币记录", "兑换记录"};

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ScoreRecordActivityYY.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_record_yy);
        int type = getIntent().getIntExtra("type", 0);
        ButterKnife.bind(this);
        // The type is used as an array index, so a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException here.
        tvTitleName.setText(TITLES[type]);
        // After a recreation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_record, ScoreRecordFragmentYY.newInstance(type, false)).commit();
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
