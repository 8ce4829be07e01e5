/*
 * Feeds a ViewPager with exactly four pages, each inflating meahead_image_layout and loading one
 * head image into a Fresco SimpleDraweeView. Page 0 takes its image from the green list, page 1
 * from blue, page 2 from the single orange entry and page 3 from pink. The page object is the
 * inflated view itself, which instantiateItem adds to the container and destroyItem removes.
 */
package com.evneto.socialcontact.adapter.mea;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.MeaHeadBean;

public class ViewMeaHeadAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private boolean mIsTwoWay;
    /**
     * Holds only the image view of the most recently instantiated page.
     */
    private SimpleDraweeView meahead_image;
    /**
     * Source of all four images; it must be non-null and hold the colour entries that
     * instantiateItem reads.
     */
    MeaHeadBean.DataBean data;

    public ViewMeaHeadAdapter(Context context, MeaHeadBean.DataBean data) {
        this.data=data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.meahead_image_layout, container, false);
        meahead_image = view.findViewById(R.id.meahead_image);
        //Uri#parse()：对一个网络图片的路径进行转码，以便Fresco是看的懂的，返回一个Uri对象
        Uri uri = null;
        // Each page reads the first entry of its colour list, so green, blue and pink each need
        // at least 1 entry. Orange is a single object. A null headImage becomes the text "null"
        // through the string concatenation.
        if (position==0){
            //绿色
            uri =Uri.parse(""+data.getGreen().get(position).getHeadImage());
        }else  if (position==1){
            //蓝色
            uri =Uri.parse(""+data.getBlue().get(0).getHeadImage());
        } else if (position==2){
            //橙色
            uri =Uri.parse(""+data.getOrange().getHeadImage());
        }else if (position==3){
            //粉色
            uri =Uri.parse(""+data.getPink().get(0).getHeadImage());
        }
        //setUri()#设置一个网络图片的uri链接路径,并进行加载
        meahead_image.setImageURI(uri);
        container.addView(view);
        return view;

    }

    /**
     * instantiateItem returns the page view as its key, so a page matches only its own view.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Fixed at four to match the four branches in instantiateItem; any other position would
        // load a null Uri.
        return 4;
    }

//刷新，显示最新图片
        @Override
        public int getItemPosition(Object object) {
          // Returning POSITION_NONE makes the ViewPager treat every page as removed on
          // notifyDataSetChanged, so all pages are destroyed and rebuilt, and their images are
          // reloaded from data.
          return POSITION_NONE;
    }
}
