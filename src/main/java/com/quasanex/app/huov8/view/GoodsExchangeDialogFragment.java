package com.quasanex.app.huov8.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

import java.math.BigDecimal;

/**
 * The result of an exchange: success or failure with the server's message and the price of one
 * item. A failure also shows the bean balance the exchange was checked against, which it left
 * as it was.
 */
public class GoodsExchangeDialogFragment extends DialogFragment {

    /**
     * @param myScore  the bean balance read before the exchange
     * @param integral beans for one item
     * @param ptb      coins for one item
     * @param msg      the server's message
     */
    public static GoodsExchangeDialogFragment newInstance(boolean isSuccess, double myScore, int integral, String ptb, String msg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", isSuccess);
        bundle.putDouble("score", myScore);
        bundle.putInt("integral", integral);
        bundle.putString("ptb", ptb);
        bundle.putString("msg", msg);
        GoodsExchangeDialogFragment fragment = new GoodsExchangeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_goods_exchange, container, false);
        Bundle args = getArguments();
        boolean success = args.getBoolean("success");
        ((TextView) view.findViewById(R.id.tv_title)).setText(success ? R.string.exchange_success : R.string.exchange_fail);
        ((TextView) view.findViewById(R.id.tv_message)).setText(args.getString("msg"));
        ((TextView) view.findViewById(R.id.tv_price)).setText(
                getString(R.string.exchange_price, args.getInt("integral"), args.getString("ptb")));
        TextView tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        if (success) {
            tvBalance.setVisibility(View.GONE);
        } else {
            String score = BigDecimal.valueOf(args.getDouble("score")).stripTrailingZeros().toPlainString();
            tvBalance.setText(getString(R.string.exchange_balance, score));
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
