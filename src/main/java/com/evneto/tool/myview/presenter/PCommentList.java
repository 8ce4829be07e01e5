/*
 * Turns a comment-list JSON response into a HashMap with the keys "mResult" (0 or 1), "pages" and
 * "mCommentTotalList". Only a "code" of "200" sets mResult to 1 and fills the list. Each entry of
 * data.list becomes a CommentBean that carries its own list of SecondCommentBean replies, built
 * from that entry's "replys" array. A parse exception is printed and swallowed, so the caller
 * still gets the map, holding whatever was collected before the error.
 */
package com.evneto.tool.myview.presenter;

import com.evneto.tool.myview.bean.CommentBean;
import com.evneto.tool.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PCommentList {
    /**
     * The HashMap is raw, so callers must cast each value: Integer for "mResult" and "pages", and
     * List<CommentBean> for "mCommentTotalList".
     */
    public HashMap parseData(String data) {
        HashMap map = new HashMap();
        // 0: failed, 1: success
        int mResult = 0;
        // The default of 1 survives when data is null, when the code is not "200", or when parsing
        // fails before "pages" is read.
        int pages = 1;
        List<CommentBean> mCommentTotalList = new ArrayList<>();
        if (data != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(data);
                // optString gives "" when "code" is absent, so equals never sees null, and a
                // numeric 200 is read as the string "200".
                String code = jsonObject1.optString("code");
                if (code.equals("200")) {
                    // This is set before the list is parsed, so a later exception still reports
                    // success with a partial list.
                    mResult = 1;
                    JSONObject dataObject = jsonObject1.optJSONObject("data");
                    // optInt gives 0 when "pages" is missing, which replaces the default of 1.
                    pages = dataObject.optInt("pages");
                    JSONArray listArray = dataObject.optJSONArray("list");
                    for (int i = 0; i < listArray.length(); i++) {
                        // The cast throws if an element is not an object, and the catch block then
                        // ends all parsing.
                        JSONObject o = (JSONObject) listArray.get(i);
                        JSONArray replysArray = o.optJSONArray("replys");
                        List<CommentBean.SecondCommentBean> mSecondCommentList = new ArrayList<>();
                        // A comment without a "replys" array gets an empty reply list.
                        for (int a = 0; replysArray != null && a < replysArray.length(); a++) {
                            JSONObject replys_obj = (JSONObject) replysArray.get(a);
                            // Reply fields are passed by position and must follow the
                            // SecondCommentBean constructor order. Only cardName goes through
                            // CommonUtils.getStringIfNull, with an empty-string fallback.
                            CommentBean.SecondCommentBean mSecondCommentBean = new CommentBean
                                    .SecondCommentBean
                                    (replys_obj.optString("cardId")
                                            , replys_obj.optString("id")
                                            , replys_obj.optInt("likeCount")
                                            , replys_obj.optBoolean("selfHasLike")
                                            , replys_obj.optString("createDate")
                                            , replys_obj.optString("cardHeadImage")
                                            , CommonUtils.getStringIfNull(replys_obj.optString(
                            "cardName"), "")
                                            , replys_obj.optString("message")
                                            , replys_obj.optString("cardType"));
                            mSecondCommentList.add(mSecondCommentBean);
                        }
                        // Missing top-level keys come back from the opt getters as "", 0 or false
                        // instead of throwing. Arguments are positional, so their order must match
                        // the CommentBean constructor.
                        CommentBean mCommentBean = new CommentBean(o.optString("userId")
                                , o.optString("dynamicId")
                                , o.optString("cardId")
                                , o.optString("id")
                                , o.optString("cardHeadImage")
                                , o.optString("cardName")
                                , o.optString("message")
                                , o.optInt("likeCount")
                                , o.optInt("replyCount")
                                , o.optBoolean("selfHasLike")
                                , o.optString("cardType")
                                , o.optString("createDate")
                                , mSecondCommentList);
                        mCommentTotalList.add(mCommentBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Callers read the results back by these exact key strings.
        map.put("mResult", mResult);
        map.put("pages", pages);
        map.put("mCommentTotalList", mCommentTotalList);
        return map;
    }
}
