package com.evneto.socialcontact.view.pinkcord.swipecards;

import java.io.Serializable;
import java.util.List;

/**
 * Pink cards to swipe (pinkCardES/recommendLs) or matched online (the pink WebSocket's messages, a
 * JSON array of DataBean): each card with its holder, where and who, its goals ("1" chat, "2"
 * friends, "3" love, "4" interests) and hasRedHeart 1 when it likes the card looking at it.
 */
public class CardMode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String userId;
        private String nickName;
        private String headImage;
        private String city;
        private String age;
        private int sex;
        private int hasRedHeart;
        private List<String> goal;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCity() {
            return city;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getHasRedHeart() {
            return hasRedHeart;
        }

        public List<String> getGoal() {
            return goal;
        }
    }
}
