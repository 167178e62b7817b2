package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The share sheet at the bottom of the screen: a tap on 微博, 微信, 朋友圈, QQ, QQ空间 or 复制链接
 * posts a ShareOptionEvent of type 1 to 6 in that order and closes the sheet; the screen that
 * opened it does the share.
 */
public class ShareOptionDialogUtil {
    private static final int[] OPTION_IDS = {R.id.tv_share_weibo, R.id.tv_share_wechat, R.id.tv_share_moments,
            R.id.tv_share_qq, R.id.tv_share_qzone, R.id.tv_share_copy};

    public void show(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        for (int i = 0; i < OPTION_IDS.length; i++) {
            final int type = i + 1;
            view.findViewById(OPTION_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ShareOptionEvent event = new ShareOptionEvent();
                    event.type = type;
                    EventBus.getDefault().post(event);
                }
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
