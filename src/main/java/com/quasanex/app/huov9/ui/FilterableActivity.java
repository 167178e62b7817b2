/*
 * Lets the user pick a payment option from a list and returns the pick to a caller through static
 * state. start() fills payList with one label per postage bean, stores the target TextView and the
 * bean list in static fields, then launches the activity. onCreate shows payList; a tap writes the
 * chosen label into that TextView, hands the bean at the same index to the listener registered by
 * setClickListener(), and closes the screen. setClickListener() and start() must both run before a
 * tap, because the click handler reads all three static fields.
 */
package com.quasanex.app.huov9.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.ExchangeInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FilterableActivity extends Activity {

    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Labels shown in the list; index i matches expressList index i because start() builds them in
     * one pass over that list.
     */
    private static List<String> payList = new ArrayList<>();
    private static TextView tvExpress;
    private ArrayAdapter<String> adapter;

    private static List<ExchangeInfo.DataBean.PostageBean> expressList;
    private static ResultClickListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_filterable);
        ButterKnife.bind(this);

        adapter = new ArrayAdapter<>(this, R.layout.item_simple_spinner, payList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                tvExpress.setText(payList.get(position));
                Log.w("ClickListener", "onItemClick: position:" + new Gson().toJson(expressList)
                        + ", name:" + expressList.get(position).getDetail());
                // The same position indexes both lists, so the listener receives the bean whose
                // label was tapped.
                mListener.getPayResult(expressList.get(position), true);
                finish();
            }
        });
    }

    public static void start(Context context, TextView tv_express, List<ExchangeInfo.DataBean.PostageBean> expressList) {
        payList.clear();
        tvExpress = tv_express;
        FilterableActivity.expressList = expressList;
        Log.w("start", "" + new Gson().toJson(expressList));
        if (expressList != null) {
            for (ExchangeInfo.DataBean.PostageBean bean : expressList) {
                // Type 0 beans get a fixed label with no amount; any other type gets a label
                // ending in its detail value.
                if (bean.getType() == 0)
                    payList.add("免运券支付  *1");
                else payList.add("钛豆支付  *" + bean.getDetail());
            }
        }
        Intent intent = new Intent(context, FilterableActivity.class);
        context.startActivity(intent);
    }


    public interface ResultClickListener {
        void getPayResult(ExchangeInfo.DataBean.PostageBean result, boolean isPayWay);
    }

    public static void setClickListener(ResultClickListener listener) {
        mListener = listener;
    }

}
