/*
 * Holds a nested data tree with no logic of its own. At the top is an int code and a list of
 * DataBean entries. Each entry carries scalar fields plus two lists: one of IMOftenGroupCardBean
 * records and one of IMOftenGroupCardHMapBean pairs, whose from and to sides each hold a type
 * string and a content record. Every class has private fields with public getters and setters that
 * store and return references exactly as given. No call order is needed, and nothing is checked,
 * copied or defaulted beyond Java's own zero and null initial values. Callers reach leaf values by
 * chaining getters, for example
 * getData().get(0).getImoftenGroupCardHMap().get(0).getFrom().getContent().getNickName(), and any
 * link in that chain is null if it was never set.
 */
package com.evneto.socialcontact.bean.chatviewbean;

import java.util.List;

/**
 * Top-level holder pairing an int code with a list of entries. Nothing ties the two together: code
 * can be any int while data is null, empty or full, so a caller that branches on code must still
 * null-check data itself.
 */
public class LinkmanBean {

    /**
     * A primitive, so it reads 0 until setCode is called; an unset code and an explicit 0 cannot
     * be told apart from this field alone.
     */
    private int code;
    /**
     * Null until setData is called, because no initializer or constructor creates a list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored value with no mapping or validation; any meaning given to particular
     * codes lives in the callers.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the very list instance that was stored, not a copy, so adding or removing elements
     * through the result changes what later calls see. The result is null if setData was never
     * called, so loops over it need a null check first.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * this bean. Passing null is accepted and simply replaces any earlier list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list. It is static, so it can be created and filled without any
     * LinkmanBean instance. It groups string ids, two int flags, two dates of different declared
     * types and two independent lists of nested records.
     */
    public static class DataBean {
        /**
         * id, userId and groupName are plain strings with no format or uniqueness check; each
         * stays null until its setter runs.
         */
        private String id;
        private String userId;
        private String groupName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored userId as is; nothing here links it to the userId fields inside
         * ContentBean or ContentBeanX.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * May return null, since groupName has no default; display code should handle that case.
         */
        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * An int flag that reads 0 when never set, so "absent" and "0" look the same to callers.
         */
        public int getHasDefault() {
            return hasDefault;
        }

        public void setHasDefault(int hasDefault) {
            this.hasDefault = hasDefault;
        }

        /**
         * This hasDelete belongs to DataBean only; IMOftenGroupCardBean has its own field of the
         * same name, and setting one leaves the other unchanged.
         */
        public int getHasDelete() {
            return hasDelete;
        }

        public void setHasDelete(int hasDelete) {
            this.hasDelete = hasDelete;
        }

        /**
         * createDate is typed String while updateDate below is typed Object, so the two cannot be
         * handled with the same code without a type check.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns whatever object was stored, with no type guarantee. A caller that casts it to
         * String gets a ClassCastException if some other type was set, so test with instanceof
         * first; a null result means it was never set or was set to null.
         */
        public Object getUpdateDate() {
            return updateDate;
        }

        /**
         * Accepts any object, including null, and stores it unchanged.
         */
        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Returns the stored list reference itself; it is null until setImoftenGroupCard is
         * called, and changes made through it are visible to every holder of the same list.
         */
        public List<IMOftenGroupCardBean> getImoftenGroupCard() {
            return imoftenGroupCard;
        }

        public void setImoftenGroupCard(List<IMOftenGroupCardBean> imoftenGroupCard) {
            this.imoftenGroupCard = imoftenGroupCard;
        }

        /**
         * This list is independent of imoftenGroupCard. Nothing keeps their sizes or orders
         * aligned, so element i of one need not describe element i of the other.
         */
        public List<IMOftenGroupCardHMapBean> getImoftenGroupCardHMap() {
            return imoftenGroupCardHMap;
        }

        /**
         * Stores the reference given, without copying; a null argument clears the list.
         */
        public void setImoftenGroupCardHMap(List<IMOftenGroupCardHMapBean> imoftenGroupCardHMap) {
            this.imoftenGroupCardHMap = imoftenGroupCardHMap;
        }

        /**
         * These fields are declared after the accessors that use them. That is legal in Java,
         * because instance methods may refer to fields declared anywhere in the class, and moving
         * them changes no behaviour.
         */
        private int hasDefault;
        private int hasDelete;
        private String createDate;
        /**
         * Declared as Object, matching the accessors above, so any value type can be held here.
         */
        private Object updateDate;
        /**
         * Holds flat link records whose card ids are strings; they point to no objects directly.
         */
        private List<IMOftenGroupCardBean> imoftenGroupCard;
        /**
         * Holds from/to pairs that each carry full content records, unlike the id-only records in
         * the list above.
         */
        private List<IMOftenGroupCardHMapBean> imoftenGroupCardHMap;

