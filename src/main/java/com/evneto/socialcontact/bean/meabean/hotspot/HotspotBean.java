package com.evneto.socialcontact.bean.meabean.hotspot;

/**
 * A page of MEA hotspot records.
 */
public class HotspotBean {

    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
