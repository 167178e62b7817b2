/*
 * Shows a bottom sheet for claiming a goods item. It picks a delivery address, lets the user
 * choose how postage is paid, and reports the result to a ClickListenerInterface. An address can
 * come from three places, and each writes the same addr field and address rows: the default or
 * first entry of the ExchangeInfo list at init, NewAddressDialog for adding one, and AddressDialog
 * for choosing one. The postage choice is made in FilterableActivity, which is launched from the
 * express row. It comes back through a listener registered in init that stores postage and sets
 * flag. Confirm is refused until both addr and flag are set.
 */
package com.quasanex.app.huov9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.ExchangeInfo;
import com.quasanex.app.huov9.model.YoutayGoodsModel;
import com.quasanex.app.huov9.ui.FilterableActivity;
import com.quasanex.app.huov9.view.count.CounterView;
import com.quasanex.app.huov9.view.count.IChangeCountCallback;
import com.google.gson.Gson;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.math.BigDecimal;

public class TaskReceiveDialog extends Dialog implements  View.OnClickListener{
    private ExchangeInfo info;
    private YoutayGoodsModel goods;
    private String title;
    private Context context;
    /**
     * Quantity handed to doConfirm. It starts at 1 and is set to 0 by the counter callback
     * whenever the count changes.
     */
    private int num = 1;
    private ClickListenerInterface clickListenerInterface;
    private TextView tvPerson, tvAddress, tvPhone, tvDefault, tvTitle, tvName, tvScore, tvPtb, tvTaidouNum, tvTaibiNum,
            tvExpress, tvVolume, tvVolumeCount, tvPayCount, tvCancel, tvConfirm, tvAddAddress;
    private LinearLayout llAddress, llMore, llTaidou, llTaibi, llExpress, llVolume, llCount, llPhone, llPerson;
    private RoundedImageView ivIcon;
    private CounterView cvCount;
    /**
     * cDetail holds the postage detail, parsed through BigDecimal, when a postage type other than
     * 0 is chosen.
     */
    private double youtaiCount, cDetail;
    private ExchangeInfo.DataBean.PostageBean postage;
    /**
     * The chosen address. It stays null until one is set, and tv_confirm refuses to proceed while
     * it is null.
     */
    private ExchangeInfo.DataBean.AddressInfoBean addr = null;
    /**
     * Set only from the post argument of the postage result listener, and confirm requires it to
     * be true. init reads it once to hide or show the volume row.
     */
    private boolean flag = false;
    /**
     * Built once in the constructor and shared with each AddressDialog opened from ll_more. An
     * address added from either place reaches this dialog through the single listener set below.
     */
    private final NewAddressDialog newDialog;

    /**
     * doConfirm receives the chosen address, num and the postage selection, and doCancel is called
     * from tv_cancel. Neither click checks for a null listener, so setClickListener must be called
     * before the dialog is used.
     */
    public interface ClickListenerInterface {
        void doConfirm(ExchangeInfo.DataBean.AddressInfoBean address, int num, ExchangeInfo.DataBean.PostageBean postage);
        void doCancel();
    }

