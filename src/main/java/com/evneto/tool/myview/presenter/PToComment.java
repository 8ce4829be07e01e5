package com.evneto.tool.myview.presenter;

/**
 * Has no fields or methods, so an instance carries no state.
 */
public class PToComment {
}
