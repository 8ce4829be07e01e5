/*
 * Declares a public type that has no fields or methods.
 */
package com.evneto.socialcontact.bean;

public class CommentBean {
}
