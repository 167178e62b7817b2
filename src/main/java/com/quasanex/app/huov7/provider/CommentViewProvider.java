/*
 * Renders a game comment with the author, a star rating, the text and the posting time. The time
 * comes from a seconds timestamp turned into milliseconds and printed through one date formatter
 * that the provider keeps. The row has no click handling.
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
import com.quasanex.app.huov7.model.CommentBean;
import com.quasanex.app.huov7.view.widget.StarRatingView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A comment on a game: who wrote it, the stars given, the text and when.
 */
public class CommentViewProvider extends ItemViewProvider<CommentBean, CommentViewProvider.ViewHolder> {
    /**
     * One formatter serves every row this provider binds. The pattern gives minute precision and
     * uses the device's default time zone.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
    }

    /**
     * The seconds value is multiplied by 1000 because Date takes milliseconds. For example,
     * create_time 60 becomes 60000 ms, which prints as 1970-01-01 00:01 where the default zone is
     * UTC.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentBean comment) {
        holder.tvNickname.setText(comment.getNickname());
        // The score goes straight to the star view, which decides how the value maps to filled
        // stars.
        holder.starRating.setRate(comment.getScore());
        holder.tvContent.setText(comment.getContent());
        // create_time is in seconds.
        holder.tvTime.setText(format.format(new Date(comment.getCreate_time() * 1000)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.star_rating)
        StarRatingView starRating;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
