/*
 * Holds the relative paths of the app's server endpoints as string constants, one constant per
 * request, grouped loosely by feature: cards, messaging and contacts, wallet, dynamics, dates,
 * groups and pink-card rooms. Request code combines a path with a base address and its own
 * parameters. Most values end in "?", so a query such as "a=1&b=2" can be appended directly.
 * Others carry no "?" or start with "/", and the calling code must handle both forms. Several
 * constants share the same path under different names.
 */
package com.evneto.tool.api;

/**
 * Every field here is implicitly public static final. Each is a compile-time String constant, so
 * javac copies the literal into every class that reads it. After changing a value, those classes
 * must be recompiled or they keep the old path.
 */
public interface Api {
    /**
     * The trailing "?" is part of the value, so callers append only the "key=value" pairs. Writing
     * another "?" before them would put a stray "?" into the query.
     */
    String register_url = "register/insert?";//注册
    String Login_Url = "login?";//登录
    String My_Fans_Url = "film/selectMyFans?";// 我的粉丝页面
    String Experience_Url = "blueCardExperience/findByBlueCardId?";// 工作经历请求
    String Message_Url = "imConversation/findConversation?"; //消息界面
    String Privacy_box_Url = "secretBox/selectCards?";    //跳转至私密夹界面
    String Upname_Url = "blueCard/update?";   //详情修改BlueCard
    String MeaUpDate_Url = "mea/update?";   //修改详情
    String Pay_Attention_Url = "followRequest/insert?";   //关注申请请求
    String Calling_Cord_Url = "cardBox/selectCards?";       //请求喊你来界面
    String Consent_Url = "imContactRequest/hasAgree?";     //请求同意
    String Privacy_Show_Url = "secretBox/select?";      //私密夹界面
    String Calling_Show_Url = "cardBox/select?";    //喊你来界面
    String Create_message_Url = "imConversation/insert?";    //创建消息界面
    String Attention_Cord_Url = "followRequest/selectCardsAsTop?";    //关注请求界面
    String Attention_Delete_Url = "followRequest/delete?";    //关注请求ITEM删除
    String Attention_Show_Url = "followRequest/selectByCardId?";   //关注请求条目点击后详情界面
    String Attention_concurnaysay_Url = "followRequest/hasAgree?";     //关注请求条目点击后的同意请求
    String Calling_Cord_DeleteUrl = "cardBox/delete?";       //喊你来界面删除
    String Calling_Cord_SearchUrl = "cardBox/search?";//喊你来搜索界面
    String Attention_Cord_Clean_Url = "followRequest/clean?";    //关注请求一键清空
    String Mea_RegionSearch_Url = "mea/meaFilters?";    //约会条件筛选
    String NoReadNum_Url = "imMessage/noReadNum?";    //条目新增未读数字
    /**
     * Unlike most neighbours this path has no trailing "?". Appending "k=v" straight onto it would
     * change the path itself instead of adding a query, so callers must add "?" themselves or send
     * the parameters another way.
     */
    String RongYMessage_Url = "imMessage/privateMessage";    //IM修改后消息获取接口
    String Get_Friend_Url = "imContact/findContact?";    //查看联系人
    String Get_Friend_Clean_Url = "imContactRequest/clean?"; //一键忽略好友申请
    String Message_Delete_Url = "imConversation/delete?";    //条目删除
    String Message_top_Url = "imConversation/top?";    //置顶或取消置顶
    /**
     * This path has no "?" either, so it does not follow the append-a-query pattern used by the
     * lines around it.
     */
    String Message_NoDisturb_Url = "imMessageBox/notDisturb";//消息免打扰
    String Get_Friend_Delete_Url = "imContactRequest/deleteOne?";//一键删除好友申请
    String Add_Delete_Url = "imContact/delete?";//点击item取消好友
    String ImConversation_ResetFlag_Url = "imConversation/resetFlag?";
    String Add_IMLinkManDelete_Url = "iMOftenContact/deleteOftenContact?";//从点击常用联系人界面中删除
    String Hide_Friend_Url = "imContact/hide?";//获取隐藏的好友
    String Hide_Cancel_Friend_Url = "imContact/hideCancel?";//隐藏界面展示item取消隐藏
    /**
     * This path is identical to Add_Linkman_Url below. A change to one leaves callers of the other
     * on the old value, so the two constants need to be edited together.
     */
    String Add_IMLinkMan_Url = "iMOftenContact/insertOftenContact?";
    String Add_Linkman_Url = "iMOftenContact/insertOftenContact?";//添加常用联系人从Item处
    String GET_Linkman_Url = "iMOftenContact/findOftenContact?";//获取常用联系人
    String Add_DirectLinkMan_Url = "imContactRequest/juestInsertContact?";//直接添加好友
    String Friend_Requestage_Url = "imContactRequest/selectByToCardId?";//查看好友验证
    String Add_Friend_Url = "imContactRequest/insert?";//申请添加好友
    String Search_Friend_Url = "imContactRequest/searchContact?";//添加好友界面条目搜索
    String Friend_Cord_Url = "imContactRequest/selectToCardIds?";//添加好友条目(我向别人发出的添加申请)
    String Query_Card_Url = "imContact/findContactByNickName?";
    String Hide_Friend_Buttomls_Card_Url = "imContact/hideBottomls?";
    String Hide_Friend_Topls_Card_Url = "imContact/hideTopls?";
    /**
     * This path begins with "/" and ends with "?". Joined to a base that already ends in "/", the
     * result has "//" in the path unless the joining code trims one.
     */
    String NOTICE_NUM = "/system/noticeRecord/smallBellCount?";//最新通知
    String NOTICE_RECORD_COUNT = "/system/noticeRecord/requestCount?";
    /**
     * The two clear-count paths have no leading "/" and no "?", while the two count paths just
     * above have both. Each group needs the joining and parameter handling that matches its form.
     */
    String CLEAR_REQUEST_NOTICE = "system/noticeRecord/followRequestCountClean";
    String CLEAR_FRIEDN_NOTICE = "system/noticeRecord/friendRequestCountClean";
    //钱包
    String User_NoticeSetls_Url = "user/noticeSetls?";
    /**
     * This path is the write counterpart of User_NoticeSetls_Url above; both live under the same
     * "user/" prefix.
     */
    String User_UpDateNoticeSetls_Url = "user/updateNoticeSetls?";//修改消息通知设置
    String Wallet_Url = "user/userWallet/get?";
    String UserWalletRecord_LsDetail = "user/userWalletRecord/getDetail?";//查询钱包转账记录
    /**
     * This path equals BindAlipay_phone at the end of the file except for the leading "/" and the
     * trailing "?". They resolve to the same endpoint only if the joining code normalises both
     * differences.
     */
    String BIND_ALIPAY = "/user/bindAlipayAccount";//绑定支付宝账号
    String UserWalletRecord_Ls = "user/userWalletRecord/ls?";
    String BlueCardSroll_Url = "blueCard/changeCard?";      //电子名片切换请求  蓝色
    String OrangeCardSroll_Url = "orangeCard/changeCard?";//橙色名片
    String Orange_UpDate_Url = "orangeCard/update?";//橙卡修改请求
    String Orange_FindDetail_Url = "orangeCard/findDetail?";//橙色请求
    /**
     * This path is the same as BLUE_CARD_DETAIL on the next line except for the trailing "?". Pick
     * by whether the caller appends a query string or not.
     */
    String Blue_Depart_Url = "blueCard/findOtherDetail?";
    String BLUE_CARD_DETAIL = "blueCard/findOtherDetail";
    /**
     * Despite the name, the value is the orange-card update path. It is identical to UpdataOrange
     * below and differs from Orange_UpDate_Url only by the "?".
     */
    String Blue_Delete_Url = "orangeCard/update";
    String Blue_recommend_Url = "blueCardES/recommend?";//蓝卡推荐
    String Blue_RecommendX_Url = "blueCardES/recommendX?";//蓝卡推荐X
    String Blue_search_Url = "blueCardES/search?";//蓝卡搜索
    String BlueCard_Url = "blueCard/findDetail?";//蓝卡详情
    String Film_Updata_Url = "film/update?";
    String UpdataOrange = "orangeCard/update";
    String Privacy_Delete_Url = "secretBox/delete?";
    String Privacy_Search_Url = "secretBox/search?";
    String Perform_Subscription_Url = "subscribe/subscribe?";//订阅
    String My_Subscription_Who_Url = "subscribe/mySubscribeDetailAsTop?";//我的订阅  头部View请求
    String My_SubscriptionShow_Url = "subscribe/mySubscribeDetail?";//我的订阅
    String Film_Show_Url = "film/hideFilms?";
    String UpdateSetPassword_Url = "user/updatePassword?";
    String PINKE_NOLIKE = "pinkCardES/makeFriendBlackHeart";
    String Set_accountBindCard_Search_Url = "accountBindCard/search?";
    String remarkCard_url = "user/remarkCardName?";
    //积分
    String UserWallet_CashOut = "user/userWallet/cashOut?";//积分提现
    String Set_accountBindCard_bind = "accountBindCard/bind?";
    String Goods_RecordCountGetCount_Url = "goods/recordCount/getCount?";
    String Film_Url = "film/selectByUserId?";
    //获取当前用户信息
    String User_Url = "user/findCards?";
    String User_Update = "user/update?";
    String User_Hide_Card = "user/hideCard?";
    String User_Hide_CardIs = "user/hideCardls?";
    String User_CanCelHide_Card = "user/cancelHideCard?";
    /**
     * This is the same path as MOMENT_COMMENT further down, except that one starts with "/". Keep
     * both in step if the endpoint moves.
     */
    String Dynamic_All_Comment = "dynamicComment/selects?";//获取所有评论
    String Dynamic_SelectHotDynamic_Url = "dynamic/selectHotDynamic?";    //热门动态
    String Pink_Url = "pinkCardES/recommend?";//粉卡推荐请求
    /**
     * The like and unlike paths for a dynamic are split: this one carries "?", while
     * Dynamic_like_cancle below does not.
     */
    String Dynamic_like_Url = "dynamic/like?";//动态点赞
    String Dynamic_Privite_Comment = "dynamicComment/secretComment";
    /**
     * This path and Dynamic_Like two lines down are the comment-level like pair. They sit under
     * "dynamicComment/", separate from the dynamic-level pair under "dynamic/".
     */
    String Dynamic_Cancle_Like = "dynamicComment/nolike";//动态评论取消点赞
    String Dynamic_Comment = "dynamicComment/insert";//动态评论添加
    String Dynamic_Like = "dynamicComment/like";//动态评论点赞
    String Dynmiac_Three_Comment = "dynamicComment/selectReplys?";//动态三条评论
    String Dynamic_like_cancle = "dynamic/noLike";
    String Dynamic_Insert_Url = "dynamic/insert?";    //动态添加
    String Dynamic_User_Card = "dynamic/selectPersonDynamicRoll?";
    String Green_Updata_Url = "greenCard/update?";//绿色卡片修改
    String Green_detail_Url = "greenCard/findDetail?";//绿色名片个人详请
    String Experience_Update_Url = "blueCardExperience/delete?";
    String GoShopping_Url = "goods/selectByType";//购物
    String GoShopping_Order_Url = "goods/goodsOrder/insert?";
    String Experience_Hide_Url = "blueCardExperience/hide?";    //工作经历隐藏
    String Experience_CacelHide_Url = "blueCardExperience/cacelHide?";    //工作经历取消隐藏
    /**
     * The three pink-card recommendation paths share the "pinkCardES/" prefix with Pink_Url above.
     * Only the last segment differs.
     */
    String Pink_Recommend_redHreart_Url = "pinkCardES/makeFriendRedHeart?";//校花校草演示 点击喜欢请求
    String Pink_Recommend_ReturnOne_Url = "pinkCardES/returnOne?";        //校花校草演示 点击喜欢；  不喜欢
    String Pink_Recommend_multiterm_Url = "pinkCardES/recommendLs?";    //校花校草演示 点击通页；
    String My_Mea_Url = "mea/myMea?";    //约会详情
    String School_URL = "schoolPart/searchSchool";    //搜索学校
    /**
     * This path has a leading "/" and no "?", one of several forms mixed in this group.
     */
    String SINGLE_USER = "/imConversation/singleChatls";
    //校花校草
    String MEA_COMMENT_CEL = "mea/meaDynamicNotice/cleanNotice";//清空未读消息
    String MEA_COMMENT_DEL = "mea/meaDynamicNotice/deleteNotice";//删除
    String MEA_COMMENT_LIST = "mea/meaDynamicNotice/commentReplyNotice";//评论消息列表
    String MEA_NOTICE_CLEAR = "mea/meaDynamicNotice/cleanCount";//清楚所有消息
    String MEA_DYNAMIC_SELECT = "mea/meaDynamic/selectQualityMeas";//获取消息
    String MESSAGE_MEA_PUSH = "mea/meaPlus/ls?";
    String MEA_PUSH_CLEAR = "mea/meaPlus/clean";//清空列表
    String MEA_PUSH_DEL = "mea/meaPlus/deletePlusUser";//删除当前item
    String MEA_NAME = "mea/verifyNickname";//查看昵称是否存在
    String MEA_PUSH_SAVE = "mea/meaPlus/save";//保存
    String MEA_PUSH = "mea/meaPlus/meaPlusls?";//筛选列表
    String MEA_PUSHDEL = "mea/meaPlus/delete";//删除当前
    String MEA_COMMENT = "mea/meaDynamicComment/selectComments";
    /**
     * This path is the same as Mea_Dynamic_DotLike_Url without the trailing "?". MEA_NOLIKE and
     * Mea_Dynamic_NoLike_Url pair the same way.
     */
    String MEA_LIKE = "mea/meaDynamic/like";
    String MEA_CARD = "mea/cardsCanComingls";
    String MEA_NOLIKE = "mea/meaDynamic/noLike";
    String MEA_DYNAMIC_UPDATA = "mea/meaDynamic/update";
    /**
     * The date-comment paths from here to COMMENT_REPLAY_LIST start with "/", while MEA_COMMENT
     * above does not, although both sit under "mea/meaDynamicComment/".
     */
    String MEA_COMMENTE_DREPLY = "/mea/meaDynamicComment/insert";
    String COMMENT_LIKE = "/mea/meaDynamicComment/like";//约会评论点赞
    String COMMENT_NO_LIKE = "/mea/meaDynamicComment/noLike";//约会评论取消点赞
    String COMMENT_REPLAY_LIST = "/mea/meaDynamicComment/selectReplys";//约会评论回复列表
    String COMMNET_COUNT = "mea/meaDynamicNotice/getCount";
    /**
     * This clear path has no leading "/", yet MEA_REQUEST_COUNT_CLEAR two lines below does, though
     * both are under "system/noticeRecord/".
     */
    String MEA_PUSH_COUNT_CLEAR = "system/noticeRecord/meaPlusCountClean";
    String MEA_PUSH_SET = "/mea/meaRequest/hasAcceptPushSend";
    String MEA_REQUEST_COUNT_CLEAR = "/system/noticeRecord/meaRequestCountClean";
    String MEA_RECOMMENDS = "/mea/recommendls";
    String MEA_APPLY_CLEAR = "/mea/meaRequest/cleanRequests";
    String MEA_VIEW = "mea/meaView/selectViews";
    String MEA_SEARCH_LABEL = "/mea/searchByLabel";
    String MEA_VIEW_NAME = "mea/meaView/update";
    String MEA_UPDATA = "mea/update";

