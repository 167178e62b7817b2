/*
 * Binds the views of an account-entry screen from a root view into ten activity fields and wires
 * click handling on three of them: the left title text, the submit button and the error hint. A
 * click on the left title text calls two handler overloads in a row. The other two clickable views
 * call only the one that takes the view. unbind nulls every field, detaches the three listeners
 * and throws if it is called again.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ForgetPwdInputAccountActivity_ViewBinding<T extends ForgetPwdInputAccountActivity> implements Unbinder {
    protected T target;

    private View viewTvTitleLeft;
    private View viewBtnSubmit;
    private View viewTvErrorHint;

    @UiThread
    public ForgetPwdInputAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description, which lists the field
        // and both handler names, becomes that error's message.
        view = Utils.findRequiredView(source, R.id.tv_titleLeft, "field 'tvTitleLeft', method 'onViewClicked', and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_titleLeft, "field 'tvTitleLeft'", TextView.class);
        viewTvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                // Both overloads run for one click, the View form first. Any effect the
                // no-argument form has therefore happens after the first has finished.
                target.onViewClicked(v);
                target.onViewClicked();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // Here the right title view uses the tv_title_right id and gets no click listener, unlike
        // the left one.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.huoSdkIvUser = Utils.findRequiredViewAsType(source, R.id.huo_sdk_iv_user, "field 'huoSdkIvUser'", ImageView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.huoSdkEtAccount = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_account, "field 'huoSdkEtAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error_hint, "field 'tvErrorHint' and method 'onViewClicked'");
        target.tvErrorHint = Utils.castView(view, R.id.tv_error_hint, "field 'tvErrorHint'", TextView.class);
        viewTvErrorHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last, so if this id is missing, every earlier field and listener is already set
        // when the exception leaves the constructor.
        target.llErrorHint = Utils.findRequiredViewAsType(source, R.id.ll_error_hint, "field 'llErrorHint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since this.target is only nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.huoSdkRlTitle = null;
        target.huoSdkIvUser = null;
        target.viewLine = null;
        target.huoSdkEtAccount = null;
        target.btnSubmit = null;
        target.tvErrorHint = null;
        target.llErrorHint = null;

        // Each kept clickable view loses its listener here, so later clicks reach neither handler.
        viewTvTitleLeft.setOnClickListener(null);
        viewTvTitleLeft = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvErrorHint.setOnClickListener(null);
        viewTvErrorHint = null;

        // Cleared last so the guard at the top trips on any later call.
        this.target = null;
    }
}
