/*
 * Searches games by keyword. onCreate binds the views, loads the saved history into its list and
 * starts the first hot-search request. The editor's search key and every keyword row lead into
 * search, which stores the keyword, rewrites the history, hides the hot-search block and asks
 * GameListPager to reload. The pager's params lambda reads the keyword field each time the pager
 * calls it, so search must set keyword before calling refresh. Hot-search paging lives in hotPage
 * and hotPages: getHotSearch updates hotPages from each reply, and the refresh button moves
 * hotPage on.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.util.GameListPager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The older game search. Before a search it shows the hot searches (the names of the most searched
 * games, three at a time; "换一批" shows the next three, then the first again) and the search
 * history (newest first, each keyword once). A keyword from the keyboard's search key, a hot
 * search or the history shows the games whose name holds it, twenty a page.
 */
public class SearchActivity extends ImmerseActivity {
    /**
     * Hot searches per request: it is sent as the offset, and it turns the total count into the
     * number of hot pages.
     */
    private static final int HOT_COUNT = 3;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rcy_hot_search)
    RecyclerView rcyHotSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.rcy_search_resault)
    RecyclerView rcySearchReault;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.rcy_history)
    RecyclerView rcyHistory;

    /**
     * Backing lists of the two keyword adapters. They are cleared and refilled in place, then
     * notified, so the adapters made in setupKeywords keep pointing at them.
     */
    private Items hotItems = new Items();
    private Items historyItems = new Items();
    private GameListPager pager;
    private SharedPreferences preferences;
    private String keyword;
    /**
     * The 1-based hot page now shown. hotPages is the page count from the last reply and stays 1
     * until a reply arrives, so before then the refresh button keeps asking for page 1.
     */
    private int hotPage = 1;
    private int hotPages = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The history is kept as a JSON string array under the key "history" in this private
        // preferences file.
        preferences = getSharedPreferences("search_game_history", MODE_PRIVATE);
        setupKeywords(rcyHotSearch, hotItems);
        setupKeywords(rcyHistory, historyItems);
        // The list is filled after its adapter is set, but still inside onCreate and before any
        // layout pass, so no notify is needed here.
        historyItems.addAll(getHistory());
        // The lambda reads keyword when it runs, so each later search changes what the pager asks
        // for.
        pager = new GameListPager(this, swrefresh, rcySearchReault, params -> params.put("keyword", keyword));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                }
                // Returning false lets the editor's default handling of the action go on.
                return false;
            }
        });
        getHotSearch();
    }

    private void setupKeywords(RecyclerView recyclerView, Items keywords) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(keywords);
        adapter.register(String.class, new KeywordProvider());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Parses the stored JSON list, using "[]" when nothing is saved. A null parse result becomes a
     * new empty list, so callers can always add to and remove from what is returned.
     */
    private List<String> getHistory() {
        List<String> history = GsonUtil.getGson().fromJson(preferences.getString("history", "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return history == null ? new ArrayList<String>() : history;
    }

    /**
     * A keyword of only spaces searches nothing.
     */
    private void search(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The trimmed text becomes the keyword and is written back to the box, so a tapped hot
        // search or history row also shows there.
        keyword = text.trim();
        etSearch.setText(keyword);
        List<String> history = getHistory();
        // Removing before inserting at 0 moves a repeated keyword to the front instead of listing
        // it twice. For example, history [a, b, c] and keyword b gives [b, a, c]. The list has no
        // size limit.
        history.remove(keyword);
        history.add(0, keyword);
        preferences.edit().putString("history", GsonUtil.getGson().toJson(history)).apply();
        historyItems.clear();
        historyItems.addAll(history);
        rcyHistory.getAdapter().notifyDataSetChanged();
        // From here on the results take the place of the hot-search block; nothing in this screen
        // shows that block again.
        llHotSearch.setVisibility(View.GONE);
        swrefresh.setVisibility(View.VISIBLE);
        pager.refresh();
    }

    private void getHotSearch() {
        // The hot list is game/list with rank 3, paged by hotPage with HOT_COUNT games a page.
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("rank", 3);
        httpParams.put("page", hotPage);
        httpParams.put("offset", HOT_COUNT);
        NetRequest.request(this).showDialog(false).setParams(httpParams)
                .get(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        // Ceiling division. A count of 10 with HOT_COUNT 3 gives (10 + 2) / 3 = 4
                        // pages. A count of 0 gives 0 pages, and refresh then always returns to
                        // page 1.
                        hotPages = (data.getData().getCount() + HOT_COUNT - 1) / HOT_COUNT;
                        hotItems.clear();
                        for (GameBean game : data.getData().getList()) {
                            hotItems.add(game.getGamename());
                        }
                        rcyHotSearch.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_gotoMsg, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_gotoMsg:
                MessageActivity.start(mContext, 1);
                break;
            case R.id.tv_refresh:
                // Wraps after the last page: with 4 pages, page 3 goes to 4 and page 4 goes back
                // to 1.
                hotPage = hotPage < hotPages ? hotPage + 1 : 1;
                getHotSearch();
                break;
        }
    }

    /**
     * A hot search or history row: the keyword; a tap searches it.
     */
    private class KeywordProvider extends ItemViewProvider<String, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // The row's view is the inflated root itself, and onBindViewHolder casts it to
            // TextView, so item_search_type's root has to be a TextView.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_search_type, parent, false)) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull final String keyword) {
            ((TextView) holder.itemView).setText(keyword);
            // A new listener is set on every bind, replacing the recycled row's old one, so a tap
            // searches the keyword the row shows now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(keyword);
                }
            });
        }
    }
}