    /**
     * The trailing "?" lets the caller append the topic parameters to the query directly.
     */
    String TOPIC_MEA_LIST = "mea/meaDynamic/selectTopicDynamics?";//话题的动态列表
    //约会
    String MEA_SHARE = "mea/meaDynamic/repostIndexDynamic";//转发约会
    //意见反馈
    String FEED_BACK = "/userFeedback/save";
    //投诉
    String Complaint_Save_Url = "complaint/save?";
    //图片上传
    String Image_Url = "storage/multiUpload?";
    /**
     * This path equals DYNAMIC_PUBLISH_LIST further down without the trailing "?".
     */
    String FILM_DYNAMIC = "dynamic/selectPersonDynamic";
    String DEL_MY_FANS = "indexFollow/removeIndexFans";
    String DEL_MY_FOLLOW = "indexFollow/removeIndexFollow";

    //电影圈圈好友动态
    String DYNAMIC_FRIEND_LIST = "dynamic/selectContactDynamic?";
    //电影圈圈关注动态
    String DYNAMIC_FOLLOW_LIST = "dynamic/selectFollowDynamic?";
    //电影圈圈我的全部动态
    String DYNAMIC_MY_ALL_LIST = "dynamic/selectPersonMoreDynamic?";
    //电影圈圈发布动态
    String DYNAMIC_PUBLISH_LIST = "dynamic/selectPersonDynamic?";
    //动态点击
    String DYNAMIC_HIT = "/dynamic/hit";

