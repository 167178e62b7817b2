/*
 * A sort picker shown at the bottom of the screen. The caller creates it with newInstance and an
 * initial index, sets an IChangeSortListener, and shows it. onCreate reads the index from the
 * arguments, onCreateView inflates and binds the three radio buttons, and onStart stretches the
 * window across the bottom. onActivityCreated checks the initial button before it starts
 * listening. A new choice reports its position and label to the listener and closes the dialog,
 * while the cancel text closes it without reporting.
 */
package com.quasanex.app.huov8.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;

public class ChangeSortDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.radio_01)
    RadioButton radioButton01;
    @BindView(R.id.radio_02)
    RadioButton radioButton02;
    @BindView(R.id.radio_03)
    RadioButton radioButton03;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private IChangeSortListener listener;

    /**
     * Index of the radio group child to check on open; it stays 0 when the fragment has no
     * arguments.
     */
    int type = 0;

    public static ChangeSortDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        // The index goes in the arguments rather than a field so it survives the system recreating
        // the fragment.
        bundle.putInt("TYPE", type);

        ChangeSortDialog fragment = new ChangeSortDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_fragment_change_sort, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //去掉dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The button is checked before the listener is attached, so the initial selection neither
        // calls the listener nor dismisses the dialog. type must index an existing child, or
        // getChildAt returns null and setChecked throws.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(type);
        radioButton.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.tv_cancel)
    public void actionClick() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (listener == null) {
            return;
        }
        // Maps the checked id to a fixed position, 0 to 2 in button order, and passes the button's
        // visible text. With no listener set, the method returns before dismiss and the dialog
        // stays open.
        if (radioButton01.getId() == checkedId) {
            listener.change(0, radioButton01.getText().toString());
        } else if (radioButton02.getId() == checkedId) {
            listener.change(1, radioButton02.getText().toString());
        } else if (radioButton03.getId() == checkedId) {
            listener.change(2, radioButton03.getText().toString());
        }
        dismiss();
    }


    public void setIChangeSortListener(IChangeSortListener listener) {
        this.listener = listener;
    }

    public interface IChangeSortListener {
        void change(int position, String text);
    }
}
