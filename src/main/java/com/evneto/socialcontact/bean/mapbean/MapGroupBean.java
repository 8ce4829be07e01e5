/*
 * Holds a bare list of group entries, each with ids, descriptive text, location names, an int type
 * and a latitude/longitude pair. Fields are getter-only and set by a reflection-based reader. The
 * list keeps whatever order the input gives, since nothing here sorts it.
 */
package com.evneto.socialcontact.bean.mapbean;

import java.util.List;

/**
 * The groups near a place (map/mapGroup/selectLs), nearest first: type 0 a temporary group, 1 a
 * perpetual one.
 */
public class MapGroupBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userId;
        private String name;
        private String headImage;
        private String introduce;
        private String city;
        private String district;
        private int type;
        /**
         * Plain doubles, so a missing coordinate reads 0.0, which is itself a valid point; callers
         * cannot tell it from a real position at 0, 0.
         */
        private double latitude;
        private double longitude;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getType() {
            return type;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
