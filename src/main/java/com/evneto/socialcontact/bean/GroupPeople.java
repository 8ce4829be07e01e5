package com.evneto.socialcontact.bean;

/**
 * The current user's membership in a map group (GroupIndexData.currentPeople). No caller reads a
 * member yet.
 */
public class GroupPeople {
}
