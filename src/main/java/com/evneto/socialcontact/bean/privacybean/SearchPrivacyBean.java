package com.evneto.socialcontact.bean.privacybean;

import java.util.List;

/**
 * Cards found in a box by name: the card's name and image, and its holder's orange card's.
 */
public class SearchPrivacyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fromCardName;
        private String fromCardImage;
        private String fromOrangeName;
        private String fromOrangeImage;

        public String getFromCardName() {
            return fromCardName;
        }

        public String getFromCardImage() {
            return fromCardImage;
        }

        public String getFromOrangeName() {
            return fromOrangeName;
        }

        public String getFromOrangeImage() {
            return fromOrangeImage;
        }
    }
}