    //橙卡电影
    String DEL_SUBSCRIBE = "film/subscribeDelete";
    /**
     * The three "film/" subscribe paths split into a query path with "?" (MY_SUBSCRIBE) and two
     * delete paths without it.
     */
    String MY_SUBSCRIBE = "film/selectWhoSubscribe?";
    String SUBSCRIBE_DEL = "film/subscribeReverseDelete";
    String My_FANS_SEARCH = "film/fansSearch?";
    String My_Attention_SEARCH = "film/followSearch?";
    String My_Attention_Url = "film/selectMyFollow?";//我的关注
    /**
     * The trailing "?" means the detail parameters go on the query string appended by the caller.
     */
    String Story_Time_Url = "film/selectTimeOrStoryFilmDetail?";// 橙卡剧情 时光轴 详情界面
    String Select_OrangeDetail = "film/selectIndexFilmDetail?";// 影牒详情界面
    //电影赞
    String FILM_CARD = "film/changeCardSubscribe";
    String FILM_REMARK = "user/remarkFilmName";

    //我的沙龙
    String Map_MapGroupShow = "map/mapGroup/myMapGroup?";//我群
    /**
     * The create, update and list paths for groups from here down all share the "map/mapGroup/"
     * prefix with "?". The request handling just below moves to "map/mapGroupRequest/".
     */
    String Map_CreateGroup_Url = "map/mapGroup/insert?";
    String Map_MapGroup_Update_Url = "map/mapGroup/update?";
    String Map_MapGroup_SelectLs = "map/mapGroup/selectLs?";
    String Map_MapGroup_GroupIndex = "map/mapGroup/groupIndex?";
    String Map_MapGroup_GroupIndexInsert = "map/mapGroupRequest/insert?";
    String Map_MapGroup_GroupSetupDetail = "map/mapGroup/groupSetupDetail?";
    String Map_SaveMapGroup_RedPackage = "map/mapGroup/saveMapGroupRedPackage?";
    String Map_MapGroupRequest_SelectByUserId_Url = "map/mapGroupRequest/selectByUserId?";
    String Map_MapGroupRequest_HasAgreeUrl = "map/mapGroupRequest/hasAgree?";
    String Map_MapGroupRequest_DeleteUrl = "map/mapGroupRequest/delete?";
    String Map_MapGroupRequest_CleanUrl = "map/mapGroupRequest/clean?";
    /**
     * Group invites use the "im/groupInvite/" prefix, while the map-group request paths above use
     * "map/mapGroupRequest/".
     */
    String Map_MapInvite_Is = "im/groupInvite/ls?";
    String Map_MapInvite_Delete = "im/groupInvite/delete?";
    //加群邀请
    String GROUP_ADD = "/im/groupInvite/save";
    //清沙龙
    String GROUP_APPLY_CLEAR = "/im/groupInvite/clean";
    //创建沙龙
    String CREATE_GROUP = "/map/mapGroup/insertPersonGroup";
    //从列表创建沙龙
    String GROUP_ADD_LIST = "/imContact/createGroupFromUserList";
    //沙龙简介
    String GROUP_INDEX = "map/mapGroup/groupIndex";
    //沙龙成员列表
    String GROUP_USER = "/map/mapGroupPeople/ls?";
    //删除沙龙成员
    String GROUP_DEL_USER = "/map/mapGroupPeople/delete";
    //沙龙成员回复
    String Map_MapInvite_HasAgree = "im/groupInvite/hasAgree?";
    /**
     * This path has no leading "/" and no "?". It is the only "goods/goodsRequest/" path here.
     */
    String GOSHOPPINT_APPLY = "goods/goodsRequest/save";
    //释光
    String ONLINE_LIKE = "pinkCardES/redHeart";
    /**
     * This path pairs with ONLINE_LIKE above. Both use "pinkCardES/" and neither ends in "?".
     */
    String ONLINE_NOLIKE = "pinkCardES/blackHeart";
    //撤回消息
    String RETURN_MESSAGE = "imMessage/returnMessage";
    //首页评论列表
    String MOMENT_COMMENT = "/dynamicComment/selects?";
    //首页评论回复列表
    String MOMENT_REPLY_LIST = "/dynamicComment/selectReplys?";
    //首页一级评论
    String DYNAMIC_COMMENTE_DREPLY = "/dynamicComment/insert";
    //转发
    String MOMENT_FORWAD = "/dynamic/insertBatch";
    //删除首页动态
    String MOMENT_DEL = "/dynamic/delete";
    //删除约会评论
    String COMMENT_DEL = "/mea/meaDynamicComment/delete";
    //删除首页评论
    String MOMENT_COMMENT_DEL = "/dynamicComment/deleteComment";
    //钱包流水
    String GET_WATERFALL = "/userIncome/getWaterfall?";
    //银行卡列表
    String GET_BIND = "accountBindCard/getBindTypes?";
    //清空首页红点
    String DYNAMIC_CLEAR_COUNT = "/dynamicCommentNotice/cleanCount";
    //获取首页未读消息数量
    String DYNAMIC_NOTICE_COUNT = "/dynamicCommentNotice/count?";
    //首页一级消息列表
    String DYNAMIC_REPLY = "/dynamicCommentNotice/commentReplyNotice";
    //首页清空消息列表
    String DYNAMIC_COMMENT_CLEAR = "/dynamicCommentNotice/clean";
    //首页删除消息列表
    String DYNAMIC_COMMENT_DEL = "/dynamicCommentNotice/delete";
    //设置群昵称
    String GROUP_NICK_NAME = "/imConversation/groupNickname";