    public TaskReceiveDialog(Context context, String title, ExchangeInfo info, YoutayGoodsModel goods) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.title = title;
        this.info = info;
        this.goods = goods;
        // The constructor dereferences info.getData(), so info and its data must be non-null. The
        // listener below touches views that initView binds in onCreate, so it relies on newDialog
        // being opened from this dialog after it is shown.
        newDialog = new NewAddressDialog(context, info.getData().getAddressInfo());
        newDialog.setAddAddressListener(new NewAddressDialog.AddAddressListener() {
            @Override
            public void getAddressInfo(ExchangeInfo.DataBean.AddressInfoBean address) {
                newDialog.dismiss();
                llPhone.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);

                tvAddAddress.setVisibility(View.GONE);
                // A newly added address replaces addr and the address rows. The default badge is
                // shown only when its isDefault value is 1.
                tvDefault.setVisibility(address.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
                tvPerson.setText(address.getName());
                tvPhone.setText(address.getMobile());
                tvAddress.setText(address.getAddress());
                addr = address;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_exchange, null);
        setContentView(view);
        Log.w("Dialog", "init: " + new Gson().toJson(info));
        initView(view);
        tvTitle.setText(title);
        llCount.setVisibility(View.GONE);
        // A non-null address list shows the address rows and turns the add button off. The first
        // entry with isDefault 1 wins, otherwise the first entry is used. For a list [A(0), B(1),
        // C(1)], the loop breaks at B, so addr becomes B.
        if(info.getData().getAddressInfo()  != null) {
            llPhone.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.VISIBLE);

            tvAddAddress.setVisibility(View.GONE);
            tvAddAddress.setOnClickListener(null);
            for(ExchangeInfo.DataBean.AddressInfoBean address : info.getData().getAddressInfo()) {
                if(address.getIsDefault() == 1) {
                    addr = address;
                    break;
                }
            }
            addr = addr == null ? info.getData().getAddressInfo().get(0) : addr;
            tvPhone.setText(addr.getMobile());
            tvPerson.setText(addr.getName());
            tvAddress.setText(addr.getAddress());

            if(addr.getIsDefault() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        } else {
            llPhone.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);

            // With no address list, the add button is the only way to get an address here, and
            // tapping it opens newDialog.
            tvAddAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setOnClickListener(this);
        }


        // flag is false on first display, so the volume row starts hidden until a postage choice
        // arrives.
        if(!flag) {
            llVolume.setVisibility(View.GONE);
        } else {
            llVolume.setVisibility(View.VISIBLE);

        }

        // With no goods, the item details, the counter and the express click handler are left
        // unset, so the postage picker cannot be opened from this dialog.
        if(goods != null) {
            GlideDisplay.display(ivIcon, "http://static.goods.example" + goods.getData().getOriginalImg());
            tvName.setText("商品：" + goods.getData().getGoodsName());
            tvScore.setText("所需钛豆：" + goods.getData().getIntegral());
            tvPtb.setText("所需钛币：" + goods.getData().getPtbPrice());
            // The counter is capped at 100, and its changes go to callback, which resets the
            // totals shown below to zero.
            cvCount.setMaxValue(100);
            cvCount.setCallback(callback);
            tvTaidouNum.setText(goods.getData().getIntegral() + " X 0");
            tvTaibiNum.setText(goods.getData().getPtbPrice() + " X 0");
            tvExpress.setOnClickListener(this);
            tvPayCount.setText("0 钛豆" + "+ 0 钛币");

        }

        // Registered through a static method on FilterableActivity rather than on an instance.
        // Type 0 shows a coupon line with a zero total. Any other type shows the detail as the
        // bean cost: detail "15" becomes 15.0 through BigDecimal, so the total reads "15.0 钛豆+ 0
        // 钛币".
        FilterableActivity.setClickListener(new FilterableActivity.ResultClickListener() {
            @Override
            public void getPayResult(ExchangeInfo.DataBean.PostageBean postageBean, boolean post) {
                Log.w("getPayResult: ", postageBean.getType() + ", " + postageBean.getDetail());
                llVolume.setVisibility(View.VISIBLE);
                if(postageBean.getType() == 0) {
                    tvVolume.setText("免运券:");
                    tvVolumeCount.setText(" X 1");
                    tvPayCount.setText("0 钛豆" + "+ 0 钛币");
                } else {
                    tvVolume.setText("钛豆:");
                    tvVolumeCount.setText(" X " + postageBean.getDetail());
                    cDetail = new BigDecimal(postageBean.getDetail()).doubleValue();
                    tvPayCount.setText(cDetail + " 钛豆+ 0 钛币");
                }
                // The chosen postage is kept for doConfirm, and flag takes the post argument, so a
                // result with post false still leaves confirm blocked.
                postage = postageBean;
                Log.w("getPayResult", "" + new Gson().toJson(postage));
                flag = post;
            }
        });

        // Docks the window at the bottom at full screen width and 80% of screen height. On a
        // 2000-pixel-tall screen, lp.height becomes 1600.
        Window window=getWindow();
        WindowManager.LayoutParams lp= window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        lp.height=(int)(metrics.heightPixels*0.8);
        lp.width=metrics.widthPixels;
        window.setAttributes(lp);

    }

