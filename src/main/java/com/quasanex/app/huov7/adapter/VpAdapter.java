/*
 * Serves a ViewPager from a fixed list of fragments, with page titles and optional tab icon
 * addresses read at the same position. getTabView builds a custom tab for one position, loading
 * its icon with Glide or hiding the image when no address exists.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;

import java.util.List;

/**
 * Pages of fragments with their titles and, where given, tab icons (image addresses).
 */
public class VpAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;
    private final String[] titles;
    /**
     * May be null, or hold null entries for tabs without an icon; titles and icons are read at the
     * page position, so each array given must be at least as long as the fragment list.
     */
    private final String[] icons;

    public VpAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles, String[] icons) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles array every page's title is null, and so is the text of its custom tab.
        return titles == null ? null : titles[position];
    }

    /** A tab of the page: its title under its icon. */
    public View getTabView(int position) {
        // Inflated with no parent, so the view is returned unattached for the caller to place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vp_tab, null);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(getPageTitle(position));
        ImageView icon = view.findViewById(R.id.iv_tab_icon);
        // A null array or a null entry at this position hides the image, leaving the title alone
        // in the tab.
        if (icons != null && icons[position] != null) {
            Glide.with(context).load(icons[position]).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        return view;
    }
}
