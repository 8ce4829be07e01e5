package com.evneto.tool.myview.view;

import com.evneto.socialcontact.bean.UserCodeModel;

import java.util.List;

/**
 * Receives the cards the user may act with.
 */
public interface VGetUserMoreCard {
    void setUserCardList(List<UserCodeModel> list);
}