    /**********************************约会*********************************/
    String Mea_ApplyRequest_InsertJuest_Url = "mea/meaRequest/insertJuest?";// 提交约请
    String Mea_Dynamic_DotLike_Url = "mea/meaDynamic/like?";// 动态点赞
    String Mea_Dynamic_NoLike_Url = "mea/meaDynamic/noLike?";// 动态取消点赞
    /**
     * The path ends in "selectQualityCards", distinct from MEA_DYNAMIC_SELECT, which ends in
     * "selectQualityMeas".
     */
    String Mea_PP_Url = "mea/meaDynamic/selectQualityCards?";// 校草校花
    String Mea_Badge_Url = "mea/meaBadge/save?";//增加徽章
    String Mea_LabelShow_Url = "mea/meaLabel/selectByMeaId?";// 查看相应约会类型标签
    /**
     * This path takes a parent id ("selectByPid") in its query, so the caller can walk a region
     * tree one level per request.
     */
    String Mea_ProvinceCityDistrict_Url = "mea/provinceCityDistrict/selectByPid?";// 新增-约会页面-全部和筛选-【查看地区】
    /**
     * Unlike Mea_PeopleManageSelect_Url on the next line, this update path has no "?".
     */
    String Mea_PeopleManage_updata = "mea/meaPeopleManage/update";
    String Mea_PeopleManageSelect_Url = "mea/meaPeopleManage/selects?";//查看约会管理
    String Mea_BeaBadgeCard_Url = "mea/meaBadgeCard/selectLs?";//查看是否已经某件卡下有此徽章
    String Mea_BeaBadgeCardUpdate_Url = "mea/meaBadgeCard/update?";//删除徽章
    String Mea_DeleteLabel_Url = "mea/meaLabel/updateById?";//根据id删除label
    String Mea_MeaPushHistory_Url = "mea/meaPushHistory/insert?";//添加约会推送记录

