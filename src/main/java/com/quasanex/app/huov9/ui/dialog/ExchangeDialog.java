/*
 * Shows a bottom sheet for exchanging one goods item for beans and coins, letting the user pick
 * quantity, delivery address, postage and a remark, then hands the choices to a
 * ClickListenerInterface. The constructor wires a NewAddressDialog, and onCreate calls init, which
 * inflates the layout, picks an initial address, registers the quantity callback and the
 * FilterableActivity postage callback, and sizes the window. The state shared across these paths
 * is addr, num, postage, flag and cDetail. The address dialogs set addr, the counter sets num, and
 * the postage callback sets cDetail, postage and flag; each path that changes num or cDetail
 * recomputes the total text. Only isReal "2" goods show the more-address and express rows, and
 * only they require an address and a postage choice on confirm.
 */
package com.quasanex.app.huov9.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov9.model.ExchangeInfo;
import com.quasanex.app.huov9.ui.FilterableActivity;
import com.quasanex.app.huov9.util.StatisticalUtil;
import com.quasanex.app.huov9.view.count.CounterView;
import com.quasanex.app.huov9.view.count.IChangeCountCallback;
import com.google.gson.Gson;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.math.BigDecimal;

public class ExchangeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle;
    private LinearLayout llAddress;//收货地址
    private TextView tvPerson, tvPhone, tvAddress;
    private LinearLayout llMore; // 更多地址
    private RoundedImageView ivIcon;//商品图片
    private TextView tvName, tvScore, tvPtb;//商品名称，所需金豆，所需金币
    private CounterView cvCount;//购买数量
    private TextView tvTaidouNum, tvTaibiNum;//金豆数量（单价*数量），金币数量（单价*数量）
    private LinearLayout llTaidou, llTaibi, llExpress;//金豆，金币,快递
    private TextView tvExpress, tvVolume, tvVolumeCount, tvPayCount;//选择物流，优惠券，优惠券数量，总共支付
    private TextView tvCancel, tvConfirm;//取消，确认
    private String title;
    /**
     * Quantity shared by the counter callback and doConfirm; it starts at 1, so the first total is
     * for a single unit.
     */
    private int num = 1;//购买数量
    private ExchangeInfo info;
    /**
     * Chosen delivery address; it stays null until init finds saved addresses or one of the
     * address dialogs reports a choice.
     */
    private ExchangeInfo.DataBean.AddressInfoBean addr = null;
    private ClickListenerInterface clickListenerInterface;
    private YoutayGoodsModel bean;
    /**
     * Becomes true only when the FilterableActivity postage callback passes true; it gates confirm
     * for isReal "2" goods.
     */
    private boolean flag = false;
    /**
     * Postage cost in beans added to the bean total. It is 0 before any choice or for a
     * free-postage voucher (type 0); otherwise it is the parsed postage detail.
     */
    private double cDetail;
    private double youtaiCount;
    private LinearLayout llVolume;
    private TextView tvDefault;
    private TextView tvAddAddress; // 添加地址
    private LinearLayout llPhone, llPerson; // 手机
    private ExchangeInfo.DataBean.PostageBean postage;
    private EditText etAmount;
    private LinearLayout llRemark; // 备注
    /**
     * Created once in the constructor and also handed to every AddressDialog opened from the
     * more-address row, so new addresses are reported through the listener set below.
     */
    private final NewAddressDialog newDialog;

    public ExchangeDialog(Context context, String title, ExchangeInfo info, YoutayGoodsModel bean) {
        super(context, R.style.CategoryDialog);
        this.context = context;
        this.title = title;
        this.info = info;
        this.bean = bean;
        // The listener updates views that initView assigns, so it relies on init having run; the
        // add link that opens this dialog only exists after init.
        newDialog = new NewAddressDialog(context, info.getData().getAddressInfo());
        newDialog.setAddAddressListener(new NewAddressDialog.AddAddressListener() {
            @Override
            public void getAddressInfo(ExchangeInfo.DataBean.AddressInfoBean bean) {
                newDialog.dismiss();
                llPhone.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvDefault.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
                tvPerson.setText(bean.getName());
                tvPhone.setText(bean.getMobile());
                tvAddress.setText(bean.getAddress());
                // Storing addr last makes this new address the one passed to doConfirm, replacing
                // any default chosen in init.
                addr = bean;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_more:
                // A new AddressDialog is built on every tap over the saved address list and is
                // given the shared newDialog.
                final AddressDialog addressDialog = new AddressDialog(context, info.getData().getAddressInfo(), newDialog);
                addressDialog.setAddressListener(new AddressDialog.AddressListener() {
                    @Override
                    public void getAddress(ExchangeInfo.DataBean.AddressInfoBean bean) {
                        // Mirrors the constructor's add-address listener: it reveals the address
                        // rows, hides the add link, shows the default badge only for isDefault 1,
                        // and makes this the confirmed address.
                        addressDialog.dismiss();
                        llPhone.setVisibility(View.VISIBLE);
                        llPerson.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.VISIBLE);
                        tvAddAddress.setVisibility(View.GONE);
                        if (bean.getIsDefault() == 1) {
                            tvDefault.setVisibility(View.VISIBLE);
                        } else {
                            tvDefault.setVisibility(View.GONE);
                        }
                        tvPerson.setText(bean.getName());
                        tvPhone.setText(bean.getMobile());
                        tvAddress.setText(bean.getAddress());
                        addr = bean;
                    }
                });
                addressDialog.show();
                break;
            // Reachable only when init found no saved addresses, because that is the only case in
            // which init registers this click listener.
            case R.id.tv_add_address:
                if (newDialog != null) {
                    newDialog.show();
                }
                break;
            case R.id.tv_confirm://确认选择
                // Address and postage are only enforced for isReal "2". Other goods confirm with
                // addr and postage possibly null.
                if(bean.getIsReal().equals("2")){
                    if (addr == null) {
                        T.s(context, "请添加收货地址");
                        return;
                    }

                    if (!flag) {
                        T.s(context, "请选择运费支付方式");
                        return;
                    }
                }

                Log.w("tv_confirm", "onClick: " + new Gson().toJson(postage));
                // An empty remark box is sent as an empty string; otherwise its text is sent as
                // the remark.
                if (TextUtils.isEmpty(etAmount.getText())) {
                    clickListenerInterface.doConfirm(addr, num, postage, "");
                }else {
                    clickListenerInterface.doConfirm(addr, num, postage, etAmount.getText().toString());
                }
                break;
            case R.id.tv_cancel:
                // Only notifies the listener; this dialog does not dismiss itself here.
                clickListenerInterface.doCancel();
                break;
            case R.id.tv_express://选择物流
                // Opens the postage picker with the express text view and the postage options; the
                // choice comes back through the listener registered in init.
                FilterableActivity.start(context,
                        tvExpress, info.getData().getPostage());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Called from onCreate, so the window already exists when it sets the content view and window
     * attributes. It also sets the counter's upper bound by goods type: 100 for isReal "2",
     * otherwise 1.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange, null);
        setContentView(view);
        Log.w("Dialog", "init: " + new Gson().toJson(info));
        initView(view);
        tvTitle.setText(title);
        if(bean.getIsReal().equals("2")){
            llMore.setVisibility(View.VISIBLE);
            llRemark.setVisibility(View.GONE);
            llExpress.setVisibility(View.VISIBLE);
            cvCount.setMaxValue(100);
        }else {
            llMore.setVisibility(View.GONE);
            llRemark.setVisibility(View.VISIBLE);
            llExpress.setVisibility(View.GONE);
            cvCount.setMaxValue(1);
        }
        // A null address list and an empty one are handled the same way: the address rows are
        // hidden and the add-address link is wired to this dialog.
        if (info.getData().getAddressInfo() != null) {
            if (info.getData().getAddressInfo().size() != 0) {
                llPhone.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvAddAddress.setOnClickListener(null);
                // 判断是否是默认地址
                for (ExchangeInfo.DataBean.AddressInfoBean bean : info.getData().getAddressInfo()) {
                    if (bean.getIsDefault() == 1) {
                        addr = bean;
                        break;
                    }
                }
                addr = (addr == null) ? info.getData().getAddressInfo().get(0) : addr;
                tvPhone.setText(addr.getMobile());
                tvPerson.setText(addr.getName());
                tvAddress.setText(addr.getAddress());
                if (addr.getIsDefault() == 1) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
            } else {
                llPhone.setVisibility(View.GONE);
                llPerson.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setOnClickListener(this);
            }
        } else {
            llPhone.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setOnClickListener(this);
        }

        // flag is false when the dialog is first created, so the postage summary row starts
        // hidden; the postage callback reveals it.
        if (!flag) {
            llVolume.setVisibility(View.GONE);
        } else {
            llVolume.setVisibility(View.VISIBLE);
        }
        String url = "http://static.shop.example" + bean.getOriginalImg();
        GlideDisplay.display(ivIcon, url);
        tvName.setText("商品：" + bean.getGoodsName());
        tvScore.setText("所需钛豆：" + bean.getIntegral());
        tvPtb.setText("所需钛币：" + bean.getPtbPrice());
        // 设置数量变动的回调
        cvCount.setCallback(callback);
        tvTaidouNum.setText(bean.getIntegral() + "  *" + num);
        tvTaibiNum.setText(bean.getPtbPrice() + "  *" + num);
        tvExpress.setOnClickListener(this);
        // 合并金币金豆
        double taidouV = StatisticalUtil.multiply(bean.getIntegral(), num);
        double taibiV = StatisticalUtil.multiply(bean.getPtbPrice(), num);
        // 合并邮填币和优惠券
        youtaiCount = taidouV + cDetail;
        tvPayCount.setText(youtaiCount + "钛豆+" + taibiV + "钛币");
        // Registered on FilterableActivity, which the express row opens. Each result replaces the
        // postage cost, recomputes the total with the current num, and records the choice and
        // flag.
        FilterableActivity.setClickListener(new FilterableActivity.ResultClickListener() {
            @Override
            public void getPayResult(ExchangeInfo.DataBean.PostageBean result, boolean flag) {
                // 获取支付结果
                Log.w("getPayResult: ", result.getType() + ", " + result.getDetail() );
                llVolume.setVisibility(View.VISIBLE);//查看运费详情
                // Type 0 is a free-postage voucher and adds nothing; any other type adds its
                // detail as beans. Example: 2 units at 50 beans with detail 10 gives 100 + 10 =
                // 110 beans.
                if(result.getType() == 0) {
                    tvVolume.setText("免运券:");
                    tvVolumeCount.setText("  *1");
                    cDetail = 0;
                } else {
                    tvVolume.setText("钛豆:");
                    tvVolumeCount.setText("  *" + result.getDetail());
                    BigDecimal decimal = new BigDecimal(result.getDetail());
                    cDetail = decimal.doubleValue();
                }
                // 合并金币金豆
                double taidouV = StatisticalUtil.multiply(bean.getIntegral(), num);
                double taibiV = StatisticalUtil.multiply(bean.getPtbPrice(), num);
                // 合并邮填币和优惠券
                youtaiCount = taidouV + cDetail;
                tvPayCount.setText(youtaiCount + "钛豆+" + taibiV + "钛币");

                // postage is stored before flag is set, so once flag is true a postage object is
                // always there for doConfirm.
                postage = result;
                Log.w("getPayResult", "" + new Gson().toJson(postage));
                // The parameter flag shadows the field, so the outer instance is named explicitly.
                // Without this, the field would stay false and confirm would keep rejecting real
                // goods.
                ExchangeDialog.this.flag = flag;
            }
        });
        // The window is anchored to the bottom, full width and 80% of the screen height. On a
        // 2000-pixel-tall screen the height is 1600.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
    }

    /**
     * Called by the counter on each quantity change. It keeps cDetail from the last postage
     * choice, so the total stays the unit beans times quantity plus postage.
     */
    private IChangeCountCallback callback = new IChangeCountCallback() {

        @Override
        public void change(int number) {

            Log.w("change ", "我变成了" + number);
            num = number;
            tvTaidouNum.setText(bean.getIntegral() + "  *" + num);
            tvTaibiNum.setText(bean.getPtbPrice() + "  *" + num);
            // 合并金币金豆
            double taidouV = StatisticalUtil.multiply(bean.getIntegral(), num);
            double taibiV = StatisticalUtil.multiply(bean.getPtbPrice(), num);
            // 合并邮填币和优惠券
            youtaiCount = taidouV + cDetail;
            tvPayCount.setText(youtaiCount + "钛豆+" + taibiV + "钛币");
        }

    };

    /**
     * Looks up every view the other methods use. Only the more-address, cancel and confirm rows
     * get this click listener here; init wires the express and add-address views.
     */
    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvDefault = view.findViewById(R.id.tv_default);
        tvPerson = view.findViewById(R.id.tv_person);
        tvAddress = view.findViewById(R.id.tv_address);//收货地址
        llAddress = view.findViewById(R.id.ll_address);
        llMore = view.findViewById(R.id.ll_more);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvName = view.findViewById(R.id.tv_name);
        tvScore = view.findViewById(R.id.tv_score);
        tvPtb = view.findViewById(R.id.tv_ptb);
        cvCount = view.findViewById(R.id.cv_count);
        tvTaidouNum = view.findViewById(R.id.tv_taidou_num);
        llTaidou = view.findViewById(R.id.ll_taidou);
        tvTaibiNum = view.findViewById(R.id.tv_taibi_num);
        llTaibi = view.findViewById(R.id.ll_taibi);
        tvExpress = view.findViewById(R.id.tv_express);
        llExpress = view.findViewById(R.id.ll_express);
        tvVolume = view.findViewById(R.id.tv_volume);
        tvVolumeCount = view.findViewById(R.id.tv_volume_count);
        tvPayCount = view.findViewById(R.id.tv_pay_count);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvAddAddress = view.findViewById(R.id.tv_add_address);
        llPhone = view.findViewById(R.id.ll_phone);
        llPerson = view.findViewById(R.id.ll_person);
        llVolume = view.findViewById(R.id.ll_volume);
        llRemark = view.findViewById(R.id.ll_remark);
        etAmount = view.findViewById(R.id.et_amount);

        llMore.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * doConfirm receives the address (null if none was chosen), the quantity, the postage choice
     * (null if none was made) and the remark, which is an empty string when blank.
     */
    public interface ClickListenerInterface {

        void doConfirm(ExchangeInfo.DataBean.AddressInfoBean addr, int num,
                       ExchangeInfo.DataBean.PostageBean postage, String remark);

        void doCancel();

    }

    /**
     * Must be set before the user can tap confirm or cancel, because onClick calls it directly.
     */
    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
