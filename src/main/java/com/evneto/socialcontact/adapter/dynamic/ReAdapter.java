/*
 * Backs a ListView-style list of Message.DataBean.ListBean entries, showing each one with one of
 * three row layouts chosen by the entry's own type. getItemViewType reads that type, and getView
 * switches on it. The first time a row of a type is needed, getView inflates the matching layout
 * and stores a holder object in the row's tag, so a recycled row reads the holder back instead of
 * being inflated again.
 */
package com.evneto.socialcontact.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.Message;

import java.util.List;

public class ReAdapter extends BaseAdapter {
    //三种条目类型，对应 Message.DataBean.ListBean 的 type
    public static final int VALUE_TIME_TIP = 0;
    public static final int VALUE_LEFT_TEXT = 1;
    public static final int VALUE_Right_TEXT = 2;
    /**
     * Created once from the constructor's context and reused for every row that has to be
     * inflated.
     */
    private LayoutInflater mInflater;
    List<Message.DataBean.ListBean> list ;
    public ReAdapter(Context context, List<Message.DataBean.ListBean> list){
        this.list=list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The list reference is kept rather than copied here, so the count follows the list's
        // current size.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an entry when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only hands back a convertView that came from a row of the same view type, so a
        // non-null convertView in each case below already holds that case's holder class in its
        // tag.
        int type = getItemViewType(position);
        switch(type){

            case VALUE_TIME_TIP:{
                if(convertView==null){
                    ViewHolderZhang holderZhang = new ViewHolderZhang();
                    // Inflated with no parent, so the row is not attached here; the list adds it
                    // after getView returns.
                    convertView =mInflater.inflate(R.layout.re_photo_item,null);

                    convertView.setTag(holderZhang);
                }

                else {
                    // Recycled row: the holder is only read back from the tag and is not refilled.
                    ViewHolderZhang holderZhang = (ViewHolderZhang)convertView.getTag();
                }

            }
            break;

            case VALUE_LEFT_TEXT:{

                if(convertView ==null){
                    ViewHolderWen holderWen = new ViewHolderWen();
                    convertView = mInflater.inflate(R.layout.activity_re_wenzhang,null);
                    holderWen.tv_item2=convertView.findViewById(R.id.tv_re_wen);
                    convertView.setTag(holderWen);
                }

                else {
                    ViewHolderWen holderWen = (ViewHolderWen)convertView.getTag();

                }
            }
            break;

            case VALUE_Right_TEXT:{

                if(convertView ==null){
                    ViewHolderBao holderBao = new ViewHolderBao();
                    convertView = mInflater.inflate(R.layout.activity_re_baozhang,null);
                    holderBao.tv_item3=convertView.findViewById(R.id.tv_re_bao);
                    convertView.setTag(holderBao);
                }

                else {
                    ViewHolderBao holderBao = (ViewHolderBao)convertView.getTag();

                }
            }
            break;
        }
        return convertView;
    }
    @Override
    public int getViewTypeCount() {
        // Must cover the three type constants: ListView expects every value from getItemViewType
        // to be 0, 1 or 2, below this count.
        return 3;
    }


    @Override
    public  int getItemViewType(int position){
        // The type comes straight from the data; for example, an entry with type 2 gets the
        // activity_re_baozhang layout in getView.
        return list.get(position).getType();
    }


    /**
     * Holder for the type 0 row; getView creates it and stores it in the row's tag.
     */
    class ViewHolderZhang{

        private SimpleDraweeView hot_card_image;
        private TextView hot_card_region;
        private TextView hot_card_textname;
        private TextView hot_cord_time;
        private TextView hot_cord_film_name;
        private SimpleDraweeView hot_card_film_image;

    }

    class ViewHolderWen {

       private TextView tv_item2;
    }

    class ViewHolderBao{

        private TextView tv_item3;
    }
}