    /**
     * Runs on each counter change. The count argument is only logged, and num and the displayed
     * totals are reset to zero.
     */
    private IChangeCountCallback callback = new IChangeCountCallback() {
        @Override
        public void change(int count) {
            Log.w("change ", "我变成了" + count);
            num = 0;
            tvTaidouNum.setText(goods.getData().getIntegral() + " X " + 0);
            tvTaibiNum.setText(goods.getData().getPtbPrice() + " X " + 0);
            tvPayCount.setText("0 钛豆" + "+ 0 钛币");

        }
    };

    /**
     * Binds every view field from the inflated layout, so init must call it before touching any
     * view. Taps on the more row, cancel and confirm all route to onClick.
     */
    private void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvPhone = v.findViewById(R.id.tv_phone);
        tvDefault = v.findViewById(R.id.tv_default);
        tvPerson = v.findViewById(R.id.tv_person);
        tvAddress = v.findViewById(R.id.tv_address);
        llAddress = v.findViewById(R.id.ll_address);
        llMore = v.findViewById(R.id.ll_more);
        ivIcon = v.findViewById(R.id.iv_icon);
        tvName = v.findViewById(R.id.tv_name);
        tvScore = v.findViewById(R.id.tv_score);
        tvPtb = v.findViewById(R.id.tv_ptb);
        cvCount = v.findViewById(R.id.cv_count);
        tvTaidouNum = v.findViewById(R.id.tv_taidou_num);
        llTaidou = v.findViewById(R.id.ll_taidou);
        tvTaibiNum = v.findViewById(R.id.tv_taibi_num);
        llTaibi = v.findViewById(R.id.ll_taibi);
        tvExpress = v.findViewById(R.id.tv_express);
        llExpress = v.findViewById(R.id.ll_express);
        tvVolume = v.findViewById(R.id.tv_volume);
        tvVolumeCount = v.findViewById(R.id.tv_volume_count);
        tvPayCount = v.findViewById(R.id.tv_pay_count);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvAddAddress = v.findViewById(R.id.tv_add_address);
        llPhone = v.findViewById(R.id.ll_phone);
        llPerson = v.findViewById(R.id.ll_person);
        llVolume = v.findViewById(R.id.ll_volume);
        llCount = v.findViewById(R.id.ll_count);
        llMore.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_more:
                // Each tap builds a fresh AddressDialog over the same address list and the shared
                // newDialog. A picked address replaces addr and the address rows, including the
                // default badge.
                final AddressDialog addressDialog = new AddressDialog(context, info.getData().getAddressInfo(), newDialog);
                addressDialog.setAddressListener(new AddressDialog.AddressListener() {
                    @Override
                    public void getAddress(ExchangeInfo.DataBean.AddressInfoBean address) {
                        addressDialog.dismiss();
                        llPhone.setVisibility(View.VISIBLE);
                        llPerson.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.VISIBLE);

                        tvAddAddress.setVisibility(View.GONE);

                        if(address.getIsDefault() == 1) {
                            tvDefault.setVisibility(View.VISIBLE);
                        } else {
                            tvDefault.setVisibility(View.GONE);
                        }

                        tvPerson.setText(address.getName());
                        tvPhone.setText(address.getMobile());
                        tvAddress.setText(address.getAddress());

                        addr = address;

                    }
                });
                addressDialog.show();
                break;
            case R.id.tv_add_address:
                if(newDialog != null)
                    newDialog.show();
                break;
            case R.id.tv_cancel:
                clickListenerInterface.doCancel();
                break;
            case R.id.tv_confirm:
                // Confirm checks the address before the postage, so a missing address is reported
                // first. Neither check dismisses the dialog.
                if(addr == null) {
                    T.s(context, "请添加收货地址");
                    return;
                }
                if(!flag) {
                    T.s(context, "请选择运费支付方式");
                    return;
                }
                Log.w("tv_confirm", "onClick: " + new Gson().toJson(postage));
                clickListenerInterface.doConfirm(addr, num, postage);
                break;
            case R.id.tv_express:
                // Opens the postage picker with the postage options from ExchangeInfo, passing
                // tvExpress. The choice comes back through the listener registered in init.
                FilterableActivity.start(context, tvExpress, info.getData().getPostage());
                break;
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
