package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Home list item: the banner ads at the top.
 */
public class TjAdTop {

    private List<AdImage> adTopList;

    public TjAdTop(List<AdImage> adTopList) {
        this.adTopList = adTopList;
    }

    public List<AdImage> getAdTopList() {
        return adTopList;
    }
}