        /**
         * A flat record of string ids, a delete flag and two dates. It refers to cards only by the
         * id strings fromCardId and toCardId. Matching those ids to ContentBean or ContentBeanX
         * objects is left to callers, because no field here holds such an object.
         */
        public static class IMOftenGroupCardBean {
            private String id;
            /**
             * Nothing enforces that groupId equals the id of the DataBean whose list contains this
             * record.
             */
            private String groupId;
            /**
             * fromCardId and toCardId are independent strings; either may be null, and they may be
             * equal, since no check compares them.
             */
            private String fromCardId;
            private String toCardId;
            /**
             * Reads 0 if never set, separate from DataBean.hasDelete.
             */
            private int hasDelete;
            /**
             * createDate is a String here too, while updateDate is an Object, mirroring DataBean.
             */
            private String createDate;
            /**
             * Typed Object, so it can hold any value or null; callers must check its type before
             * casting.
             */
            private Object updateDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            /**
             * Returns the stored id string unchanged; lookups that match it to a card must handle
             * null.
             */
            public String getFromCardId() {
                return fromCardId;
            }

            public void setFromCardId(String fromCardId) {
                this.fromCardId = fromCardId;
            }

            public String getToCardId() {
                return toCardId;
            }

            public void setToCardId(String toCardId) {
                this.toCardId = toCardId;
            }

            public int getHasDelete() {
                return hasDelete;
            }

