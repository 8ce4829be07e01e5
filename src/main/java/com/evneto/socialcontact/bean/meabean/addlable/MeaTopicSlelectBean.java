package com.evneto.socialcontact.bean.meabean.addlable;

import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;

/**
 * A page of a section's posts: the same page as the hot posts.
 */
public class MeaTopicSlelectBean extends HotspotBean {
}