    /******************************************************************************************/

    String Mea_Recommend_Url = "mea/meaRecommends";//约会推荐
    String Mea_ApplyRequest_Url = "mea/meaRequest/insert?";// 申请约请
    String Mea_ApplyRequestShow_Url = "mea/meaRequest/selectRequests?";// 约会申请请求界面
    String Mea_ApplyRequestHasAgree_Url = "mea/meaRequest/hasAgree?";// 约会请求同意
    String Mea_CancelCurrentCard_Url = "mea/meaRequest/cancelCurrentCard?";// 取消某个约会
    /**
     * This path and the one above both cancel a date. They differ only by the last segment, which
     * keys the cancel on a card or on a user id.
     */
    String Mea_CancelCurrentCardUserId_Url = "mea/meaRequest/cancelCurrentUserId?";// 取消某个约会
    String Mea_meaDynamic_Insert_Url = "mea/meaDynamic/insert?";// 发布约会校花校草
    String Mea_meaDynamic_Url = "mea/meaDynamic/hit?";// 校花校草
    String Mea_Dynamic_SelectsShow_Url = "mea/meaDynamic/selects?";// 得到约会校花 校草单个 评论
    String Mea_meaDynamic_AsHot_Url = "mea/meaDynamicAsHot?";// 得到当前的约会校花校草信息
    String Mea_Dynamic_Search_Url = "mea/meaDynamic/search?";// 动态关键词搜素
    String Mea_SearchByNickName_Url = "mea/searchByNickname?";// 约会昵称查找
    String Mea_SearchMyMea_Url = "mea/searchMyMea?";// 发现界面查找myMea
    String Mea_Detail_Url = "mea/selectDetail?";//详情界面信息的填充接口
    String Mea_Label_Url = "mea/meaLabel/insert?";// 根据约会iD添加标签
    String Mea_meaShow_Url = "mea/meaView/buyView?";// 特定查询我的某约会的查看权限

