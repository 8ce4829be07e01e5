/*
 * Maps a comment-list JSON response through Gson into ThreeCommentBean objects. Each object holds
 * its replies as ThreeBean entries, which record both the replying card and the card being replied
 * to. The result is a raw HashMap with "totalPages" (Integer) and "mLists"
 * (List<ThreeCommentBean>). The method has no try/catch, so Gson parse exceptions reach the
 * caller.
 */
package com.evneto.tool.myview.presenter;

import com.google.gson.Gson;
import com.evneto.tool.myview.bean.ThreeCommentBean;
import com.evneto.tool.myview.bean.ThreeCommentGsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PGetThreeComment {
    public HashMap parse(String data){

        HashMap map=new HashMap<>();
        Gson gson=new Gson();
        // The field names in ThreeCommentGsonBean decide which JSON keys are read, and Gson leaves
        // unmatched fields at their defaults.
        ThreeCommentGsonBean bean=gson.fromJson(data,ThreeCommentGsonBean.class);
        String code=bean.getCode();
        int pages=1;
        List<ThreeCommentBean> mLists =new ArrayList<>();
        // Only code "200" reads pages and the list. Any other code returns 1 and an empty list.
        if(code.equals("200"))
        {
            pages=bean.getData().getPages();
            List<ThreeCommentGsonBean.DataBean.ListBean> beanList=bean.getData().getList();
            for(int i=0;i<beanList.size();i++)
            {
                ThreeCommentGsonBean.DataBean.ListBean listBean=beanList.get(i);
                // If "replys" is absent, Gson leaves it null and the reply gets an empty list.
                List<ThreeCommentGsonBean.DataBean.ListBean.ReplysBean> listReplyBeanList=listBean.getReplys();
                List<ThreeCommentBean.ThreeBean> threeBeans=new ArrayList<>();
                for(int k=0;listReplyBeanList!=null&&k<listReplyBeanList.size();k++)
                {
                    ThreeCommentGsonBean.DataBean.ListBean.ReplysBean replysBean=listReplyBeanList.get(k);

                    // Arguments are positional: date, user id, the sender card's id, name and
                    // type, the target card's id, name and type, then the message. Reordering the
                    // ThreeBean constructor would silently swap values.
                    ThreeCommentBean. ThreeBean threeBean=new  ThreeCommentBean.ThreeBean(replysBean.getCreateDate(),
                            replysBean.getUserId(),replysBean.getCardId(),replysBean.getCardName(),
                            replysBean.getCardType(),replysBean.getToCardId(),
                            replysBean.getToCardName(),replysBean.getToCardType(),replysBean.getMessage());
                    threeBeans.add(threeBean);
                }

                // The comment's own fields are passed in constructor order, followed by the reply
                // list built above.
                ThreeCommentBean commentBean=new ThreeCommentBean(
                        listBean.getCardId(),listBean.getId(),listBean.getUserId(),
                        listBean.getCardType(),listBean.getCardHeadImage(),
                        listBean.getCardName(),listBean.getMessage(),
                        listBean.getCreateDate(),listBean.getLikeCount(),
                        listBean.isSelfHasLike(),threeBeans
                );
                mLists.add(commentBean);
            }
        }

        map.put("totalPages",pages);
        map.put("mLists",mLists);
        return map;
    }


}
