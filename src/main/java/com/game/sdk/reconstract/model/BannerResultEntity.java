/*
 * Holds the banner reply: a hasBanner flag and a list of Banner entries, each with an id, a
 * landscape and a portrait image url, a link, a frequency and a closed flag. Of all the fields,
 * only is_closed has a setter, so it is the one value code changes after parsing.
 */
package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the banner request. */
public class BannerResultEntity {
    public boolean hasBanner;
    public List<Banner> bannerlist;

    public List<Banner> getBannerlist() {
        return bannerlist;
    }

    public static class Banner {
        /** Landscape (h) and portrait (w) image urls. */
        public String banner_id, banner_h, banner_w, link_url;
        /** "1": at most once a day. */
        public String frequency;
        /**
         * Being a Boolean, it is null when the server leaves it out; unboxing that null throws, so
         * compare it with Boolean.TRUE.
         */
        public Boolean is_closed;

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_h() {
            return banner_h;
        }

        public String getBanner_w() {
            return banner_w;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getFrequency() {
            return frequency;
        }

        public Boolean getIs_closed() {
            return is_closed;
        }

        public void setIs_closed(Boolean is_closed) {
            this.is_closed = is_closed;
        }
    }
}
