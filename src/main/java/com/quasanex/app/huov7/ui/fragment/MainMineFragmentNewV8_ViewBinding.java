/*
 * Connects the views of a MainMineFragmentNewV8 layout to that fragment's fields and to its click
 * handler, using ButterKnife's Utils and listener classes. The constructor looks up each required
 * view by resource id in the given source view, casts it to the declared widget type and stores it
 * on the target. For clickable views it also attaches a debouncing listener that forwards to
 * target.actionClick. It keeps references to those clickable views in private fields so that
 * unbind can later detach the listeners, null every injected field on the target and drop the
 * target; after that, a second unbind call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.RTextView;
import com.quasanex.app.huov9.view.badge.BadgeView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * The type parameter lets the same binding serve the fragment or any subclass of it. The target's
 * fields are written directly, so they must be visible from this package and cannot be private.
 */
public class MainMineFragmentNewV8_ViewBinding<T extends MainMineFragmentNewV8> implements Unbinder {
    /**
     * Held until unbind, and also the null check that tells whether the bindings are still live.
     * It is protected, so subclasses of this binding can reach it.
     */
    protected T target;

    /**
     * Each of these holds a view that got a click listener in the constructor, kept only so unbind
     * can remove that listener. They may point to the same objects as the target's fields but are
     * cleared separately.
     */
    private View rivHeadView;
    private View llLoginView;
    private View rivMessageView;
    private View tvTaibiView;
    private View tvVoucherView;
    private View tvTaidouView;
    private View tvShopView;
    private View tvCouponView;
    private View tvGetCouponView;
    private View llMyWalletView;
    private View llExchangeRecordsView;
    private View llMyGameView;
    private View llMyGiftView;
    private View llMyAccountView;
    private View llMyCardView;
    private View llMyServiceView;
    private View llMyScoreRecordView;
    private View llMySettingView;
    private View llDownManagerView;
    private View llTaidouReceiveView;
    private View llFeedbackView;
    /**
     * These three views have no matching field on the target. This binding is the only place that
     * keeps them, solely to wire their click listeners and later detach them.
     */
    private View tvTbView;
    private View tvTdView;
    private View tvCouView;
    /**
     * Must run on the UI thread after source has been inflated, because every lookup here is
     * required. A missing id or a view of the wrong class throws IllegalStateException naming the
     * field or method from the description string, and leaves the target partly bound.
     */
    @UiThread
    public MainMineFragmentNewV8_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable that holds the raw View between the lookup and the cast, so the
        // same instance can be both injected and given a listener.
        View view;
        // The description string appears only in the exception message when the id is not found,
        // so it names both the field and the method that depend on this view.
        view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'actionClick'");
        // castView turns a type mismatch into an IllegalStateException that names the field,
        // instead of leaving a ClassCastException to surface later in the fragment.
        target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        rivHeadView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener has not yet been let through the main thread's queue. A quick double tap
        // therefore does not run actionClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every bound click goes to this one method with the clicked view, so actionClick
                // must tell the sources apart, for example by the view's id. The anonymous class
                // captures target, which is why unbind removes it.
                target.actionClick(clicked);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
        // call and attaches no listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.ivBindMobile = Utils.findRequiredViewAsType(source, R.id.iv_bind_mobile, "field 'ivBindMobile'", ImageView.class);
        target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tvBindMobile'", TextView.class);
        // Same steps as the head image: find, cast (here to LinearLayout), remember for unbind,
        // then forward clicks.
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'actionClick'");
        target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        llLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        // rivMessage is clickable like rivHead, so both RoundedImageView fields are wired to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.riv_message, "field 'rivMessage' and method 'actionClick'");
        target.rivMessage = Utils.castView(view, R.id.riv_message, "field 'rivMessage'", RoundedImageView.class);
        rivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        // llMine is injected but gets no listener here, so this binding does not route taps on it
        // to actionClick.
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_taibi, "field 'tvTaibi' and method 'actionClick'");
        target.tvTaibi = Utils.castView(view, R.id.tv_taibi, "field 'tvTaibi'", TextView.class);
        tvTaibiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher' and method 'actionClick'");
        target.tvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
        tvVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_taidou, "field 'tvTaidou' and method 'actionClick'");
        target.tvTaidou = Utils.castView(view, R.id.tv_taidou, "field 'tvTaidou'", TextView.class);
        tvTaidouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'actionClick'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        tvShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'actionClick'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        tvCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'actionClick'");
        target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
        tvGetCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        // Each RTextView label is injected without a listener; the LinearLayout row bound right
        // after it is the view given the click listener.
        target.rtvWallet = Utils.findRequiredViewAsType(source, R.id.rtv_wallet, "field 'rtvWallet'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'actionClick'");
        target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
        llMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvRecord = Utils.findRequiredViewAsType(source, R.id.rtv_record, "field 'rtvRecord'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_exchange_records, "field 'llExchangeRecords' and method 'actionClick'");
        target.llExchangeRecords = Utils.castView(view, R.id.ll_exchange_records, "field 'llExchangeRecords'", LinearLayout.class);
        llExchangeRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvGame = Utils.findRequiredViewAsType(source, R.id.rtv_game, "field 'rtvGame'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_game, "field 'llMyGame' and method 'actionClick'");
        target.llMyGame = Utils.castView(view, R.id.ll_my_game, "field 'llMyGame'", LinearLayout.class);
        llMyGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvGift = Utils.findRequiredViewAsType(source, R.id.rtv_gift, "field 'rtvGift'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_gift, "field 'llMyGift' and method 'actionClick'");
        target.llMyGift = Utils.castView(view, R.id.ll_my_gift, "field 'llMyGift'", LinearLayout.class);
        llMyGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvAmount = Utils.findRequiredViewAsType(source, R.id.rtv_amount, "field 'rtvAmount'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_account, "field 'llMyAccount' and method 'actionClick'");
        target.llMyAccount = Utils.castView(view, R.id.ll_my_account, "field 'llMyAccount'", LinearLayout.class);
        llMyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvCard = Utils.findRequiredViewAsType(source, R.id.rtv_card, "field 'rtvCard'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_card, "field 'llMyCard' and method 'actionClick'");
        target.llMyCard = Utils.castView(view, R.id.ll_my_card, "field 'llMyCard'", LinearLayout.class);
        llMyCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvService = Utils.findRequiredViewAsType(source, R.id.rtv_service, "field 'rtvService'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'llMyService' and method 'actionClick'");
        target.llMyService = Utils.castView(view, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
        llMyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_score_record, "field 'llMyScoreRecord' and method 'actionClick'");
        target.llMyScoreRecord = Utils.castView(view, R.id.ll_my_score_record, "field 'llMyScoreRecord'", LinearLayout.class);
        llMyScoreRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvSetup = Utils.findRequiredViewAsType(source, R.id.rtv_setup, "field 'rtvSetup'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_setting, "field 'llMySetting' and method 'actionClick'");
        target.llMySetting = Utils.castView(view, R.id.ll_my_setting, "field 'llMySetting'", LinearLayout.class);
        llMySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_down_manager, "field 'llDownManager' and method 'actionClick'");
        target.llDownManager = Utils.castView(view, R.id.ll_down_manager, "field 'llDownManager'", LinearLayout.class);
        llDownManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        // tvMyYoutay and rtvReceive are both display-only. Of this group, only llTaidouReceive,
        // bound next, forwards clicks.
        target.tvMyYoutay = Utils.findRequiredViewAsType(source, R.id.tv_my_youtay, "field 'tvMyYoutay'", TextView.class);
        target.rtvReceive = Utils.findRequiredViewAsType(source, R.id.rtv_receive, "field 'rtvReceive'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_taidou_receive, "field 'llTaidouReceive' and method 'actionClick'");
        target.llTaidouReceive = Utils.castView(view, R.id.ll_taidou_receive, "field 'llTaidouReceive'", LinearLayout.class);
        llTaidouReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        target.rtvFeedback = Utils.findRequiredViewAsType(source, R.id.rtv_feedback, "field 'rtvFeedback'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'actionClick'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        // badge is a BadgeView from another package and the last field injected; the class check
        // in findRequiredViewAsType applies to it as to the others.
        target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", BadgeView.class);
        // The description mentions only the method because no target field exists for tv_tb. The
        // view is still required, so the layout must contain it or construction throws.
        view = Utils.findRequiredView(source, R.id.tv_tb, "method 'actionClick'");
        tvTbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_td, "method 'actionClick'");
        tvTdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
        // Last binding step: once the constructor returns, the fragment can use all injected
        // fields and receive clicks from every wired view.
        view = Utils.findRequiredView(source, R.id.tv_cou, "method 'actionClick'");
        tvCouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the checks and nulling below work on one reference, even though
        // this.target is cleared at the end.
        T target = this.target;
        // Guards against a second unbind: once this.target is null, the method fails fast here
        // instead of throwing NullPointerException on the listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every injected field so the fragment stops referring to views of the bound layout.
        // The three listener-only views have no field to clear here.
        target.rivHead = null;
        target.tvName = null;
        target.llAccount = null;
        target.ivBindMobile = null;
        target.tvBindMobile = null;
        target.llLogin = null;
        target.rivMessage = null;
        target.llMine = null;
        target.tvTaibi = null;
        target.tvVoucher = null;
        target.tvTaidou = null;
        target.tvShop = null;
        target.tvCoupon = null;
        target.tvGetCoupon = null;
        target.rtvWallet = null;
        target.llMyWallet = null;
        target.rtvRecord = null;
        target.llExchangeRecords = null;
        target.rtvGame = null;
        target.llMyGame = null;
        target.rtvGift = null;
        target.llMyGift = null;
        target.rtvAmount = null;
        target.llMyAccount = null;
        target.rtvCard = null;
        target.llMyCard = null;
        target.rtvService = null;
        target.llMyService = null;
        target.llMyScoreRecord = null;
        target.rtvSetup = null;
        target.llMySetting = null;
        target.llDownManager = null;
        target.tvMyYoutay = null;
        target.rtvReceive = null;
        target.llTaidouReceive = null;
        target.rtvFeedback = null;
        target.llFeedback = null;
        target.badge = null;

        // Removing the listener breaks the chain from view to listener to target created in the
        // constructor, and then the reference itself is dropped. Order within each pair matters,
        // because calling setOnClickListener after the field is nulled would throw.
        rivHeadView.setOnClickListener(null);
        rivHeadView = null;
        llLoginView.setOnClickListener(null);
        llLoginView = null;
        rivMessageView.setOnClickListener(null);
        rivMessageView = null;
        tvTaibiView.setOnClickListener(null);
        tvTaibiView = null;
        tvVoucherView.setOnClickListener(null);
        tvVoucherView = null;
        tvTaidouView.setOnClickListener(null);
        tvTaidouView = null;
        tvShopView.setOnClickListener(null);
        tvShopView = null;
        tvCouponView.setOnClickListener(null);
        tvCouponView = null;
        tvGetCouponView.setOnClickListener(null);
        tvGetCouponView = null;
        llMyWalletView.setOnClickListener(null);
        llMyWalletView = null;
        llExchangeRecordsView.setOnClickListener(null);
        llExchangeRecordsView = null;
        llMyGameView.setOnClickListener(null);
        llMyGameView = null;
        llMyGiftView.setOnClickListener(null);
        llMyGiftView = null;
        llMyAccountView.setOnClickListener(null);
        llMyAccountView = null;
        llMyCardView.setOnClickListener(null);
        llMyCardView = null;
        llMyServiceView.setOnClickListener(null);
        llMyServiceView = null;
        llMyScoreRecordView.setOnClickListener(null);
        llMyScoreRecordView = null;
        llMySettingView.setOnClickListener(null);
        llMySettingView = null;
        llDownManagerView.setOnClickListener(null);
        llDownManagerView = null;
        llTaidouReceiveView.setOnClickListener(null);
        llTaidouReceiveView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        // The listener-only views are detached the same way, because their anonymous listeners
        // also capture the target.
        tvTbView.setOnClickListener(null);
        tvTbView = null;
        tvTdView.setOnClickListener(null);
        tvTdView = null;
        tvCouView.setOnClickListener(null);
        tvCouView = null;

        // Cleared last so the guard above rejects any later call. This binding cannot be reused,
        // and a new one must be constructed to bind again.
        this.target = null;
    }
}
