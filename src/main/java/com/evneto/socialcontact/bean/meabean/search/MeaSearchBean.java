package com.evneto.socialcontact.bean.meabean.search;

import com.evneto.socialcontact.bean.meabean.MeaRecommentSearchBean;

/**
 * A page of MEAs found by name: the same page as the region and label searches answer.
 */
public class MeaSearchBean extends MeaRecommentSearchBean {
}