    /******************************************************************************************/

    String Mea_SelectCardsWhoCanComing_Url = "mea/selectCardsWhoCanComing?";// 约会 谁可以参加
    /**
     * The group-admin and quit paths from here to DISMISS_QUIT start with "/". TALK_CLEAR after
     * them does not.
     */
    String CANCEL_ADMIN = "/map/mapGroupPeople/cancelAdmin";
    String SET_GROUP_ADMIN = "/map/mapGroupPeople/conferAdmin";
    String QUIT = "/imConversation/quit";
    String DISMISS_QUIT = "/imConversation/dismissQuit";
    String TALK_CLEAR = "imMessage/cleanMessage";
    String Pink_AddInterest_Url = "interestPoint/save?";
    String Pink_AddInterestShow_Url = "interestPoint/selectLs?";
    /**
     * This path is identical to Pink_update_Url below, so both must change together.
     */
    String Pink_Update_Url = "pinkCard/update?";
    String Pink_InterestDelete_Url = "interestPoint/delete?";//兴趣删除
    String Pink_CloseRoom_Url = "pinkCardES/closeRoom?";//查询离自己最近的未满员的房间
    String Pink_JoinRoom_Url = "pinkCardES/joinRoom?";//加入房间
    /**
     * This path equals Pink_Message_Url on the next line. Both reach the same pink-card detail
     * endpoint.
     */
    String Pink_OtherDtatail_Url = "pinkCard/findDetail?";//得到房间里的其他人卡片身份
    String Pink_Message_Url = "pinkCard/findDetail?";//粉色名片消息
    String Pink_Message_SetupDetail_Url = "pinkCard/findSetupDetail?";//粉色名片设置
    String Pink_update_Url = "pinkCard/update?";//粉色名片设置界面的更新请求
    /**
     * This path differs from Pink_PinkCardUpdate_Url only by the leading "card/" segment, so the
     * two reach different paths.
     */
    String Pink_CardProperty_Update = "card/pinkCardProperty/update?";
    String Pink_CardPropertySelect_Url = "card/pinkCardProperty/select?";
    String Pink_PinkCardUpdate_Url = "pinkCardProperty/update?";
    /**
     * Both message-box paths take their parameters from an appended query string.
     */
    String Message_NoDisturb_Show_Card_Url = "imMessageBox/notDisturbByFromCardId?";//黄卡首页免打扰条目
    String Message_NoDisturb_Above_Card_Url = "imMessageBox/findMessageBox?";//黄卡跳转至免打扰界面
    /**
     * The group-management trio here uses "imOftenGroup/" for save, list and delete, each with a
     * trailing "?".
     */
    String AddGroup_layout = "imOftenGroup/save?";//添加分组
    String AddGroupShow_layout = "imOftenGroup/ls?";//添加分组查看
    String AddGroupShow_Delete_Url = "imOftenGroup/delete?";//添加分组删除
    String SetPassword_Url = "forgetPass?";
    /**
     * Like the other values, this is relative and ends in "?", so payment parameters follow it in
     * the query string.
     */
    String Pay_Url = "ali/aliPayAndroid?";
    /**
     * This is the same endpoint as BIND_ALIPAY near the top, written without the leading "/" and
     * with a trailing "?".
     */
    String BindAlipay_phone = "user/bindAlipayAccount?";
}
