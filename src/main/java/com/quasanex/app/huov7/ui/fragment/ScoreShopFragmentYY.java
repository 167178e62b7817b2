/*
 * Shows one goods category as a two-column paged grid in a lazily created fragment, fetching each
 * page through a common presenter and handing the results back to a refresh helper. newInstance
 * stores the category in a static field and packs its fields into arguments, which onCreate
 * unpacks before onCreateViewLazy runs setData and then setupUI. For a category whose status is
 * "1", it first gathers location permission and coordinates, and later page requests send those
 * coordinates along. Scrolling posts a ShopTypeEvent that tells whether the grid has moved past
 * one item height. A button opens a dialog, and the text entered there is posted as a purchase
 * request.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GoodSTypeModel;
import com.quasanex.app.huov7.model.ShopTypeEvent;
import com.quasanex.app.huov7.model.ShopTypeModel;
import com.quasanex.app.huov7.model.WantBuyModel;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.app.huov7.ui.SearchGoodActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.GPSUtils;
import com.quasanex.app.huov7.view.SettingDialog;
import com.quasanex.app.huov7.view.widget.AddressDialog1;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackUtil;
import com.game.sdk.http.HttpParam;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.game.sdk.log.T;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class ScoreShopFragmentYY extends AutoLazyFragment implements AdvRefreshListener, ICommonAction {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_good_search)
    TextView tvGoodSearch;
    @BindView(R.id.img_life)
    ImageView imgLife;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_want_buy)
    TextView tvWantBuy;
    private BaseRefreshLayout baseRefreshLayout;
    private Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;
    private GridLayoutManager manager;

    private CommonPresenter presenter = new CommonPresenter(this);
    private GoodSTypeModel typeModel = new GoodSTypeModel();

    private List<YoutayGoodsModel> model;
    /**
     * Static, so every instance shares it, and it holds the category passed to the latest
     * newInstance call; setupData only issues requests while it is non-null.
     */
    private static ShopTypeModel sModel;

    /**
     * Total number of goods in the category, parsed from the COUNT argument; obtainData turns it
     * into a page count at 20 goods per page.
     */
    private int count;
    private String cateNum;
    private String cateName;
    private String cateStatus;

    private LocationManager locationManager;
    /**
     * Last coordinates reported by GPSUtils; they stay 0.0 until a callback arrives, and setupData
     * sends them as "longitude,latitude" for status "1" categories.
     */
    private double latitude;
    private double longitude;


    /**
     * Created anew on each tap of the want-buy button; submitFeedBack dismisses it only once the
     * post succeeds.
     */
    private AddressDialog1 wantBuyDialog;

    /**
     * Keeps the model in the static field and copies category number, goods count, name and status
     * into the bundle under the keys that onCreate reads back.
     */
    public static ScoreShopFragmentYY newInstance(ShopTypeModel model) {
        sModel = model;
        Bundle bundle = new Bundle();
        bundle.putString("cateNum", model.getCateNum());
        bundle.putString("COUNT", model.getGoodCounts());
        bundle.putString("cateName", model.getCateName());
        bundle.putString("cateStatus", model.getCateStatus());
        ScoreShopFragmentYY shopFragmentYY = new ScoreShopFragmentYY();
        shopFragmentYY.setArguments(bundle);
        return shopFragmentYY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cateNum = getArguments().getString("cateNum");
        String totalC = getArguments().getString("COUNT");
        cateName = getArguments().getString("cateName");
        cateStatus = getArguments().getString("cateStatus");
        // Integer.valueOf throws NumberFormatException when the string is null or not a decimal
        // number, so the COUNT argument must hold digits.
        count = Integer.valueOf(totalC);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_common);
        // The location manager must be set before setData, because getGPS queries it for enabled
        // providers.
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Log.w(TAG, "onCreateViewLazy: getCateStatus>>>" + cateStatus);
        setData();
        setupUI();
    }

    private void setData() {
        // Only status "1" categories use location; every other status skips the permission and
        // position checks entirely.
        if (cateStatus.equals("1")) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // An empty provider name means neither GPS nor network location is enabled, so the
                // else branch offers the system location settings instead of asking for a fix.
                if (!getGPS().equals("")) {
                    // Both callbacks only overwrite the two coordinate fields, so a page request
                    // already sent keeps whatever values were current when it was built.
                    GPSUtils.getInstance(mContext).getLngAndLat(new GPSUtils.OnLocationResultListener() {
                        @Override
                        public void onLocationResult(Location location) {
                            Log.w(TAG, "onLocationResult: " + location.getProvider() + ",纬度:" + location.getLatitude() + ", 经度:" + location.getLongitude());
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }

                        @Override
                        public void onLocationChange(Location location) {
                            Log.w(TAG, "onLocationChange: " + location.getProvider() + ",纬度:" + location.getLatitude() + ", 经度:" + location.getLongitude());
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    });
                } else {
                    final SettingDialog dialog = new SettingDialog(mContext);
                    // The dialog is shown only while the host activity exists and is not
                    // finishing; the cast relies on mContext being an Activity.
                    if (!isLiving((Activity) mContext)) {
                        return;
                    }
                    dialog.show();

                    dialog.setClickListener(new SettingDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                }

            } else {
                // Request code 1 is the one checked in onRequestPermissionsResult. Asked through
                // this fragment, so the answer comes back to it whatever activity hosts it.
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }


    /**
     * Returns the preferred enabled provider, GPS before network, or an empty string when neither
     * is enabled; setData treats the empty string as "location off".
     */
    private String getGPS() {
        String locationProvider = "";
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        return locationProvider;
    }

    @SuppressLint("NewApi")
    private void setupUI() {
        llSearch.setVisibility(View.VISIBLE);
        //字符之间加入分隔符
        Log.w(TAG, "setupUI: " + cateName);
        // Joins the name's characters with " / ", so the name "AB" gives "A / B"; the joined text
        // is only written to the log.
        char[] input = cateName.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length; i++) {
            builder.append(input[i]);
            if (i != input.length - 1) {
                builder.append(" / ");
            }
        }
        Log.w(TAG, "setupUI: " + builder.toString());

        // The helper receives the adapter and this fragment as its page listener before refresh()
        // starts loading; obtainData later feeds each page back to it through resultLoadData.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swRefresh);

        manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 2));

        multiTypeAdapter = new MultiTypeAdapter(items);
        //设置item type
        multiTypeAdapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider(cateStatus));
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();

        //设置监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.findFirstCompletelyVisibleItemPosition();
                manager.findLastCompletelyVisibleItemPosition();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                View view = manager.findViewByPosition(firstVisibleItemPosition);
                //获取可视的第一个view
                if (view == null) {
                    return;
                }
                int itemHeight = view.getHeight(); //item高度
                int itemTop = view.getTop(); //item距离顶部
                // Estimates the scrolled distance on the assumption that all items share one
                // height: at first visible position 4, with height 300 and top -120, scrolledY is
                // 4*300 + 120 = 1320.
                int scrolledY = firstVisibleItemPosition * itemHeight - itemTop;
                //可视item的position * item的高度 - item已滑动的高度 = recyclerView已滑动的高度
                if (scrolledY >= itemHeight) {
                    EventBus.getDefault().post(new ShopTypeEvent(true));
                } else {
                    EventBus.getDefault().post(new ShopTypeEvent(false));
                }
            }
        });

        tvWantBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is replaced on each tap, so doCancel and the success callback act on
                // the dialog that was opened most recently.
                wantBuyDialog = new AddressDialog1(mContext, "预购信息", false);
                wantBuyDialog.setClickListener(new AddressDialog1.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String address) {
                        submitFeedBack(address);
                    }

                    @Override
                    public void doCancel() {
                        wantBuyDialog.dismiss();
                    }
                });

                wantBuyDialog.show();
            }
        });
    }

    private void submitFeedBack(String address) {
        // Blank input only shows a toast and sends nothing, which leaves the dialog open for
        // another try.
        if (TextUtils.isEmpty(address)) {
            T.s(mContext, "预购信息不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The body carries the logged-in member id and the entered text; the dialog is dismissed
        // only in onDataSuccess, so when no success arrives it stays on screen.
        map.put("memId", AppLoginControl.getMemId());
        map.put("content", address);
        HttpParam param = new HttpParam(map);
        HttpCallbackUtil<WantBuyModel> callback;
        callback = new HttpCallbackUtil<WantBuyModel>(mContext, WantBuyModel.class) {
            @Override
            public void onDataSuccess(WantBuyModel data) {
                T.s(mContext, "提交成功");
                wantBuyDialog.dismiss();
            }
        };
        // Posts the parameters as JSON, with the callback typed to WantBuyModel.
        RxVolley.jsonPost("http://203.0.113.10/369GPM/submit/want", param.getHttpParams(), callback);
    }

    /**
     * Builds a query for a 20-item page: the offset n is (page - 1) * 20, so page 3 starts at 40,
     * and c is the page size.
     */
    private void setupData(String cateNum, int page) {
        if (sModel != null) {
            typeModel.setCateNum(cateNum);
            typeModel.setN(String.valueOf((page - 1) * 20));
            typeModel.setC("20");
            typeModel.setCateStatus(cateStatus);
            if (cateStatus.equals("1")) {
                typeModel.setLocation(String.valueOf(longitude) + "," + String.valueOf(latitude));
            }
            // obtainData switches on the request code "query/goods", and the TypeToken asks the
            // presenter for the reply as a list of YoutayGoodsModel.
            presenter.invokeInterfaceObtainData("query/goods", typeModel, new TypeToken<List<YoutayGoodsModel>>() {
            });

        }


    }

    @Override
    public void getPageData(int page) {
        Log.w("count", ">>>>>>>>>>>>>" + count + ", cateNum:" + cateNum);
        setupData(cateNum, page);
    }

    @Override
    public void obtainData(Object dataList, String requestCode, String result) {
        // Only responses for "query/goods" are handled; other request codes fall through and are
        // ignored.
        switch (requestCode) {
            case "query/goods":
                if (dataList != null) {
                    // A result of "01" counts as success; any other code passes null data and a
                    // null page count to the helper.
                    if (result.equals("01")) {
                        model = (List<YoutayGoodsModel>) dataList;
                        // The page count is the goods total divided by 20 and rounded up: count 45
                        // has remainder 5, so it gives 2 + 1 = 3 pages, while count 40 gives
                        // exactly 2.
                        baseRefreshLayout.resultLoadData(items, model, count % 20 > 0 ? (count / 20) + 1 : (count / 20));
                    } else {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                } else {
                    // A null list is reported to the helper as an empty list with a single page.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), 1);
                }
                break;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This code matches the request made in setData; when both location permissions come back
        // granted, setData runs again to check providers and fetch a position.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                setData();
            }
        }
    }

    /**
     * Returns false for a null or finishing activity and logs which case applied, so setData does
     * not show a dialog on a window that is going away.
     */
    private static boolean isLiving(Activity activity) {
        if (activity == null) {
            Log.d(ScoreShopFragmentYY.class.getSimpleName(), "activity == null");
            return false;
        }
        if (activity.isFinishing()) {
            Log.d(ScoreShopFragmentYY.class.getSimpleName(), "activity is finishing");
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_good_search)
    public void onViewClicked() {
        // The generated binding class routes clicks on tv_good_search here, and this handler opens
        // goods search.
        SearchGoodActivity.start(mContext, "goods");
    }
}
