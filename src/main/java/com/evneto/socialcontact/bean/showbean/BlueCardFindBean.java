package com.evneto.socialcontact.bean.showbean;

import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;

/**
 * The blue card search's reply (blueCardES/search) as the make-friends search reads it.
 */
public class BlueCardFindBean extends BlueScreenBean {
}
