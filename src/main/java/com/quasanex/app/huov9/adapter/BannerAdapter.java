/*
 * Feeds banner images into a RecyclerView. Each item loads its slide picture through Glide, using
 * a fixed host prefix joined with the bean's path. Clicks are reported by list index to an
 * optional banner listener. getItemCount follows the list size, and binding does nothing when the
 * list is null or empty.
 */
package com.quasanex.app.huov9.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov9.model.HomeTableModel;
import com.quasanex.app.huov9.view.banner.BannerLayout;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.MzViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<HomeTableModel.DataBean.BannersBean> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public BannerAdapter(Context context, List<HomeTableModel.DataBean.BannersBean> urlList) {
        this.context=context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return new MzViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        if (urlList != null && !urlList.isEmpty()) {
            // Maps the adapter position into the list's index range; with 3 banners, position 4
            // would map to 1.
            int realPosition = position % urlList.size();
            // Images are resized to 720 by 300 pixels and shown without a fade, and the
            // transformed result is cached on disk.
            Glide.with(holder.imageView.getContext())
                    .load("http://static.media-host.example"+urlList.get(realPosition).getSlidePic())
                    .dontAnimate()
                    .override(720, 300)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(holder.imageView);
            // The listener is checked at click time, so it may be set after binding. It receives
            // the index into the list, not the adapter position.
            holder.imageView.setOnClickListener(v -> {
                if (onBannerItemClickListener != null)
                    onBannerItemClickListener.onItemClick(realPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        if (urlList != null)
            return urlList.size();
        else
            return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        MzViewHolder(View view) {
            super(view);
            // The id comes from another module's R class, so item_banner_image must use that id or
            // imageView stays null.
            imageView = view.findViewById(core.base.R.id.image);
        }
    }

}
