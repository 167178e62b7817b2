/*
 * Renders a message row with its title and content. Deleting goes through the owning
 * MessageListFragment, which handles the confirmation and removal. The provider holds that
 * fragment from construction, so it must be built by the fragment that shows the list.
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
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov9.ui.fragment.MessageListFragment;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A message row: title and text; its delete button asks the list to confirm and delete it.
 */
public class MessageViewProvider extends ItemViewProvider<Message, MessageViewProvider.ViewHolder> {
    /**
     * The fragment is held for as long as this provider lives, and it is the only way a delete tap
     * reaches the list.
     */
    private final MessageListFragment fragment;

    public MessageViewProvider(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Message message) {
        holder.tvTitle.setText(message.getTitle());
        holder.tvContent.setText(message.getContent());
        // Only the delete button gets a listener, so tapping elsewhere on the row does nothing.
        // The listener is reset on each bind so a recycled row deletes the message it currently
        // shows.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound message is passed along unchanged, so the fragment can confirm and
                // remove that exact item.
                fragment.hintDeleteMessage(message);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
