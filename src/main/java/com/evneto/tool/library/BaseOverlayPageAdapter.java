package com.evneto.tool.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of cards drawn as a stack: the current card lies on top and the following ones peek out
 * behind it, each a little smaller. The pager never ends; page n shows item n % size, so callers
 * start it at a large page and map positions back with the same modulo.
 *
 * Pages come from itemView() and are filled by bindItem; a card page holds overlay_card_bg (card
 * frame), overlay_card_head (head image) and may hold overlay_card_name (nickname).
 */
public abstract class BaseOverlayPageAdapter<T> extends PagerAdapter {

    /**
     * How much smaller each card behind the current one is, and how far it peeks out, in dp.
     */
    private static final float SCALE_STEP = 0.08f;
    private static final float PEEK_DP = 10f;

    protected Context mContext;
    protected RequestOptions mRequestOptions;
    private List<T> mList = new ArrayList<>();

    public BaseOverlayPageAdapter(Context context, RequestOptions requestOptions) {
        mContext = context;
        mRequestOptions = requestOptions;
    }

    /**
     * Shows these cards in viewPager, with layerAmount cards visible in the stack. The list is
     * kept, not copied. Call before setAdapter.
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<T> list, int layerAmount) {
        mList = list == null ? new ArrayList<T>() : list;
        viewPager.setClipChildren(false);
        if (viewPager.getParent() instanceof ViewGroup) {
            ((ViewGroup) viewPager.getParent()).setClipChildren(false);
        }
        viewPager.setOffscreenPageLimit(layerAmount);
        float peekPx = PEEK_DP * mContext.getResources().getDisplayMetrics().density;
        viewPager.setPageTransformer(true, new OverlayTransformer(layerAmount, peekPx));
    }

    /**
     * The page layout, inflated without a parent.
     */
    protected abstract View itemView();

    /**
     * Shows the item on its page.
     */
    protected abstract void bindItem(View page, T item);

    /**
     * Fills a card page: the frame of the card's type, the head image and, where the page has one,
     * the nickname.
     */
    protected void showCard(View page, int cardType, String headImage, String nickName) {
        ImageView ivBg = page.findViewById(R.id.overlay_card_bg);
        ImageView ivHead = page.findViewById(R.id.overlay_card_head);
        TextView tvName = page.findViewById(R.id.overlay_card_name);
        CardUtil.showCard(cardType, ivBg);
        Glide.with(mContext).load(headImage).apply(mRequestOptions).into(ivHead);
        if (tvName != null) {
            tvName.setText(nickName == null ? "" : nickName);
        }
    }

    @Override
    public int getCount() {
        return mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = itemView();
        bindItem(view, mList.get(position % mList.size()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages left of the current one slide away as usual; pages to the right are pulled back
     * behind it, scaled down and shifted right a step per place. Pages beyond layerAmount are
     * hidden.
     */
    private static class OverlayTransformer implements ViewPager.PageTransformer {
        private final int layerAmount;
        private final float peekPx;

        OverlayTransformer(int layerAmount, float peekPx) {
            this.layerAmount = layerAmount;
            this.peekPx = peekPx;
        }

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position <= 0) {
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
                page.setAlpha(position <= -1 ? 0 : 1);
            } else {
                float scale = Math.max(0f, 1 - SCALE_STEP * position);
                page.setTranslationX(-page.getWidth() * position + peekPx * position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(position >= layerAmount ? 0 : 1);
            }
        }
    }
}
