/*
 * Builds a dialog with one tappable row per download address and hands the tapped row's url to the
 * listener. Each call makes a fresh dialog, and nothing is kept between calls.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameDownResult;
import com.liang530.utils.BaseAppUtil;

import java.util.List;

/**
 * Lets the user pick one of a game's download addresses; the chosen url goes to the listener.
 */
public class DownAddressSelectDialogUtil {

    public static void showAddressSelectDialog(Context context, List<GameDownResult.GameDown> list, final SelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_down_address_select, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        LinearLayout llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
        for (int i = 0; i < list.size(); i++) {
            // Read into a final local so each row's click listener keeps its own entry's url.
            final String url = list.get(i).getUrl();
            TextView item = new TextView(context);
            // 12 dp is turned into pixels for the current screen density and used on all four
            // sides of the row.
            int padding = BaseAppUtil.dip2px(context, 12);
            item.setPadding(padding, padding, padding, padding);
            // Labels count from 1, so the entry at index 0 is shown as address 1.
            item.setText(context.getString(R.string.down_address, i + 1));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.select(url);
                }
            });
            llAddress.addView(item);
        }
        dialog.show();
    }

    public interface SelectListener {
        void select(String url);
    }
}
