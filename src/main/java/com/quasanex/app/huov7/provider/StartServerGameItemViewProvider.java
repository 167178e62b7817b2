/*
 * Shows a game with an upcoming server opening as a NewListGameItem row. The row gets the game
 * bean plus a status text made of the opening time and the server name. When the time cannot be
 * parsed, the status is the server name alone.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.view.NewListGameItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerGameItemViewProvider extends ItemViewProvider<StartServerGameBean, StartServerGameItemViewProvider.ViewHolder> {
    /**
     * One formatter serves every bind of this provider. Its pattern ends with a space, which
     * separates the time from the server name that follows.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm ");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        NewListGameItem listGameItem = new NewListGameItem(parent.getContext());
        return new ViewHolder(listGameItem);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean bean) {
        holder.listGameItem.setGameBean(bean);
        String timeStr = null;
        try {
            // starttime is read as seconds and multiplied by 1000 for Date's milliseconds, so "60"
            // becomes 60000 ms. A non-numeric or null value throws NumberFormatException, which
            // leaves timeStr null.
            timeStr = sdf.format(new Date(Long.parseLong(bean.getStarttime()) * 1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(timeStr == null) {
            holder.listGameItem.setGameStatusInfo(bean.getSername(), null);
        } else {
            holder.listGameItem.setGameStatusInfo(timeStr + bean.getSername(), null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        NewListGameItem listGameItem;

        ViewHolder(NewListGameItem itemView) {
            super(itemView);
            listGameItem = itemView;
        }
    }
}
