/*
 * Read-only holder for one group's descriptive fields and two int values. It has no setters, so a
 * reflection-based reader must fill it.
 */
package com.evneto.socialcontact.bean.mapbean;

/**
 * A map group's details (map/mapGroup/groupSetupDetail).
 */
public class ApplyJoinShowBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String headImage;
        private String city;
        private String district;
        private String introduce;
        /**
         * maxValue and hasPutIn are primitive ints, so they read 0 when the input omits them; a 0
         * here may mean absent as well as zero.
         */
        private int maxValue;
        private int hasPutIn;

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getHasPutIn() {
            return hasPutIn;
        }
    }
}
