/*
 * Holds a response listing advertisements: a status code, a message and ad records. Each record
 * has a position, an image URL, a link, a name, an id and a type. Both classes implement
 * Serializable.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class SplashEntry implements Serializable {

    private int code;
    private String msg;
    private List<AdTypeBean> adType;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AdTypeBean> getAdType() {
        return adType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAdType(List<AdTypeBean> adType) {
        this.adType = adType;
    }

    public static class AdTypeBean implements Serializable {

        /**
         * position is a primitive int defaulting to 0, while adId and advertType are boxed
         * Integers that stay null until set.
         */
        private int position;
        /**
         * The image URL and link are stored as given, without any checks.
         */
        private String imageUrl;
        private String adLink;
        private String adName;
        /**
         * Unboxing a null adId or advertType into an int, for example in a switch or a comparison
         * with an int, throws NullPointerException, so check for null first.
         */
        private Integer adId;
        private Integer advertType;

        public int getPosition() {
            return position;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAdLink() {
            return adLink;
        }

        public String getAdName() {
            return adName;
        }

        public Integer getAdId() {
            return adId;
        }

        public Integer getAdvertType() {
            return advertType;
        }


        public void setPosition(int position) {
            this.position = position;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setAdLink(String adLink) {
            this.adLink = adLink;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setAdId(Integer adId) {
            this.adId = adId;
        }

        public void setAdvertType(Integer advertType) {
            this.advertType = advertType;
        }
    }
}
