/*
 * Binds each feed post (a DynamicBean) into a RecyclerView row, choosing a layout from the post's
 * item type. convert fills the shared parts of every row: the film card, author header, location,
 * text collapsed at five lines, package cover, article preview, media, and like and comment
 * counts. Forwarded item types (FORWARD_TYPE_0 and up) also go through showZFHeader, which reads
 * the nested original post from getDynamic(). Header and media taps either start an activity here
 * or are registered as child clicks for the adapter's owner to handle. Film ids pass to
 * TimeFilmActivty through the static StaticUtils.FilmId field, and package taps change the bound
 * item itself.
 */
package com.evneto.tool.myview.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.SelectableRoundedImageView;
import com.evneto.util.MeaUtil;

import java.util.List;

/**
 * Rows are recycled, so every branch below sets visibility both ways; otherwise a view shown for
 * one post would stay visible for the next.
 */
public class DynamicRvAdapter extends BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered here for whatever getItemType()
     * each DynamicBean returns, so every item type in the data needs an entry.
     */
    public DynamicRvAdapter(List<DynamicBean> data) {
        super(data);
        addItemType(DynamicBean.IMAGE0_TYPE, R.layout.dynamic_0_image);
        addItemType(DynamicBean.IMAGE1_TYPE, R.layout.dynamic_1_image_one);
        addItemType(DynamicBean.IMAGE2_TYPE, R.layout.dynamic_2_image_more);
        addItemType(DynamicBean.IMAGE3_TYPE, R.layout.dynamic_3_image_more);
        addItemType(DynamicBean.VIDEO_TYPE, R.layout.dynamic_4_video);

        addItemType(DynamicBean.FORWARD_TYPE_0, R.layout.dynamic_forwad);
        addItemType(DynamicBean.FORWARD_TYPE_1, R.layout.dynamic_forwad_image_one);
        addItemType(DynamicBean.FORWARD_TYPE_2, R.layout.dynamic_frowad_image_two);
        addItemType(DynamicBean.FORWARD_TYPE_3, R.layout.dynamic_forwad_image_three);
        addItemType(DynamicBean.FORWARD_TYPE_VIDEO, R.layout.dynamic_frowad_video);
    }

    /**
     * Called once per bind with the row's holder and the item at that position; each view touched
     * here must exist in all ten layouts.
     */
    @Override
    protected void convert(BaseViewHolder helper, final DynamicBean item) {

        //卡片信息

        LinearLayout llFilmName = helper.getView(R.id.ll_film_name);
        View viewCenterCircle = helper.getView(R.id.view_center_circle);
        ImageView ivFilmCardImg = helper.getView(R.id.iv_film_card_img);
        RelativeLayout rlFilmBg = helper.getView(R.id.rl_film_bg);

        // Film types 1 and 2 show the film card block. Any other film type hides all four of its
        // views.
        if (item.getFilmType()==1||item.getFilmType()==2){
            viewCenterCircle.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_card_name, item.getCardName());
            llFilmName.setVisibility(View.VISIBLE);
            ivFilmCardImg.setVisibility(View.VISIBLE);
            rlFilmBg.setVisibility(View.VISIBLE);
            // Only the colour names are matched here, unlike the header below, which also accepts
            // "0" to "3"; an unknown name clears the background to 0 but keeps the block visible.
            if (!TextUtils.isEmpty(item.getCardType())) {

                BitmapUtil.showRadiusImage(mContext, item.getCardImage(), 30, ivFilmCardImg);

                if (item.getCardType().equals("orange")) {
                    rlFilmBg.setBackgroundResource(R.mipmap.orange);
                } else if (item.getCardType().equals("blue")) {
                    rlFilmBg.setBackgroundResource(R.mipmap.blue);
                } else if (item.getCardType().equals("green")) {
                    rlFilmBg.setBackgroundResource(R.mipmap.green);
                } else if (item.getCardType().equals("pink")) {
                    rlFilmBg.setBackgroundResource(R.mipmap.pink);
                } else {
                    rlFilmBg.setBackgroundResource(0);
                }
            } else {
                rlFilmBg.setVisibility(View.GONE);
            }
        }else {
            viewCenterCircle.setVisibility(View.GONE);
            llFilmName.setVisibility(View.GONE);
            ivFilmCardImg.setVisibility(View.GONE);
            rlFilmBg.setVisibility(View.GONE);
        }


        // Hides the divider under the last row only; all other rows show it.
        if (helper.getPosition() == getItemCount() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the forward icon's space, so the row layout does not
        // shift when reposting is not allowed.
        if (item.getHasCanRepost() == 0) {
            helper.getView(R.id.iv_zf).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_zf).setVisibility(View.INVISIBLE);
        }

        //mea信息

        RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(100));


        // RoundedCorners(100) rounds with a 100 px radius, so small header images come out nearly
        // circular.
        Glide.with(mContext)
                .load(item.getFilmImage())
                .apply(mOptions)
                .into((ImageView) helper.getView(R.id.iv_big_header));

        RelativeLayout rlBigHeader = helper.getView(R.id.rl_big_header);

        // Concatenating with "" turns a null card type into the string "null", which matches no
        // branch below and falls to the default, so equals() never runs on null.
        String cardType = "" + item.getCardType();
        // Film posts get a transparent header. Other posts map name or code to a colour:
        // "orange"/"0", "blue"/"1", "pink"/"2", "green"/"3".
        if (item.getFilmType() == 1||item.getFilmType() == 2){
            rlBigHeader.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
        }else {
            if (cardType.equals("orange")||cardType.equals("0")) {
                rlBigHeader.setBackgroundResource(R.mipmap.orange);
            }else if (cardType.equals("blue")||cardType.equals("1")) {
                rlBigHeader.setBackgroundResource(R.mipmap.blue);
            }else  if (cardType.equals("green")||cardType.equals("3")) {
                rlBigHeader.setBackgroundResource(R.mipmap.green);
            }else if (cardType.equals("pink")||cardType.equals("2")) {
                rlBigHeader.setBackgroundResource(R.mipmap.pink);
            }else {
                rlBigHeader.setBackgroundResource(0);
            }
        }

        // The listener captures item and cardType from this bind; a recycled row gets a new
        // listener on its next bind.
        rlBigHeader.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (item.getFilmType() == 1||item.getFilmType() == 2) {
                    // The intent carries no extras; the film id is handed over only through the
                    // static field, so it must be set before startActivity.
                    StaticUtils.FilmId = item.getFilmId();
                    Intent intent = new Intent(mContext, TimeFilmActivty.class);
                    mContext.startActivity(intent);

                }else {
                    // An unmatched card type leaves type at 0. For example, cardType "green"
                    // yields 3 and "null" yields 0 before opening the user page.
                    int type = 0;
                    if (cardType.equals("orange") || cardType.equals("0")) {
                        type = 0;
                    } else if (cardType.equals("blue") || cardType.equals("1")) {
                        type = 1;
                    } else if (cardType.equals("green") || cardType.equals("3")) {
                        type = 3;
                    } else if (cardType.equals("pink") || cardType.equals("2")) {
                        type = 2;
                    }
                    UserCenterUtil.startUser(mContext, type, item.getCardId());
                }
            }
        });

        LinearLayout llLittle = helper.getView(R.id.ll_little);
        RelativeLayout rlSmallHeader = helper.getView(R.id.rl_small_header);
        // The small card shows only when it has a name. It uses the same name or code to colour
        // mapping as the big header, and the same "" + prefix guards against null.
        if (!TextUtils.isEmpty(item.getLittleCardName())) {
            ImageView ivSmallHeader = helper.getView(R.id.iv_small_header);
            TextView tvDec = helper.getView(R.id.tv_dec);
            String littleCardType = "" + item.getLittleCardType();
            if (littleCardType.equals("orange")||littleCardType.equals("0")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.orange);
            }else if (littleCardType.equals("blue")||littleCardType.equals("1")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.blue);
            }else  if (littleCardType.equals("green")||littleCardType.equals("3")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.green);
            }else  if (littleCardType.equals("pink")||littleCardType.equals("2")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.pink);
            }else {
                rlSmallHeader.setBackgroundResource(0);
            }
            BitmapUtil.showRadiusImage(mContext, item.getLittleCardImage(), 30, ivSmallHeader);
            rlSmallHeader.setVisibility(View.VISIBLE);


            llLittle.setVisibility(View.VISIBLE);
            tvDec.setText(item.getLittleCardName());
        }else {
            llLittle.setVisibility(View.GONE);
            // INVISIBLE keeps the small header's space reserved while the rest of the little card
            // is removed.
            rlSmallHeader.setVisibility(View.INVISIBLE);
        }
        // getStringIfNull supplies "" for a missing name or date, so the views never show null
        // text.
        helper.setText(R.id.tv_name, CommonUtils.getStringIfNull(item.getFilmName(), ""));
        helper.setText(R.id.tv_dynamic_time, CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(item.getCreateDate(), "")));


        final TextView tvLocation = helper.getView(R.id.tv_location);
        ImageView ivLocation = helper.getView(R.id.iv_location);


        // The position object is shown through its toString(); both a null position and one whose
        // string is empty hide the text and leave the icon INVISIBLE.
        if (item.getPosition() != null) {
            if (CommonUtils.getStringIfNull(item.getPosition().toString(), "").equals("")) {
                tvLocation.setVisibility(View.GONE);
                ivLocation.setVisibility(View.INVISIBLE);
            } else {
                tvLocation.setVisibility(View.VISIBLE);
                ivLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(item.getPosition().toString());
            }
        } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.INVISIBLE);
        }

        //动态信息

        final TextView tvDynamicContent = helper.getView(R.id.tv_dynamic_content);

        // An empty text hides the view, but setText still runs below so a recycled view drops the
        // previous post's text.
        if (CommonUtils.getStringIfNull(item.getText(), "").equals("")) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
        }

        tvDynamicContent.setText(CommonUtils.getStringIfNull(item.getText(), ""));
        // Resets any five-line clamp from an earlier bind, so the line count measured below is the
        // full count for this text.
        tvDynamicContent.setMaxLines(Integer.MAX_VALUE);

        final TextView tvShowDynamicTotalContent = helper.getView(R.id.tv_show_dynamic_total_content);
        // Taps on the "show all" link go to the adapter's item-child click listener instead of
        // being handled here.
        helper.addOnClickListener(R.id.tv_show_dynamic_total_content);

        // getLineCount() is only valid after layout, so the check is posted. Eight lines, for
        // example, show the link and clamp to 5; exactly five lines hide it.
        tvDynamicContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvDynamicContent.getLineCount() > 5) {
                    tvShowDynamicTotalContent.setVisibility(View.VISIBLE);
                    tvDynamicContent.setMaxLines(5);
                } else {
                    tvShowDynamicTotalContent.setVisibility(View.GONE);
                }
            }
        });


        final LinearLayout llDynamicContent = helper.getView(R.id.ll_dynamic_content);


        // Only forwarded types (FORWARD_TYPE_0 and up) have the forward header views. For these,
        // getDynamic() must return the original post.
        if (item.getItemType() >= DynamicBean.FORWARD_TYPE_0) {
            showZFHeader(item, helper);
        }
        // Type 1 marks an article: the text block is hidden and the title and cover image fill the
        // v_article view.
        View vArticle = helper.getView(R.id.v_article);
        if (item.getType() == 1) {
            llDynamicContent.setVisibility(View.GONE);
            vArticle.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_article_title, item.getTitle());
            ImageView ivArticle = helper.getView(R.id.iv_article);
            BitmapUtil.showImage(mContext, item.getFrontImage(), ivArticle);
        } else {
            // The null check lets layouts without v_article pass through on non-article posts.
            if (vArticle != null) {
                vArticle.setVisibility(View.GONE);
            }

            final RelativeLayout rlPackage = helper.getView(R.id.rl_package);

            SelectableRoundedImageView ivPackage = helper.getView(R.id.iv_package);
            TextView tvPackageText = helper.getView(R.id.tv_package_text);
            // The package cover shows only for type 2 posts with an image that has not yet been
            // opened. The isPackageClick flag on the item keeps a tapped package open when the row
            // is rebound.
            if (!TextUtils.isEmpty(item.getPackageImage()) && item.getType() == 2 && !item.isPackageClick()) {
                rlPackage.setVisibility(View.VISIBLE);
                llDynamicContent.setVisibility(View.GONE);

                // SelectableRoundedImageView takes the four corner radii in dp; here all are 10.
                ivPackage.setCornerRadiiDP(10, 10, 10, 10);

                Glide.with(mContext).load(item.getPackageImage()).into(ivPackage);
                tvPackageText.setText(item.getPackageText());
            } else {
                rlPackage.setVisibility(View.GONE);
                llDynamicContent.setVisibility(View.VISIBLE);
            }

            // Tapping the cover swaps it for the content in place and records the change on the
            // item, so later binds and anything reading the package state ("2") see it as opened.
            rlPackage.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    item.setPackageClick(true);
                    rlPackage.setVisibility(View.GONE);
                    llDynamicContent.setVisibility(View.VISIBLE);

                    item.setIsPackageState("2");

                }
            });

        }


        // For forwarded types showImg has already run at the end of showZFHeader; this call binds
        // the same image views again from the same data.
        showImg(item, helper);

        // The forward icon and the like area are reported as child clicks, so like and repost
        // handling stays with the adapter's owner.
        helper.addOnClickListener(R.id.iv_zf);
        helper.addOnClickListener(R.id.ll_like);
        showLike(helper, item);


        final TextView tvCommnet = helper.getView(R.id.tv_commnet);


        // A comment count of zero or less shows blank text, not "0".
        if (item.getCommentCount() > 0) {
            tvCommnet.setText(item.getCommentCount() + "");
        } else {
            tvCommnet.setText("");
        }


    }

    /**
     * Writes the like count, blank when zero, and picks the selected or plain heart from
     * isSelfHasLike().
     */
    private void showLike(BaseViewHolder helper, DynamicBean item) {
        final TextView tvLike = helper.getView(R.id.tv_like);
        if (item.getLikeCount() == 0) {
            tvLike.setText("");
        } else {
            tvLike.setText(item.getLikeCount() + "");
        }


        final ImageView ivLike = helper.getView(R.id.iv_like);
        if (item.isSelfHasLike()) {
            // Glide loads the drawable resolved from resources, so the icon swap goes through the
            // same request pipeline as network images.
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLike);
        } else {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_like)).into(ivLike);
        }
    }

    /**
     * Fills the forward header from the original post. It requires getDynamic() to be non-null,
     * because bean is used without a check.
     */
    private void showZFHeader(final DynamicBean item, BaseViewHolder helper) {
        final DynamicBean bean = item.getDynamic();
        // The forward header block is made visible before any of its parts are filled.
        helper.setVisible(R.id.ll_frowad, true);
        String cardType = bean.getCardType();


        RelativeLayout rlHeader= helper.getView(R.id.rl_header);
        ImageView ivFilmImg = helper.getView(R.id.iv_film_img);
        ImageView ivHeaderBg = rlHeader.findViewById(R.id.iv_header_bg);
        ImageView ivHeader = rlHeader.findViewById(R.id.iv_header);


        // A null card type becomes "" here, so the equals() and isEmpty() tests below can run on
        // it.
        if (TextUtils.isEmpty(cardType)) {
            cardType = "";
        }

        // An original with a mea id always shows the film image and name, and tapping opens the
        // mea page with the original's mea id and the forwarding item's user id.
        if (!TextUtils.isEmpty(bean.getMeaId())) {
            rlHeader.setVisibility(View.GONE);
            ivFilmImg.setVisibility(View.VISIBLE);
            BitmapUtil.showRadiusImage(mContext, bean.getFilmImage(), 6, ivFilmImg);
            helper.setText(R.id.tv_zf_name, bean.getFilmName());
            ivFilmImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeaUtil.startMea(mContext, item.getDynamic().getMeaId(), item.getUserId());
                }
            });
        } else {
            // Type 0 originals get the round card header; any other type falls to the film image
            // branch below.
            if (bean.getType() == 0) {
                int type = 0;

                // Tests run in order and filmType is OR-ed in, so a bean with filmType 0 and an
                // empty cardType hits this first branch and gets orange with type 0. filmType
                // 1, 2 and 3 map to blue, green and pink only when the cardType tests before them
                // fail.
                if (cardType.equals("orange")||cardType.equals("0")||(bean.getFilmType() == 0 && cardType.isEmpty())) {
                    ivHeaderBg.setBackgroundResource(R.mipmap.orange);
                    type = 0;
                }else if (cardType.equals("blue")||cardType.equals("1")||bean.getFilmType() == 1) {
                    ivHeaderBg.setBackgroundResource(R.mipmap.blue);
                    type = 1;
                }else  if (cardType.equals("green")||cardType.equals("3")||bean.getFilmType() == 2) {
                    ivHeaderBg.setBackgroundResource(R.mipmap.green);
                    type = 3;
                }else  if (cardType.equals("pink")||cardType.equals("2")||bean.getFilmType() == 3) {
                    ivHeaderBg.setBackgroundResource(R.mipmap.pink);
                    type = 2;
                }
                TextView tvHeaderPoint = helper.getView(R.id.tv_header_point);
                // Non-zero film types hide the coloured ring and show the point view instead; the
                // colour picked above is then set but not visible.
                if (bean.getFilmType() != 0){
                    ivHeaderBg.setVisibility(View.GONE);
                    tvHeaderPoint.setVisibility(View.VISIBLE);
                }else {
                    tvHeaderPoint.setVisibility(View.GONE);
                    ivHeaderBg.setVisibility(View.VISIBLE);
                }
                // Falls back to the film image and name when the original has no card image or
                // card name.
                String cardImage = bean.getCardImage();
                if (TextUtils.isEmpty(cardImage)) {
                    cardImage = bean.getFilmImage();
                }
                BitmapUtil.showRadiusImage(mContext, cardImage, 30, ivHeader);
                String cardName = bean.getCardName();
                if (TextUtils.isEmpty(cardName)) {
                    cardName = bean.getFilmName();
                }
                helper.setText(R.id.tv_zf_name, cardName);

                // Copied to a final local so the click listener can capture the type chosen above.
                final int finalType = type;

                ivHeader.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Film type 0 opens the user page, using the card id or else the film id.
                        // Other film types start TimeFilmActivty through the static FilmId field,
                        // as in convert.
                        if (bean.getFilmType() == 0){
                            String cardId = bean.getCardId();
                            if (TextUtils.isEmpty(cardId)) {
                                cardId = bean.getFilmId();
                            }
                            UserCenterUtil.startUser(mContext, finalType, cardId);
                        }else {
                            StaticUtils.FilmId = bean.getFilmId();
                            Intent intent = new Intent(mContext, TimeFilmActivty.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
                rlHeader.setVisibility(View.VISIBLE);
                ivFilmImg.setVisibility(View.GONE);
            } else {
                rlHeader.setVisibility(View.GONE);
                ivFilmImg.setVisibility(View.VISIBLE);
                BitmapUtil.showRadiusImage(mContext, bean.getFilmImage(), 6, ivFilmImg);
                helper.setText(R.id.tv_zf_name, bean.getFilmName());

                ivHeaderBg.setVisibility(View.GONE);

                ivFilmImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MeaUtil.startMea(mContext, item.getDynamic().getMeaId(), item.getUserId());
                    }
                });
            }
        }

        // The original post's text is shown without the five-line collapse used for the outer
        // post.
        final TextView tvForwadContent = helper.getView(R.id.tv_forwad_content);

        if (TextUtils.isEmpty(bean.getText())) {
            tvForwadContent.setVisibility(View.GONE);
        } else {
            tvForwadContent.setVisibility(View.VISIBLE);
            tvForwadContent.setText(bean.getText());
        }

        View vZfArticle = helper.getView(R.id.v_zf_article);
        // An article original fills the article view nested inside v_zf_article, found through
        // that view so it does not clash with the outer v_article ids.
        if (item.getDynamic().getType() == 1) {
            vZfArticle.setVisibility(View.VISIBLE);
            ((TextView)(vZfArticle.findViewById(R.id.tv_article_title))).setText(item.getDynamic().getTitle());
            ImageView ivArticle =vZfArticle.findViewById(R.id.iv_article);
            BitmapUtil.showImage(mContext, item.getDynamic().getFrontImage(), ivArticle);
        } else {
            if (vZfArticle != null) {
                vZfArticle.setVisibility(View.GONE);
            }
        }

        showImg(item, helper);
    }

    /**
     * Binds the article preview and the image or video views that match the item type; a forwarded
     * item reads its media from the original post.
     */
    private void showImg(DynamicBean item, BaseViewHolder helper) {

        if (item.getType() == 1) {
            helper.getView(R.id.v_article).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_article_title, item.getTitle());
            ImageView ivArticle = helper.getView(R.id.iv_article);
            BitmapUtil.showImage(mContext, item.getFrontImage(), ivArticle);
        }

        // Forwarded item types take their pictures from the nested original dynamic, not the outer
        // item.
        int type = item.getItemType();
        DynamicBean bean;
        if (type >= DynamicBean.FORWARD_TYPE_0) {
            bean = item.getDynamic();
        } else {
            bean = item;
        }

        // Starts as an empty array; any exception while reading or splitting the comma-separated
        // image string is printed and leaves it empty.
        String[] images = new String[0];
        try {
            images = bean.getImage().split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // IMAGE0_TYPE and FORWARD_TYPE_0 show no media. Each case pairs a plain type with its
        // forwarded twin.
        switch (type) {
            // One picture goes into image_1, and the tap is reported as a child click.
            case DynamicBean.IMAGE1_TYPE:
            case DynamicBean.FORWARD_TYPE_1:
                Glide.with(mContext).load(images[0]).into((ImageView) helper.getView(R.id.image_1));
                helper.addOnClickListener(R.id.image_1);
                break;
            // Two pictures fill image_1 and image_2 in array order.
            case DynamicBean.IMAGE2_TYPE:
            case DynamicBean.FORWARD_TYPE_2:
                Glide.with(mContext).load(images[0]).into((ImageView) helper.getView(R.id.image_1));
                Glide.with(mContext).load(images[1]).into((ImageView) helper.getView(R.id.image_2));
                helper.addOnClickListener(R.id.image_1);
                helper.addOnClickListener(R.id.image_2);
                break;
            case DynamicBean.IMAGE3_TYPE:
            case DynamicBean.FORWARD_TYPE_3:
                Glide.with(mContext).load(images[0]).into((ImageView) helper.getView(R.id.image_1));
                Glide.with(mContext).load(images[1]).into((ImageView) helper.getView(R.id.image_2));
                Glide.with(mContext).load(images[2]).into((ImageView) helper.getView(R.id.image_3));
                helper.addOnClickListener(R.id.image_1);
                helper.addOnClickListener(R.id.image_2);
                helper.addOnClickListener(R.id.image_3);
                // lin_1 holds the first row; lin_2 is a second row filled here in code.
                LinearLayout lin2 = helper.getView(R.id.lin_2);
                LinearLayout lin1 = helper.getView(R.id.lin_1);
                // Exactly three images fit one row 100 dp high. With more, the first row grows to
                // 150 dp and images from index 2 on are added to lin_2 instead of image_3.
                if (images.length == 3) {
                    lin1.getLayoutParams().height = UIUtils.dipToPixel(100);
                    lin2.setVisibility(View.GONE);
                    helper.getView(R.id.image_3).setVisibility(View.VISIBLE);
                } else {
                    // The row is recycled, so views added on an earlier bind must be cleared
                    // before adding new ones or they would pile up.
                    lin2.removeAllViews();
                    lin2.setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_3).setVisibility(View.GONE);
                    lin1.getLayoutParams().height = UIUtils.dipToPixel(150);
                    // With five images, for example, indices 2, 3 and 4 get new views in lin_2,
                    // and tapping the last one opens the viewer at position 4.
                    for (int i = 2; i < images.length; i++) {
                        ImageView imageView = new ImageView(mContext);
                        // 拿到屏幕的宽

                        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        // Screen width minus 30 dp, split in three. On a 1080 px screen at density
                        // 3 this gives (1080 - 90) / 3 = 330 px per image, plus a 5 dp right
                        // margin.
                        int width = wm.getDefaultDisplay().getWidth() - UIUtils.dipToPixel(30);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 3, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, UIUtils.dipToPixel(5), 0);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(mContext).load(images[i]).into(imageView);
                        // The listener captures the bean, not the outer item, so forwarded posts
                        // open the original's image list at the tapped index.
                        final DynamicBean finalItem = bean;
                        final int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startBigPicActivity(finalItem.getImage(), finalI);
                            }
                        });
                        lin2.addView(imageView);
                    }
                }
                break;
            // Video rows show only the first frame image; starting playback is left to the child
            // click on rl_play_video.
            case DynamicBean.VIDEO_TYPE:
            case DynamicBean.FORWARD_TYPE_VIDEO:
                Glide.with(mContext).load(bean.getVideoFirstImage()).into((ImageView) helper.getView(R.id.iv_video));
                helper.addOnClickListener(R.id.rl_play_video);
                break;
        }
    }

    /**
     * Sends the whole comma-separated image string and the tapped index; LookBigPicActivity reads
     * them as "image" and "position".
     */
    private void startBigPicActivity(String image, int position) {
        Intent intent = new Intent(mContext, LookBigPicActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }
}