            public void setHasDelete(int hasDelete) {
                this.hasDelete = hasDelete;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Same caveat as DataBean.getUpdateDate: the declared type is Object, so casting
             * without an instanceof check can throw.
             */
            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * A pair of sides, from and to, of two distinct classes. Both are null until their setters
         * run, so getFrom().getContent() throws a NullPointerException on a fresh instance.
         */
        public static class IMOftenGroupCardHMapBean {
            /**
             * The from side, whose content is a ContentBean.
             */
            private FromBean from;
            /**
             * The to side, whose content is a ContentBeanX, a different class from the from side's
             * content.
             */
            private ToBean to;

            /**
             * May be null; check it before chaining to getContent().
             */
            public FromBean getFrom() {
                return from;
            }

            public void setFrom(FromBean from) {
                this.from = from;
            }

            /**
             * May be null independently of getFrom(); a pair with only one side set is
             * representable.
             */
            public ToBean getTo() {
                return to;
            }

            public void setTo(ToBean to) {
                this.to = to;
            }

            /**
             * Pairs a free-form type string with a ContentBean. No code checks that type matches
             * what content holds, and any string, including null, is accepted.
             */
            public static class FromBean {
                private String type;
                private ContentBean content;

                /**
                 * Returns the stored type string as is; interpretation of its values happens
                 * outside this class.
                 */
                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Returns the nested record itself, not a copy, so setters called on the result
                 * change this FromBean's content.
                 */
                public ContentBean getContent() {
                    return content;
                }

                /**
                 * Replaces the reference; passing null detaches the content.
                 */
                public void setContent(ContentBean content) {
                    this.content = content;
                }

                /**
                 * A wide record of profile-like values used as the from side's content. It shares
                 * no supertype with ContentBeanX, so code that handles both sides cannot treat
                 * them through one common type other than Object, even where the field names
                 * match.
                 */
                public static class ContentBean {
                    private String id;
                    /**
                     * Both content classes declare cardType as an int, so it reads 0 when absent.
                     */
                    private int cardType;
                    private String userId;
                    /**
                     * sex and age are Object-typed, while their sexHasShow and ageHasShow
                     * companions are ints. The flag defaults to 0 whether or not the Object is
                     * null, so the two must be read separately.
                     */
                    private Object sex;
                    private int sexHasShow;
                    private Object age;
                    private int ageHasShow;
                    private String nickName;
                    private String signature;
                    private String headImage;
                    private String backImage;
                    /**
                     * province, city and district are three separate Object fields here;
                     * ContentBeanX instead has a single String position.
                     */
                    private Object province;
                    private Object city;
                    private Object district;
                    private int positionHasShow;
                    /**
                     * An int that only exists on this side; ContentBeanX has no counterpart.
                     */
                    private int destroy;
                    /**
                     * civilization and goodFaith are Object-typed, so numeric use needs a type
                     * check such as instanceof Number before conversion.
                     */
                    private Object civilization;
                    private Object goodFaith;
                    private int recomHasOpen;
                    private int hasRedHeart;
                    private int hasSendMessage;
                    private String createTime;
                    private String updateTime;
                    /**
                     * The three boxCard fields are Object-typed and exist only on this class.
                     */
                    private Object boxCardId;
                    private Object boxCardType;
                    private Object boxCardImage;
                    private int addFriendHasAgree;
                    private int addFriendAsStranger;
                    private int addAllowAll;
                    private int addAllowCardBox;
                    private int addAllowSecretBox;
                    private int acceptMessageFriend;
                    private int acceptMessageAll;
                    private int acceptMessageFunction;
                    /**
                     * messageBoxFriend, messageBoxFunction and messageBoxFunctionExcept exist only
                     * here; ContentBeanX has messageBoxNotFriend instead, and messageBoxAll
                     * appears in both.
                     */
                    private int messageBoxFriend;
                    private int messageBoxAll;
                    private int messageBoxFunction;
                    private int messageBoxFunctionExcept;
                    /**
                     * interestPoint and goal are Object-typed and have no counterpart in
                     * ContentBeanX.
                     */
                    private Object interestPoint;
                    private Object goal;
                    private int hasAddFriendButton;
                    private int hasFriend;
                    private int hasFollow;
                    private int hasFans;
                    private int hasSubscribe;
                    private int hasFriendHide;
                    private int hasFriendOften;
                    /**
                     * remarkName is an Object in both content classes, not a String, so a cast is
                     * needed before string use.
                     */
                    private Object remarkName;
                    private Object bothLike;
                    private Object films;
                    private int hasBlack;
                    private int hasMeaFollow;
                    /**
                     * cardExp is an Object here but an int in ContentBeanX, so copying it from one
                     * side to the other needs an explicit conversion and a null check.
                     */
                    private Object cardExp;
                    private int cardLevel;
                    private int hasInMapGroup;
                    /**
                     * hasHide exists only on this side.
                     */
                    private int hasHide;
                    private int hasVip;
                    private int hasMedia;
                    /**
                     * A List<?> lets callers read elements only as Object, and the only value they
                     * can add through this reference is null; the element type is whatever list
                     * was passed to the setter.
                     */
                    private List<?> meaBadges;
                    private List<?> peopleType;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public int getCardType() {
                        return cardType;
                    }

                    public void setCardType(int cardType) {
                        this.cardType = cardType;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
                    }

                    /**
                     * Returns the stored object unchanged, or null; callers must inspect its
                     * runtime type before treating it as a number or a string.
                     */
                    public Object getSex() {
                        return sex;
                    }

                    public void setSex(Object sex) {
                        this.sex = sex;
                    }

                    public int getSexHasShow() {
                        return sexHasShow;
                    }

                    public void setSexHasShow(int sexHasShow) {
                        this.sexHasShow = sexHasShow;
                    }

                    /**
                     * Because age is an Object, arithmetic on it needs an instanceof Number check
                     * and a conversion such as intValue(); a blind cast can throw.
                     */
                    public Object getAge() {
                        return age;
                    }

                    public void setAge(Object age) {
                        this.age = age;
                    }

                    public int getAgeHasShow() {
                        return ageHasShow;
                    }

                    public void setAgeHasShow(int ageHasShow) {
                        this.ageHasShow = ageHasShow;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public String getSignature() {
                        return signature;
                    }

                    public void setSignature(String signature) {
                        this.signature = signature;
                    }

                    public String getHeadImage() {
                        return headImage;
                    }

                    public void setHeadImage(String headImage) {
                        this.headImage = headImage;
                    }

                    public String getBackImage() {
                        return backImage;
                    }

                    public void setBackImage(String backImage) {
                        this.backImage = backImage;
                    }

                    /**
                     * Returns the Object stored for province; there is no String guarantee, unlike
                     * position on the to side.
                     */
                    public Object getProvince() {
                        return province;
                    }

                    public void setProvince(Object province) {
                        this.province = province;
                    }

                    public Object getCity() {
                        return city;
                    }

                    public void setCity(Object city) {
                        this.city = city;
                    }

                    public Object getDistrict() {
                        return district;
                    }

                    public void setDistrict(Object district) {
                        this.district = district;
                    }

                    public int getPositionHasShow() {
                        return positionHasShow;
                    }

                    public void setPositionHasShow(int positionHasShow) {
                        this.positionHasShow = positionHasShow;
                    }

                    /**
                     * Returns 0 when never set; nothing distinguishes that from a stored 0.
                     */
                    public int getDestroy() {
                        return destroy;
                    }

                    public void setDestroy(int destroy) {
                        this.destroy = destroy;
                    }

                    /**
                     * Object-typed like goodFaith below, so the result may be of any class or
                     * null.
                     */
                    public Object getCivilization() {
                        return civilization;
                    }

                    public void setCivilization(Object civilization) {
                        this.civilization = civilization;
                    }

                    public Object getGoodFaith() {
                        return goodFaith;
                    }

                    public void setGoodFaith(Object goodFaith) {
                        this.goodFaith = goodFaith;
                    }

                    public int getRecomHasOpen() {
                        return recomHasOpen;
                    }

                    public void setRecomHasOpen(int recomHasOpen) {
                        this.recomHasOpen = recomHasOpen;
                    }

                    public int getHasRedHeart() {
                        return hasRedHeart;
                    }

                    public void setHasRedHeart(int hasRedHeart) {
                        this.hasRedHeart = hasRedHeart;
                    }

                    public int getHasSendMessage() {
                        return hasSendMessage;
                    }

                    public void setHasSendMessage(int hasSendMessage) {
                        this.hasSendMessage = hasSendMessage;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    /**
                     * Returns whatever was stored; the declared type gives no hint whether it is
                     * text or a number.
                     */
                    public Object getBoxCardId() {
                        return boxCardId;
                    }

                    public void setBoxCardId(Object boxCardId) {
                        this.boxCardId = boxCardId;
                    }

                    public Object getBoxCardType() {
                        return boxCardType;
                    }

                    public void setBoxCardType(Object boxCardType) {
                        this.boxCardType = boxCardType;
                    }

                    public Object getBoxCardImage() {
                        return boxCardImage;
                    }

                    public void setBoxCardImage(Object boxCardImage) {
                        this.boxCardImage = boxCardImage;
                    }

                    public int getAddFriendHasAgree() {
                        return addFriendHasAgree;
                    }

                    public void setAddFriendHasAgree(int addFriendHasAgree) {
                        this.addFriendHasAgree = addFriendHasAgree;
                    }

                    public int getAddFriendAsStranger() {
                        return addFriendAsStranger;
                    }

                    public void setAddFriendAsStranger(int addFriendAsStranger) {
                        this.addFriendAsStranger = addFriendAsStranger;
                    }

                    public int getAddAllowAll() {
                        return addAllowAll;
                    }

                    public void setAddAllowAll(int addAllowAll) {
                        this.addAllowAll = addAllowAll;
                    }

                    public int getAddAllowCardBox() {
                        return addAllowCardBox;
                    }

                    public void setAddAllowCardBox(int addAllowCardBox) {
                        this.addAllowCardBox = addAllowCardBox;
                    }

                    public int getAddAllowSecretBox() {
                        return addAllowSecretBox;
                    }

                    public void setAddAllowSecretBox(int addAllowSecretBox) {
                        this.addAllowSecretBox = addAllowSecretBox;
                    }

                    public int getAcceptMessageFriend() {
                        return acceptMessageFriend;
                    }

                    public void setAcceptMessageFriend(int acceptMessageFriend) {
                        this.acceptMessageFriend = acceptMessageFriend;
                    }

                    public int getAcceptMessageAll() {
                        return acceptMessageAll;
                    }

                    public void setAcceptMessageAll(int acceptMessageAll) {
                        this.acceptMessageAll = acceptMessageAll;
                    }

                    public int getAcceptMessageFunction() {
                        return acceptMessageFunction;
                    }

                    public void setAcceptMessageFunction(int acceptMessageFunction) {
                        this.acceptMessageFunction = acceptMessageFunction;
                    }

                    public int getMessageBoxFriend() {
                        return messageBoxFriend;
                    }

                    public void setMessageBoxFriend(int messageBoxFriend) {
                        this.messageBoxFriend = messageBoxFriend;
                    }

                    public int getMessageBoxAll() {
                        return messageBoxAll;
                    }

                    public void setMessageBoxAll(int messageBoxAll) {
                        this.messageBoxAll = messageBoxAll;
                    }

                    public int getMessageBoxFunction() {
                        return messageBoxFunction;
                    }

                    public void setMessageBoxFunction(int messageBoxFunction) {
                        this.messageBoxFunction = messageBoxFunction;
                    }

                    public int getMessageBoxFunctionExcept() {
                        return messageBoxFunctionExcept;
                    }

                    public void setMessageBoxFunctionExcept(int messageBoxFunctionExcept) {
                        this.messageBoxFunctionExcept = messageBoxFunctionExcept;
                    }

                    /**
                     * Returns the stored Object as is; nothing here parses or splits it.
                     */
                    public Object getInterestPoint() {
                        return interestPoint;
                    }

                    public void setInterestPoint(Object interestPoint) {
                        this.interestPoint = interestPoint;
                    }

                    public Object getGoal() {
                        return goal;
                    }

                    public void setGoal(Object goal) {
                        this.goal = goal;
                    }

                    public int getHasAddFriendButton() {
                        return hasAddFriendButton;
                    }

                    public void setHasAddFriendButton(int hasAddFriendButton) {
                        this.hasAddFriendButton = hasAddFriendButton;
                    }

                    public int getHasFriend() {
                        return hasFriend;
                    }

                    public void setHasFriend(int hasFriend) {
                        this.hasFriend = hasFriend;
                    }

                    public int getHasFollow() {
                        return hasFollow;
                    }

                    public void setHasFollow(int hasFollow) {
                        this.hasFollow = hasFollow;
                    }

                    public int getHasFans() {
                        return hasFans;
                    }

                    public void setHasFans(int hasFans) {
                        this.hasFans = hasFans;
                    }

                    public int getHasSubscribe() {
                        return hasSubscribe;
                    }

                    public void setHasSubscribe(int hasSubscribe) {
                        this.hasSubscribe = hasSubscribe;
                    }

                    public int getHasFriendHide() {
                        return hasFriendHide;
                    }

                    public void setHasFriendHide(int hasFriendHide) {
                        this.hasFriendHide = hasFriendHide;
                    }

                    public int getHasFriendOften() {
                        return hasFriendOften;
                    }

                    public void setHasFriendOften(int hasFriendOften) {
                        this.hasFriendOften = hasFriendOften;
                    }

                    /**
                     * Returns an Object, so string operations require a type check and cast first.
                     */
                    public Object getRemarkName() {
                        return remarkName;
                    }

                    public void setRemarkName(Object remarkName) {
                        this.remarkName = remarkName;
                    }

                    public Object getBothLike() {
                        return bothLike;
                    }

                    public void setBothLike(Object bothLike) {
                        this.bothLike = bothLike;
                    }

                    public Object getFilms() {
                        return films;
                    }

                    public void setFilms(Object films) {
                        this.films = films;
                    }

                    public int getHasBlack() {
                        return hasBlack;
                    }

                    public void setHasBlack(int hasBlack) {
                        this.hasBlack = hasBlack;
                    }

                    public int getHasMeaFollow() {
                        return hasMeaFollow;
                    }

                    public void setHasMeaFollow(int hasMeaFollow) {
                        this.hasMeaFollow = hasMeaFollow;
                    }

                    /**
                     * Unlike ContentBeanX.getCardExp, this returns an Object that may be null;
                     * code reading both sides must branch on the type.
                     */
                    public Object getCardExp() {
                        return cardExp;
                    }

                    public void setCardExp(Object cardExp) {
                        this.cardExp = cardExp;
                    }

                    /**
                     * cardLevel is an int on both sides, so it reads 0 when absent.
                     */
                    public int getCardLevel() {
                        return cardLevel;
                    }

                    public void setCardLevel(int cardLevel) {
                        this.cardLevel = cardLevel;
                    }

                    public int getHasInMapGroup() {
                        return hasInMapGroup;
                    }

                    public void setHasInMapGroup(int hasInMapGroup) {
                        this.hasInMapGroup = hasInMapGroup;
                    }

                    public int getHasHide() {
                        return hasHide;
                    }

                    public void setHasHide(int hasHide) {
                        this.hasHide = hasHide;
                    }

                    public int getHasVip() {
                        return hasVip;
                    }

                    public void setHasVip(int hasVip) {
                        this.hasVip = hasVip;
                    }

                    public int getHasMedia() {
                        return hasMedia;
                    }

                    public void setHasMedia(int hasMedia) {
                        this.hasMedia = hasMedia;
                    }

                    /**
                     * The wildcard result allows only reading elements as Object, e.g. for (Object
                     * badge : getMeaBadges()), after a null check on the list itself.
                     */
                    public List<?> getMeaBadges() {
                        return meaBadges;
                    }

                    /**
                     * Accepts a list of any element type, for example a List<String> or a
                     * List<Integer>, and stores that same list without copying.
                     */
                    public void setMeaBadges(List<?> meaBadges) {
                        this.meaBadges = meaBadges;
                    }

                    public List<?> getPeopleType() {
                        return peopleType;
                    }

                    /**
                     * Stores the reference given; later changes to the caller's list show through
                     * getPeopleType.
                     */
                    public void setPeopleType(List<?> peopleType) {
                        this.peopleType = peopleType;
                    }
                }
            }

            /**
             * Mirrors FromBean with a type string and a content field, but content is a
             * ContentBeanX. Because the classes differ, getFrom().getContent() and
             * getTo().getContent() return unrelated types.
             */
            public static class ToBean {
                private String type;
                private ContentBeanX content;

                /**
                 * Returns the free-form type string; like FromBean, it is not checked against the
                 * content.
                 */
                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Returns the stored ContentBeanX reference, or null if setContent was never
                 * called.
                 */
                public ContentBeanX getContent() {
                    return content;
                }

                public void setContent(ContentBeanX content) {
                    this.content = content;
                }

                /**
                 * The to side's content record. It overlaps ContentBean in many field names but
                 * differs in both fields and types: position is a String instead of province, city
                 * and district; cardExp is an int rather than an Object; and it adds search,
                 * follow, fans, card-box and secret-box flags while dropping several ContentBean
                 * fields.
                 */
                public static class ContentBeanX {
                    private String id;
                    private int cardType;
                    private String userId;
                    private Object sex;
                    private int sexHasShow;
                    private Object age;
                    private int ageHasShow;
                    private String nickName;
                    /**
                     * nickNameHasSearch exists only on this side and reads 0 when never set.
                     */
                    private int nickNameHasSearch;
                    private String headImage;
                    private String backImage;
                    private String signature;
                    /**
                     * A single String in place of ContentBean's three Object location fields;
                     * positionHasShow is the separate int flag beside it.
                     */
                    private String position;
                    private int positionHasShow;
                    private int addFriendHasAgree;
                    /**
                     * followHasAgree has no counterpart in ContentBean.
                     */
                    private int followHasAgree;
                    private int addAllowAll;
                    /**
                     * addAllowFans and addAllowFollow exist only here, alongside the addAllowAll,
                     * addAllowCardBox and addAllowSecretBox flags shared with ContentBean.
                     */
                    private int addAllowFans;
                    private int addAllowFollow;
                    private int addAllowCardBox;
                    private int addAllowSecretBox;
                    private int acceptMessageFriend;
                    private int acceptMessageAll;
                    /**
                     * These four acceptMessage flags exist only here; acceptMessageFriend and
                     * acceptMessageAll above are shared with ContentBean.
                     */
                    private int acceptMessageFans;
                    private int acceptMessageFollow;
                    private int acceptMessageCardBox;
                    private int acceptMessageSecretBox;
                    private int messageBoxAll;
                    /**
                     * Only on this side; ContentBean's message-box flags are named differently
                     * apart from messageBoxAll.
                     */
                    private int messageBoxNotFriend;
                    private Object remarkName;
                    private int hasAddFriendButton;
                    private int hasFriend;
                    private int hasFollow;
                    private int hasFans;
                    private int hasSubscribe;
                    /**
                     * hasSendMessage is an int on both sides, defaulting to 0.
                     */
                    private int hasSendMessage;
                    private int hasFriendHide;
                    private int hasFriendOften;
                    private String createTime;
                    private String updateTime;
                    /**
                     * Object-typed and only present here, so its runtime type must be checked
                     * before use.
                     */
                    private Object bindCards;
                    private Object films;
                    private int hasBlack;
                    private int hasMeaFollow;
                    /**
                     * An int here, so it reads 0 rather than null when absent, unlike
                     * ContentBean.cardExp, which is an Object.
                     */
                    private int cardExp;
                    private int cardLevel;
                    private int hasInMapGroup;
                    /**
                     * cardBoxs is Object-typed and exists only on this side.
                     */
                    private Object cardBoxs;
                    private int hasVip;
                    private int hasMedia;
                    /**
                     * Same wildcard rule as in ContentBean: elements read as Object, and only null
                     * can be added through this reference.
                     */
                    private List<?> meaBadges;
                    private List<?> peopleType;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public int getCardType() {
                        return cardType;
                    }

                    public void setCardType(int cardType) {
                        this.cardType = cardType;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
                    }

                    public Object getSex() {
                        return sex;
                    }

                    public void setSex(Object sex) {
                        this.sex = sex;
                    }

                    public int getSexHasShow() {
                        return sexHasShow;
                    }

                    public void setSexHasShow(int sexHasShow) {
                        this.sexHasShow = sexHasShow;
                    }

                    public Object getAge() {
                        return age;
                    }

                    public void setAge(Object age) {
                        this.age = age;
                    }

                    public int getAgeHasShow() {
                        return ageHasShow;
                    }

                    public void setAgeHasShow(int ageHasShow) {
                        this.ageHasShow = ageHasShow;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    /**
                     * Returns 0 when never set, which cannot be told apart from an explicit 0.
                     */
                    public int getNickNameHasSearch() {
                        return nickNameHasSearch;
                    }

                    public void setNickNameHasSearch(int nickNameHasSearch) {
                        this.nickNameHasSearch = nickNameHasSearch;
                    }

                    public String getHeadImage() {
                        return headImage;
                    }

                    public void setHeadImage(String headImage) {
                        this.headImage = headImage;
                    }

                    public String getBackImage() {
                        return backImage;
                    }

                    public void setBackImage(String backImage) {
                        this.backImage = backImage;
                    }

                    public String getSignature() {
                        return signature;
                    }

                    public void setSignature(String signature) {
                        this.signature = signature;
                    }

                    /**
                     * Returns a String or null; ContentBean has no such getter, so location
                     * display code must branch on which side it reads.
                     */
                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public int getPositionHasShow() {
                        return positionHasShow;
                    }

                    public void setPositionHasShow(int positionHasShow) {
                        this.positionHasShow = positionHasShow;
                    }

                    public int getAddFriendHasAgree() {
                        return addFriendHasAgree;
                    }

                    public void setAddFriendHasAgree(int addFriendHasAgree) {
                        this.addFriendHasAgree = addFriendHasAgree;
                    }

                    /**
                     * Returns the int flag as stored; its meaning is defined by callers.
                     */
                    public int getFollowHasAgree() {
                        return followHasAgree;
                    }

                    public void setFollowHasAgree(int followHasAgree) {
                        this.followHasAgree = followHasAgree;
                    }

                    public int getAddAllowAll() {
                        return addAllowAll;
                    }

                    public void setAddAllowAll(int addAllowAll) {
                        this.addAllowAll = addAllowAll;
                    }

                    public int getAddAllowFans() {
                        return addAllowFans;
                    }

                    public void setAddAllowFans(int addAllowFans) {
                        this.addAllowFans = addAllowFans;
                    }

                    public int getAddAllowFollow() {
                        return addAllowFollow;
                    }

                    public void setAddAllowFollow(int addAllowFollow) {
                        this.addAllowFollow = addAllowFollow;
                    }

                    public int getAddAllowCardBox() {
                        return addAllowCardBox;
                    }

                    public void setAddAllowCardBox(int addAllowCardBox) {
                        this.addAllowCardBox = addAllowCardBox;
                    }

                    public int getAddAllowSecretBox() {
                        return addAllowSecretBox;
                    }

                    public void setAddAllowSecretBox(int addAllowSecretBox) {
                        this.addAllowSecretBox = addAllowSecretBox;
                    }

                    public int getAcceptMessageFriend() {
                        return acceptMessageFriend;
                    }

                    public void setAcceptMessageFriend(int acceptMessageFriend) {
                        this.acceptMessageFriend = acceptMessageFriend;
                    }

                    public int getAcceptMessageAll() {
                        return acceptMessageAll;
                    }

                    public void setAcceptMessageAll(int acceptMessageAll) {
                        this.acceptMessageAll = acceptMessageAll;
                    }

                    public int getAcceptMessageFans() {
                        return acceptMessageFans;
                    }

                    public void setAcceptMessageFans(int acceptMessageFans) {
                        this.acceptMessageFans = acceptMessageFans;
                    }

                    public int getAcceptMessageFollow() {
                        return acceptMessageFollow;
                    }

                    public void setAcceptMessageFollow(int acceptMessageFollow) {
                        this.acceptMessageFollow = acceptMessageFollow;
                    }

                    public int getAcceptMessageCardBox() {
                        return acceptMessageCardBox;
                    }

                    public void setAcceptMessageCardBox(int acceptMessageCardBox) {
                        this.acceptMessageCardBox = acceptMessageCardBox;
                    }

                    public int getAcceptMessageSecretBox() {
                        return acceptMessageSecretBox;
                    }

                    public void setAcceptMessageSecretBox(int acceptMessageSecretBox) {
                        this.acceptMessageSecretBox = acceptMessageSecretBox;
                    }

                    public int getMessageBoxAll() {
                        return messageBoxAll;
                    }

                    public void setMessageBoxAll(int messageBoxAll) {
                        this.messageBoxAll = messageBoxAll;
                    }

                    /**
                     * Returns 0 when never set.
                     */
                    public int getMessageBoxNotFriend() {
                        return messageBoxNotFriend;
                    }

                    public void setMessageBoxNotFriend(int messageBoxNotFriend) {
                        this.messageBoxNotFriend = messageBoxNotFriend;
                    }

                    /**
                     * Returns an Object, matching ContentBean.getRemarkName, so the same type
                     * check applies on both sides.
                     */
                    public Object getRemarkName() {
                        return remarkName;
                    }

                    public void setRemarkName(Object remarkName) {
                        this.remarkName = remarkName;
                    }

                    public int getHasAddFriendButton() {
                        return hasAddFriendButton;
                    }

                    public void setHasAddFriendButton(int hasAddFriendButton) {
                        this.hasAddFriendButton = hasAddFriendButton;
                    }

                    public int getHasFriend() {
                        return hasFriend;
                    }

                    public void setHasFriend(int hasFriend) {
                        this.hasFriend = hasFriend;
                    }

                    public int getHasFollow() {
                        return hasFollow;
                    }

                    public void setHasFollow(int hasFollow) {
                        this.hasFollow = hasFollow;
                    }

                    public int getHasFans() {
                        return hasFans;
                    }

                    public void setHasFans(int hasFans) {
                        this.hasFans = hasFans;
                    }

                    public int getHasSubscribe() {
                        return hasSubscribe;
                    }

                    public void setHasSubscribe(int hasSubscribe) {
                        this.hasSubscribe = hasSubscribe;
                    }

                    public int getHasSendMessage() {
                        return hasSendMessage;
                    }

                    public void setHasSendMessage(int hasSendMessage) {
                        this.hasSendMessage = hasSendMessage;
                    }

                    public int getHasFriendHide() {
                        return hasFriendHide;
                    }

                    public void setHasFriendHide(int hasFriendHide) {
                        this.hasFriendHide = hasFriendHide;
                    }

                    public int getHasFriendOften() {
                        return hasFriendOften;
                    }

                    public void setHasFriendOften(int hasFriendOften) {
                        this.hasFriendOften = hasFriendOften;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    /**
                     * Returns whatever was stored, possibly null; no element type is declared.
                     */
                    public Object getBindCards() {
                        return bindCards;
                    }

                    public void setBindCards(Object bindCards) {
                        this.bindCards = bindCards;
                    }

                    public Object getFilms() {
                        return films;
                    }

                    public void setFilms(Object films) {
                        this.films = films;
                    }

                    public int getHasBlack() {
                        return hasBlack;
                    }

                    public void setHasBlack(int hasBlack) {
                        this.hasBlack = hasBlack;
                    }

                    public int getHasMeaFollow() {
                        return hasMeaFollow;
                    }

                    public void setHasMeaFollow(int hasMeaFollow) {
                        this.hasMeaFollow = hasMeaFollow;
                    }

                    /**
                     * Returns a primitive int, so unlike ContentBean.getCardExp it never returns
                     * null, and an unset value appears as 0.
                     */
                    public int getCardExp() {
                        return cardExp;
                    }

                    /**
                     * Takes an int, so a ContentBean's Object cardExp must be converted, for
                     * example from a Number via intValue(), before being passed here.
                     */
                    public void setCardExp(int cardExp) {
                        this.cardExp = cardExp;
                    }

                    public int getCardLevel() {
                        return cardLevel;
                    }

                    public void setCardLevel(int cardLevel) {
                        this.cardLevel = cardLevel;
                    }

                    public int getHasInMapGroup() {
                        return hasInMapGroup;
                    }

                    public void setHasInMapGroup(int hasInMapGroup) {
                        this.hasInMapGroup = hasInMapGroup;
                    }

                    /**
                     * Object-typed, so callers must check the runtime type before casting.
                     */
                    public Object getCardBoxs() {
                        return cardBoxs;
                    }

                    public void setCardBoxs(Object cardBoxs) {
                        this.cardBoxs = cardBoxs;
                    }

                    public int getHasVip() {
                        return hasVip;
                    }

                    public void setHasVip(int hasVip) {
                        this.hasVip = hasVip;
                    }

                    public int getHasMedia() {
                        return hasMedia;
                    }

                    public void setHasMedia(int hasMedia) {
                        this.hasMedia = hasMedia;
                    }

                    /**
                     * Returns the stored wildcard list, which is null until set; iterate it only
                     * after a null check.
                     */
                    public List<?> getMeaBadges() {
                        return meaBadges;
                    }

                    public void setMeaBadges(List<?> meaBadges) {
                        this.meaBadges = meaBadges;
                    }

                    /**
                     * Returns the same list reference that was stored, so changes made through it
                     * are shared.
                     */
                    public List<?> getPeopleType() {
                        return peopleType;
                    }

                    /**
                     * Stores any list, of any element type, by reference without copying.
                     */
                    public void setPeopleType(List<?> peopleType) {
                        this.peopleType = peopleType;
                    }
                }
            }
        }
    }
}
