/*
 * Shows one game's detail page: a collapsing header with icon, name, size, rating, discount, tags,
 * a news marquee, screenshots and a description, plus three tabbed fragments for hot comments,
 * server openings and gift packs. onCreate sizes the header around the status bar height, then
 * setupUI reads the game id from an intent, rebuilds the fragments and pager, and sends two
 * requests. The detail response goes to setupData, which fills the header and gives the server
 * list to the second fragment, while the share response is only stored. onNewIntent runs setupUI
 * again, so one instance can switch games, and start finishes a detail screen already on top.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.TaskEvent;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov7.util.AppBarStateChangeListener;
import com.quasanex.app.huov7.util.ImageUtil;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.ui.fragment.KaifuFragment;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameDetailV8Activity extends ImmerseActivity {
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.iv_gotoMsg)
    ImageButton ivGotoMsg;
    ShareResultBean.DateBean shareResult;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.star_rating)
    StarRatingView starRatingView;
    @BindView(R.id.tv_zekou)
    TextView tvZekou;
    @BindView(R.id.gameTagView)
    FlowLayout gameTagView;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.marque_view)
    MarqueeView marqueeView;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rl_game_introduce)
    LinearLayout rlGameIntroduce;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rcy_game_imgs)
    RecyclerView rcyGameImgs;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    private GameBean gameBean;
    NewsListBean.DataBean.ListBean news;
    private int statusBarHeight;
    private VpAdapter vpAdapter;
    /**
     * Tag backgrounds cycle through these seven colors by tag index, so the eighth tag reuses the
     * first color.
     */
    private int[] colors = new int[]{R.color.class_color6, R.color.class_color7, R.color.class_color8, R.color.class_color9,
            R.color.class_color3, R.color.class_color4, R.color.class_color5};
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The titles match the order in which setupUI adds the fragments: comments, server list, gift
     * packs.
     */
    private String[] titleList = new String[]{"热评", "开服", "礼包"};
    /**
     * Replaced on every setupUI from the intent's "gameId" extra. It becomes null if the extra is
     * missing.
     */
    private String gameId = "0";
    private ArrayList<String> imageList = new ArrayList<>();
    private KaifuFragment kaifuFragment;
    private AppBarStateChangeListener titleListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v8);
        ButterKnife.bind(this);
        // statusBarHeight stays 0 below KitKat, so every size below reduces to its plain dp value
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarHeight = getStatusBarHeight();
            BaseAppUtil.setMeiZuStatusBarDarkIcon(getWindow(), true);
        }
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Example: at density 3 with a 72px status bar, 50dp becomes 150px plus 72, giving 222px.
        // The field is changed in place before the first layout pass, so no setLayoutParams call
        // follows.
        layoutParams.height = SizeUtil.Dp2Px(this, 50) + statusBarHeight;

        // The top padding keeps the toolbar's content below the translucent status bar that the
        // toolbar now extends under.
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        // The background image and the head section's padding grow by the same status bar height
        // as the toolbar, so the header lines up below it.
        ivBg.getLayoutParams().height = SizeUtil.Dp2Px(mContext, 180) + statusBarHeight;
        rlHead.setPadding(0, SizeUtil.Dp2Px(this, 60) + statusBarHeight, 0, 0);
        setupUI(null);
    }

    /**
     * Left empty so the base class's status bar handling does not override the translucent flag
     * set in onCreate.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * getIntent() still returns the first intent here, so the new one is passed in explicitly to
     * load the new game.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupUI(intent);
    }

    private void setupUI(Intent intent) {
        // The list is cleared so repeated setupUI calls rebuild exactly three fragments instead of
        // appending more. An earlier game's fragments are removed first, or the new adapter would
        // find them by their tags and show them again.
        if (!fragmentList.isEmpty()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragmentList) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        fragmentList.clear();
        if (intent != null) {
            // This path serves onNewIntent, and the else branch serves onCreate, where null is
            // passed.
            gameId = intent.getStringExtra("gameId");
        }else {
            gameId = getIntent().getStringExtra("gameId");
        }
        fragmentList.add(HotCommentsFragment.newInstance(gameId));
        fragmentList.add(kaifuFragment = KaifuFragment.newInstance());
        fragmentList.add(GiftListFragment.newInstance(gameId));

        // A new adapter is built for each game, so the pager drops the fragments of the previous
        // game.
        vpAdapter = new VpAdapter(this, getSupportFragmentManager(), fragmentList, titleList, null);
        // A limit of 3 keeps all three tabs alive once created, so the server list fragment exists
        // when setupData pushes data into it.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(vpAdapter);
        tablayout.setViewPager(viewpager);

        loadview.showLoading();
        // Retry from the failure view repeats only the detail request, not the share request.
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                getGameDetailData();
            }
        });

        rcyGameImgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The adapter holds imageList itself, so setupData refreshes screenshots by changing that
        // list instead of setting a new adapter.
        rcyGameImgs.setAdapter(new GameImageAdapter(imageList));
        rcyGameImgs.setNestedScrollingEnabled(false);

        // Both requests run at the same time. Only the detail request drives the load view.
        getGameDetailData();
        getShareInfo();
    }

    @OnClick({R.id.iv_gotoMsg, R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_titleLeft:
                // Posts an empty TaskEvent to EventBus subscribers before the screen closes.
                EventBus.getDefault().post(new TaskEvent(""));
                finish();
                break;
            case R.id.iv_gotoMsg:
                ShareFriendsActivity.start(mContext, "", -1);
                break;
        }
    }

    private void getGameDetailData() {

        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        // With a null gameId this appends the text "null", because null + "" yields "null".
        params.put("gameid", gameId + "");
        NetRequest.request(this).setParams(params)
                .get(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
                    @Override
                    public void onDataSuccess(GameDetail data) {
                        // A missing body or a missing inner data object is treated like a failed
                        // request.
                        if (data == null || data.getData() == null) {
                            loadview.showFail();
                        } else {
                            setupData(data.getData());
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        loadview.showFail();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        loadview.showFail();
                    }
                });
    }

    private void setupData(final GameBean gameBean) {
        this.gameBean = gameBean;
        // The app bar is reopened for each newly loaded game, so the title listener below starts
        // from the expanded state.
        appBarLayout.setExpanded(true);
        // The title shows the game name only when the app bar is fully collapsed. Expanded and
        // in-between states blank it. The listener of an earlier load is taken off first.
        appBarLayout.removeOnOffsetChangedListener(titleListener);
        // The lambda reads the gameBean parameter, so the collapsed title always shows the game of
        // the latest load.
        appBarLayout.addOnOffsetChangedListener(titleListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitleName.setText("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitleName.setText(gameBean.getGamename());
                } else {
                    //中间状态
                    tvTitleName.setText("");
                }
            }
        });

        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText("类型•" + gameBean.getSize());

        loadview.showSuccess();
        gameDetailDownView.setGameBean(gameBean);
        // This rate is replaced by the score-based value set later in the same call.
        starRatingView.setRate(7);

        // A null or empty message list hides the marquee row completely.
        if (gameBean.getMsg() != null && gameBean.getMsg().size() > 0) {
            llMsg.setVisibility(View.VISIBLE);
            List<CharSequence> strList = new ArrayList<>();
            for (GameBean.Msg msg : gameBean.getMsg()) {
                // Each marquee line is built from its message's title, in list order, so marquee
                // positions match indexes into getMsg().
                strList.add(StringUtil.highLightKeyWord(mContext, "", R.color.marquee_text
                        , R.color.class_color9, msg.title));
            }
            if (gameBean.getMsg().size() > 0) {
                marqueeView.startWithList(strList);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // The clicked position indexes the same list that built the marquee, and
                        // the news id builds the web detail URL.
                        WebViewActivity.start(mContext, gameBean.getMsg().get(position).title,
                                AppApi.getUrl("news/webdetail/" + gameBean.getMsg().get(position).id), null);
                    }
                }); //设置循环标签点击事件
            }
        }else{
            llMsg.setVisibility(View.GONE);
        }

        // Only a rate strictly between 0 and 1 shows the discount label. A rate of 0, of 1 or
        // above shows nothing.
        if (gameBean.getMem_rate() > 0 && gameBean.getMem_rate() < 1) {
            tvZekou.setVisibility(View.VISIBLE);
            // Example: a rate of 0.85 gives round(850) = 850, and 850 / 100.0 gives 8.5, so the
            // label reads "8.5折". The float division keeps one decimal place.
            tvZekou.setText((Math.round(gameBean.getMem_rate() * 1000) / 100.0f) + "折");
        } else {
            tvZekou.setVisibility(View.GONE);
        }
        // Example: a total score of 4.6 rounds to 5 stars, and a score of 4.4 rounds to 4.
        starRatingView.setRate(Math.round(gameBean.getTotal_score().getTotal_score()));

        addGameTags(gameBean.getType());
        // A null image list hides the screenshot strip. Otherwise the images replace those in the
        // list the adapter already holds.
        imageList.clear();
        if (gameBean.getImage() == null) {
            rcyGameImgs.setVisibility(View.GONE);
        } else {
            rcyGameImgs.setVisibility(View.VISIBLE);
            imageList.addAll(gameBean.getImage());
            rcyGameImgs.getAdapter().notifyDataSetChanged();
        }
        // The first screenshot becomes the header background; a game without any leaves it empty.
        if (imageList.size()>0){
            Glide.with(this).load(imageList.get(0)).into(ivBg);
        } else {
            Glide.clear(ivBg);
        }

        ivBg.setColorFilter(0x99000000);
        expandTextView.setText(gameBean.getDesc());
        // The second fragment gets the server list directly from this response instead of loading
        // its own.
        kaifuFragment.setData(gameBean.getSerlist());
    }


    /**
     * 添加游戏标签
     *
     * @param strTags 以逗号分割
     */
    private void addGameTags(String strTags) {
        // Old tags are removed first, so a game with no tags shows an empty row instead of the
        // previous game's tags.
        gameTagView.removeAllViews();
        if (TextUtils.isEmpty(strTags)) {
            return;
        }
        String[] strTagArray = strTags.split(",");
        // This is not dead code: a string made only of commas, such as ",", splits into zero
        // elements.
        if (strTagArray.length <= 0) {
            return;
        }
        for (int i = 0; i < strTagArray.length; i++) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets a 6dp margin on both sides, so neighbouring tags are 12dp apart.
            layoutParams.setMargins(SizeUtil.Dp2Px(this, 6), 0, SizeUtil.Dp2Px(this, 6), 0);
            TextView textView = new TextView(this);
            int padding = SizeUtil.Dp2Px(this, 8);
            // Vertical padding is a third of the horizontal one in pixels. Example: at density 2,
            // 8dp is 16px, and 16 / 3 rounds down to 5px.
            int paddingTop = padding / 3;
            textView.setPadding(padding, paddingTop, padding, paddingTop);
            textView.setTextColor(Color.parseColor("#ffffffff"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(strTagArray[i]);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLines(1);
            int cornerRadius = SizeUtil.Dp2Px(this, 7);
            // The index wraps with modulo. Example: tag 9 (i = 8) uses colors[1].
            textView.setBackgroundDrawable(ImageUtil.getDrawable(this, cornerRadius, colors[i % colors.length]));
            gameTagView.addView(textView, layoutParams);
        }
    }

    private void getShareInfo() {
        HttpParams params = AppApi.getCommonHttpParams("share/detail");
        // The request sends the SDK app id, not this screen's gameId, so the share data does not
        // change with the game shown.
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(params)
                .get(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        shareResult = data.getData();
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strData) {
                        // Code 1002 is ignored without any message. Every other code gets the base
                        // callback's default handling.
                        if (code == 1002) {
                        } else {
                            super.onJsonSuccess(code, msg, strData);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        super.onFailure(errorNo, strMsg, detailMsg);

                    }
                });
    }

    /**
     * Returns null until the first detail response has been applied.
     */
    public GameBean getGameBean() {
        return gameBean;
    }


    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV8Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
        // startActivity only queues the new screen, so this check looks at the activity on top
        // when start is called. A detail screen there is closed, so opening another game from it
        // does not stack two detail screens.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof GameDetailV8Activity) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
