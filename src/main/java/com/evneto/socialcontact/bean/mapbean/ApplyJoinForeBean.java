/*
 * Models a reply with a status code and a data block describing one group: its member list, two
 * counts, a membership flag and one member entry used as the current person. Unlike most beans
 * here, every field has a setter, so an instance can be built or altered in code as well as filled
 * by a parser. PeoplesBean serves both as a list element and as currentPeople, so the same four
 * fields describe each member and the current one.
 */
package com.evneto.socialcontact.bean.mapbean;

import java.util.List;

/**
 * A map group as seen by someone applying to join it.
 */
public class ApplyJoinForeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PeoplesBean> peoples;
        /**
         * size and maxSize are independent ints. Nothing here ties size to peoples.size() or keeps
         * size at or below maxSize, so any caller comparing them must do so itself.
         */
        private int size;
        private int maxSize;
        /**
         * A primitive boolean, so it reads false when the input omits it; an absent value and
         * false cannot be told apart.
         */
        private boolean hasInGroup;
        private PeoplesBean currentPeople;

        public List<PeoplesBean> getPeoples() {
            return peoples;
        }

        public void setPeoples(List<PeoplesBean> peoples) {
            this.peoples = peoples;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getMaxSize() {
            return maxSize;
        }

        public void setMaxSize(int maxSize) {
            this.maxSize = maxSize;
        }

        public boolean isHasInGroup() {
            return hasInGroup;
        }

        public void setHasInGroup(boolean hasInGroup) {
            this.hasInGroup = hasInGroup;
        }

        public PeoplesBean getCurrentPeople() {
            return currentPeople;
        }

        public void setCurrentPeople(PeoplesBean currentPeople) {
            this.currentPeople = currentPeople;
        }

        /** A member of the group. */
        public static class PeoplesBean {

            private String joinCardId;
            private String joinUserId;
            private int joinCardType;
            private String joinCardImage;

            public String getJoinCardId() {
                return joinCardId;
            }

            public void setJoinCardId(String joinCardId) {
                this.joinCardId = joinCardId;
            }

            public String getJoinUserId() {
                return joinUserId;
            }

            public void setJoinUserId(String joinUserId) {
                this.joinUserId = joinUserId;
            }

            public int getJoinCardType() {
                return joinCardType;
            }

            public void setJoinCardType(int joinCardType) {
                this.joinCardType = joinCardType;
            }

            public String getJoinCardImage() {
                return joinCardImage;
            }

            public void setJoinCardImage(String joinCardImage) {
                this.joinCardImage = joinCardImage;
            }
        }
    }
}
