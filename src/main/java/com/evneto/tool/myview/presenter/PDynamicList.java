/*
 * Declares an empty class with no fields or methods.
 */
package com.evneto.tool.myview.presenter;

public class PDynamicList {
}
