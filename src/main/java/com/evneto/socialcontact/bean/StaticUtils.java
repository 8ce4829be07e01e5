/*
 * Holds global String fields, all declared in one public static statement, that any class can read
 * or overwrite. Each starts null until assigned, and no access is synchronized.
 */
package com.evneto.socialcontact.bean;

public class StaticUtils {
    public static String Account,
    Phone,
    PinkPersonageId,
    OrangePersonageId,
    BluePersonageId,
    GreenPersonageId,
    userId,
    UserCardId,
    SchoolId,
    MyCordId,
    MeaViewID,
    MyMeaId,
    MyMeaLableId,
            iMGroupId,
            CityId,
            CityName,
    DistrictId,
            DistrictName,
    DeparyBlueId,//点击跳转蓝卡信息
    DeparyBlueUserId,//点击跳转蓝卡用户信息Id
    GoShopId,
            FilmId,
            GoShopType,
            PinkOtherId,//跳转其他的粉卡
            UserCardHead;



}
