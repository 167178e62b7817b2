package com.quasanex.app.huov7.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Shown before an exchange when the balance was compared with the price: says which balance is
 * short and lets the user cancel or go on to the exchange anyway.
 */
public class GoodsCompareDialogFragment extends DialogFragment implements View.OnClickListener {
    private ClickListener listener;

    /**
     * @param isEnough whether the balance covers the price (decides the title)
     * @param msg      what is short, e.g. "您的钛豆数量不足"
     */
    public static GoodsCompareDialogFragment newInstance(boolean isEnough, String msg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("enough", isEnough);
        bundle.putString("msg", msg);
        GoodsCompareDialogFragment fragment = new GoodsCompareDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_goods_compare, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getBoolean("enough")
                ? R.string.balance_enough : R.string.balance_short);
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString("msg"));
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_continue).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // "Continue" leaves closing to the listener, which dismisses this dialog itself.
        if (v.getId() == R.id.tv_continue && listener != null) {
            listener.doContinue();
        } else {
            dismiss();
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void doContinue();
    }
}
