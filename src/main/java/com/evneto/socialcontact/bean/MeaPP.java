package com.evneto.socialcontact.bean;

/**
 * A quality card of a MEA (mea/meaDynamic/selectQualityCards), listed by MeaPPAdapter. No caller
 * reads a member yet.
 */
public class MeaPP {
}
