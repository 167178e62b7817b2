package com.quasanex.app.huov7.model;

import com.quasanex.app.huov9.model.HomeTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list item: the top row, whose banners are the ads at the top, with no navigation entries.
 */
public class TjAdTop extends HomeTableModel.DataBean {

    private List<AdImage> adTopList;

    public TjAdTop(List<AdImage> adTopList) {
        this.adTopList = adTopList;
    }

    @Override
    public List<BannersBean> getBanners() {
        return new ArrayList<BannersBean>(adTopList);
    }

    @Override
    public List<NavigationsBean> getNavigations() {
        return new ArrayList<>();
    }
}
