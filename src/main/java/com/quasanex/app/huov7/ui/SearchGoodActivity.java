/*
 * Goods search screen. A keyword typed in the field or picked from the history tags is saved to
 * history and sent to "query/search" in pages of 20, and the results are shown in a two-column
 * grid with refresh and paging. search() reads the field, swaps the history ScrollView for the
 * result list, and stores the keyword in searchKey before calling refresh. getPageData, the
 * refresh listener callback, calls getData, which records page and asks the presenter. The
 * presenter's answer arrives in obtainData, which hands items, the new list and a next page number
 * to baseRefreshLayout.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.SearchModel;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.app.huov7.util.SearchGoodsHistoryUtil;
import com.quasanex.app.huov7.view.widget.RecyclerItemDecoration;
import com.quasanex.app.huov8.provider.SearchTypeViewBinder;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.pad.CommonPresenter;
import com.game.sdk.http.pad.ICommonAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.gujun.android.taggroup.TagGroup;

public class SearchGoodActivity extends ImmerseActivity implements TagGroup.OnTagClickListener,SearchTypeViewBinder.IOnClickListener<GameClassifyListModel.GameClassify>, AdvRefreshListener,ICommonAction {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.tag_group_history)
    TagGroup tagGroupHistory;
    @BindView(R.id.scv_search_game)
    ScrollView scvSearchGame;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;


    public static final String TYPE_SEARCH_GOODS = "goods";
    public static final String TYPE_SEARCH_ACCOUNT = "goodsAccount";
    private String searchType;

    /**
     * The one list shown by the adapter; resultLoadData receives it to fill in the results.
     */
    private Items items = new Items();
    /**
     * The keyword of the last accepted search. It is reset to empty when the field is cleared.
     */
    private String searchKey = "";

    BaseRefreshLayout baseRefreshLayout;
    private GridLayoutManager manager;

    MultiTypeAdapter adapter;
    private CommonPresenter presenter = new CommonPresenter(this);
    private SearchModel model = new SearchModel();
    /**
     * The page of the request in flight, read back in obtainData to work out the next page.
     */
    private int page;

    /**
     * Puts type under the key "searchType", the same key setupUI reads back.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SearchGoodActivity.class);
        intent.putExtra("searchType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_good);
        ButterKnife.bind(this);
        // setupUI uses the bound views, so it must run after ButterKnife.bind.
        setupUI();
    }

    private void setupUI() {
        searchType = getIntent().getStringExtra("searchType");
        tagGroupHistory.setOnTagClickListener(this);
        // Wraps swrefresh, and all refresh and paging calls below go through this helper.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerItemDecoration(10, 2));
        adapter = new MultiTypeAdapter(items);
        adapter.register(YoutayGoodsModel.class, new ScoreShopViewProvider("0"));
        // The adapter is handed to the refresh helper, not set on recyclerview here.
        baseRefreshLayout.setAdapter(adapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs after search().
                return false;
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field resets searchKey and shows the history again. Other edits
                // leave searchKey alone until the next search.
                if (TextUtils.isEmpty(etKeyword.getText())) {
                    searchKey = "";
                    swrefresh.setVisibility(View.GONE);
                    scvSearchGame.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // History tags are loaded from storage once at startup and reloaded after each search or
        // clear.
        tagGroupHistory.setTags(SearchGoodsHistoryUtil.getInstance(this).getSearchHistory());
    }

    @Override
    public void getPageData(int page) {
        getData(page);
    }

    private void getData(int page){
        this.page = page;
        // Sends the keyword of the last search, not text typed in the field since.
        model.setKeys(searchKey);
        // Page number becomes an offset. For example, page 3 gives n = (3 - 1) * 20 = 40 and c =
        // 20, which asks for results 40 to 59.
        model.setN(String.valueOf((page - 1) * 20));
        model.setC("20");
        // The action string is the key that obtainData switches on, and the TypeToken sets the
        // list type the presenter parses the reply into.
        presenter.invokeInterfaceObtainData("query/search", model, new TypeToken<List<YoutayGoodsModel>>() {
        });
    }

    private void setSearchContentToEditText(String content) {
        // Empty content leaves the field untouched. Otherwise the caret moves to the end of the
        // new text.
        if (!TextUtils.isEmpty(content)) {
            etKeyword.setText(content);
            etKeyword.setSelection(content.length());
        }
    }

    @Override
    public void onTagClick(String tag) {
        // The field is filled first because search() reads its text, not the tag.
        setSearchContentToEditText(tag);
        search();
    }

    @Override
    public void itemClick(GameClassifyListModel.GameClassify data) {

    }

    @OnClick({R.id.iv_back, R.id.fl_search, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_search:
                search();
                break;
            case R.id.tv_clear_history:
                // Clears both the stored history and the tags on screen.
                SearchGoodsHistoryUtil.getInstance(this).deleteAllSearchHistory();
                tagGroupHistory.setTags(Collections.<String>emptyList());
                break;
        }
    }

    private void search() {
        // The keyboard is hidden even when the keyword turns out to be blank.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // A blank or whitespace-only keyword does nothing more. The result list stays hidden and
        // nothing is sent.
        if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
            swrefresh.setVisibility(View.VISIBLE);
            scvSearchGame.setVisibility(View.GONE);

            searchKey = etKeyword.getText().toString().trim();
            // searchKey is set just above so that getData sends this keyword when the refresh
            // fetches data.
            baseRefreshLayout.refresh();
            SearchGoodsHistoryUtil.getInstance(this).addSearchHistory(searchKey);
            // Tags are read back from storage, so the screen matches the stored history after the
            // add.
            tagGroupHistory.setTags(SearchGoodsHistoryUtil.getInstance(this).getSearchHistory());
        }
    }

    @Override
    public void obtainData(Object data, String action, String code) {
        // Only "query/search" is handled; any other action is ignored.
        switch (action) {
            case "query/search":
                if (data != null) {
                    if (code.equals("01")) {
                        // For example, on page 2 a reply of 20 items passes 3 as the next page,
                        // while a reply of 7 passes 2.
                        List<YoutayGoodsModel> youtayGoodsModels = (List<YoutayGoodsModel>) data;
                        // A full page of 20 may have more after it; a shorter one is the last.
                        baseRefreshLayout.resultLoadData(items, youtayGoodsModels, youtayGoodsModels.size() < 20 ? page : page + 1);
                    } else {
                        // A code other than "01" passes null for both the list and the page.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                } else {
                    // A null reply is passed on as an empty list with page 1.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), 1);
                }
                break;

        }
    }

}
