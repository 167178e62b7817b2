/*
 * Fills a vertical list with one text row per server opening, rebuilt on each setData call, and
 * shows the empty note instead when the list is null or empty. The shared date format turns each
 * opening's seconds into a month-day hour:minute label placed before the server's name.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A game's server openings, one line each: the opening time, then the server's name; a note
 * when there are none.
 */
public class GameStartInfoView extends LinearLayout {
    /**
     * The trailing space in the pattern separates the time from the name; the format uses the
     * device's default locale and time zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm ");
    private final LinearLayout llServers;
    private final TextView tvEmpty;

    public GameStartInfoView(Context context) {
        this(context, null);
    }

    public GameStartInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_game_start_info, this, true);
        llServers = (LinearLayout) findViewById(R.id.ll_servers);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    public void setData(List<StartServerGameBean> servers) {
        // Rows from an earlier call are cleared first, so a second setData replaces the list
        // rather than adding to it.
        llServers.removeAllViews();
        tvEmpty.setVisibility(servers == null || servers.isEmpty() ? VISIBLE : GONE);
        if (servers == null) {
            return;
        }
        for (StartServerGameBean server : servers) {
            TextView textView = new TextView(getContext());
            textView.setPadding(0, 12, 0, 12);
            // Stays empty when parsing fails, including a null starttime, since Long.parseLong
            // throws NumberFormatException on null too.
            String time = "";
            try {
                // starttime is in seconds; a time that is not a number leaves just the name.
                time = sdf.format(new Date(Long.parseLong(server.getStarttime()) * 1000));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            textView.setText(time + server.getSername());
            llServers.addView(textView);
        }
    }
}
