package com.quasanex.app.huov7.model;

import com.quasanex.app.huov9.model.HomeTableModel;

/**
 * One home ad entry (a text, or an image slide); type "1" opens url, "2"/"3"/"4" open the game, gift or coupon with id target.
 * A top ad is a banner of the top row: its image the slide, its target the game.
 */
public class AdImage extends HomeTableModel.DataBean.BannersBean {

    private String name;
    private String content;
    private String type;
    private int target;
    private String url;
    private String image;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public int getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getSlidePic() {
        return image;
    }

    @Override
    public int getTargetId() {
        return target;
    }
}
