/*
 * Turns each news entry of a multi-type list into a row. onCreateViewHolder inflates item_news,
 * whose ViewHolder binds the title and game views; onBindViewHolder then fills them from the entry
 * and sets a new click listener on each bind.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.WebViewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A news item: its title and game; a tap opens its page (news/webdetail/{id}) in the app.
 */
public class NewsViewProvider extends ItemViewProvider<NewsListBean.DataBean.ListBean, NewsViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    /**
     * The listener is set again on every bind because a recycled row may have shown another entry;
     * the final parameter lets the anonymous class open this entry's page.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewsListBean.DataBean.ListBean news) {
        holder.tvTitle.setText(news.getTitle());
        holder.tvGameName.setText(news.getGamename());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an entry with id 42 the address is AppApi.getUrl("news/webdetail/42"), and
                // the entry's title is passed along with it.
                WebViewActivity.start(v.getContext(), news.getTitle(), AppApi.getUrl("news/webdetail/" + news.getId()));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
