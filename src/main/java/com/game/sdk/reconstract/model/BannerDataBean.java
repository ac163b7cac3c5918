package com.game.sdk.reconstract.model;

/** One page of the start-up banner pager. */
public class BannerDataBean {
    public String id;
    /** Portrait image. */
    public String imageUrl;
    /** Landscape image. */
    public String landimageurl;
    public String loadurl;
    public int type;

    public BannerDataBean(String landImage, String loadUrl, String id, String portraitImage, int type) {
        this.landimageurl = landImage;
        this.loadurl = loadUrl;
        this.id = id;
        this.imageUrl = portraitImage;
        this.type = type;
    }
}
