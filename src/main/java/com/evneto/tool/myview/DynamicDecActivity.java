/*
 * Shows the detail screen for one post passed in as a DynamicBean. onCreate fills the header,
 * counts, like icon, optional package panel and content layout, which depends on the post's item
 * type, and asks for the viewer's cards; onResume loads comment page 1. The activity is the
 * callback view for five models (post like, comment list, comment like, new comment, user cards):
 * each request passes `this`, and results come back through the V* interface methods. Likes change
 * the UI and bean first, and the result callbacks undo the change on failure. Comment paging state
 * is shared by onResume, the load-more listener and setCommentList, and posting a comment needs
 * the card list, because the selected card supplies the author fields.
 */
package com.evneto.tool.myview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.myadapter.MyAdapter;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.adapter.DynamicCommentRvAdapter;
import com.evneto.tool.myview.bean.CommentBean;
import com.evneto.tool.myview.model.MCommentLike;
import com.evneto.tool.myview.model.MCommentList;
import com.evneto.tool.myview.model.MDynamicLike;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.model.MToComment;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.myview.view.VCommentLike;
import com.evneto.tool.myview.view.VCommentList;
import com.evneto.tool.myview.view.VDynamicLike;
import com.evneto.tool.myview.view.VGetUserMoreCard;
import com.evneto.tool.myview.view.VToComment;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.InputBoxDialog;
import com.evneto.tool.utils.SelectableRoundedImageView;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDecActivity extends AppCompatActivity implements View.OnClickListener, MyCommentScrollView.OnScrollListener, VDynamicLike, VCommentList, VCommentLike, VToComment, VGetUserMoreCard {

    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.rl_small_header)
    RelativeLayout rlSmallHeader;
    @BindView(R.id.ll_little)
    LinearLayout ll_little;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_zf)
    ImageView ivZf;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.tv_dynamic_time)
    TextView tvDynamicTime;
    @BindView(R.id.rl_big_header)
    RelativeLayout rlBigHeader;
    @BindView(R.id.iv_small_header)
    ImageView ivSmallHeader;
    @BindView(R.id.iv_big_header)
    ImageView ivBigHeader;
    @BindView(R.id.ll_dynamic_content)
    LinearLayout llDynamicContent;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_commnet)
    TextView tvCommnet;
    @BindView(R.id.rl_package)
    RelativeLayout rlPackage;
    @BindView(R.id.iv_package)
    SelectableRoundedImageView ivPackage;
    @BindView(R.id.tv_package_text)
    TextView tvPackageText;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_topView)
    LinearLayout mTopView;
    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;
    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;
    @BindView(R.id.tl_comment)
    TabLayout tabLayoutComment;
    @BindView(R.id.vp_dynamic_comment)
    ViewPager vpDynamicComment;
    @BindView(R.id.my_comment_scrollview)
    MyCommentScrollView myCommentScrollView;
    @BindView(R.id.example_vp1)
    ViewPager vpRightSelectCard;


    /**
     * Pages for the comment tab pager, read by index in TabVpAdapter; initVpFragment adds two
     * entries here.
     */
    ArrayList<Fragment> list_fragment = new ArrayList<>();//创建fragment的集合
    /**
     * Tab titles, indexed by page position in getPageTitle, so their count has to match
     * list_fragment.
     */
    private String[] tabs = {"  评论  ", "  私密  "};//标题集合

    /**
     * Set by setUi only for item types whose layout has these views; for the other types they stay
     * null.
     */
    private ImageView image1;
    private ImageView image2;
    /**
     * Assigned in every setUi content branch before setDynamicTvContent reads it.
     */
    private TextView tvDynamicContent;
    /**
     * Second image row of the three-image layout; images from index 2 onward are added here.
     */
    private LinearLayout ll2;


    /**
     * Read from the launching intent and then changed in place as the like count, like state and
     * comment count change on this screen.
     */
    private DynamicBean dynamicBean;

    private MDynamicLike mDynamicLike;
    /**
     * Recreated on each requestNewComment call rather than kept.
     */
    private MToComment mToComment;
    private MCommentLike mCommentLike;
    /**
     * Created lazily by requestOneCommentList on first use.
     */
    private MCommentList mCommentList;
    private MGetUserMoreCard mGetUserMoreCard;
    private DynamicCommentRvAdapter dynamicCommentRvAdapter;
    /**
     * Empty until setUserCardList replaces it; requestNewComment and commentResult read the entry
     * at mVpSelectPos.
     */
    private List<UserCodeModel> mUserMoreCardsLists = new ArrayList<>();
    /**
     * Index of the card chosen in the right-hand card pager, reduced modulo the card count in
     * onPageSelected.
     */
    private int mVpSelectPos = 0;
    /**
     * Passed to the comment list request and to the tab fragments; this class never reassigns it.
     */
    private int commentType = 1;
    /**
     * 1-based page being requested: reset to 1 in onResume, incremented by load-more and stepped
     * back when a later page fails.
     */
    private int NOW_QUERRY_PAGE_NUM = 1;
    /**
     * Total from the last successful list response; setRvAdapter checks it to decide whether
     * load-more is installed.
     */
    private int TOTAL_PAGE_NUM = 1;
    /**
     * Becomes true once the stored flag reads 1, and nothing in this class sets it back to false.
     */
    private boolean userIsVip = false;


    /**
     * Order matters: the layout is set before ButterKnife binds views, views and the bean must
     * exist before setUi, and the comment list itself is requested in onResume, which runs after
     * this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dynamic_comment);
        // Status bar colour calls exist from API 21; there the window draws its own bar background
        // and makes the status bar transparent over the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        // The launching intent must carry a DynamicBean under "dynamicBean"; every later step
        // dereferences it.
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
        dynamicBean.setIsPackageState("1");
        setUi();
        mDynamicLike = new MDynamicLike(this);
        mCommentLike = new MCommentLike(this);
        myCommentScrollView.setOnScrollListener(this);
        mGetUserMoreCard = new MGetUserMoreCard(this);
        // The card list arrives later in setUserCardList; until then requestNewComment refuses to
        // post.
        mGetUserMoreCard.getUserMoreCard(this, dynamicBean.getDynamicId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, page 1 is reloaded, and setCommentList
        // answers page 1 by building a new adapter, which drops any pages appended earlier.
        NOW_QUERRY_PAGE_NUM = 1;
        requestOneCommentList();
    }

    /**
     * Uses whatever NOW_QUERRY_PAGE_NUM holds, so callers set the page before calling.
     */
    private void requestOneCommentList() {
        if (mCommentList == null) mCommentList = new MCommentList(this);
        mCommentList.requestCommentListData(this, commentType, dynamicBean.getDynamicId(), NOW_QUERRY_PAGE_NUM);
    }

    /**
     * Called for each page 1 result, replacing the previous adapter and its listeners.
     */
    private void setRvAdapter(List<CommentBean> list) {
        dynamicCommentRvAdapter = new DynamicCommentRvAdapter(R.layout.rv_item_dynamic_comment, list);
        // Vertical scrolling is turned off, so the list lays out at full height and the enclosing
        // MyCommentScrollView does the scrolling.
        rvComment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvComment.setAdapter(dynamicCommentRvAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_rv_empty, null);
        dynamicCommentRvAdapter.setEmptyView(view);
        dynamicCommentRvAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Change animations are off, so notifyItemChanged after a like redraws the row in place
        // without a crossfade.
        DefaultItemAnimator animator = (DefaultItemAnimator) rvComment.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // TOTAL_PAGE_NUM is already updated for this response when this runs; with a total of 3
        // the listener is installed, with 1 no further pages are ever requested.
        if (TOTAL_PAGE_NUM != 1) {
            dynamicCommentRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    NOW_QUERRY_PAGE_NUM++;
                    requestOneCommentList();
                }
            });
        }
        dynamicCommentRvAdapter.setOnItemClickListener((adapter, view1, position) -> {
            startCommentDedActivity(position);
        });
        dynamicCommentRvAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.ll_comment_like://点赞或取消点赞   1 点赞，2取消点赞
                    // The requested operation is the inverse of the current state: a row already
                    // liked sends "2", which setLikeUi turns into a decrement.
                    String operateLikeState = dynamicCommentRvAdapter.getData().get(position).isSelfHasLike() ? "2" : "1";
                    // The row changes before the request; the position goes with the request so
                    // setCommentLikeResult can undo that row on failure.
                    setLikeUi(position, operateLikeState);
                    mCommentLike.requestCommentLike(this, position, operateLikeState, dynamicCommentRvAdapter.getData().get(position).getCommentCardId(), dynamicCommentRvAdapter.getData().get(position).getCommentId());
                    break;
                case R.id.rl_comment_more_2://进入评论详情页面
                    startCommentDedActivity(position);
                    break;
            }
        });
    }

    /**
     * Passes the comment at the position in the current adapter data, so the position must be
     * valid for that list.
     */
    private void startCommentDedActivity(int position) {
        Intent intent = new Intent(this, CommentDecActivity.class);
        intent.putExtra("dynamicUserId", dynamicBean.getUserId());
        intent.putExtra("dynamicId", dynamicBean.getDynamicId());
        intent.putExtra("commentBean", dynamicCommentRvAdapter.getData().get(position));
        startActivity(intent);
    }

    /**
     * "1" adds one and marks liked; any other value subtracts one and clears it. With likeNum 4,
     * "1" gives 5 and "2" gives 3.
     */
    private void setLikeUi(int position, String operateLikeState) {
        int nowLikeNum = dynamicCommentRvAdapter.getData().get(position).getLikeNum();
        if (operateLikeState.equals("1")) {
            dynamicCommentRvAdapter.getData().get(position).setLikeNum(nowLikeNum + 1);
            dynamicCommentRvAdapter.getData().get(position).setSelfHasLike(true);
        } else {
            dynamicCommentRvAdapter.getData().get(position).setLikeNum(nowLikeNum - 1);
            dynamicCommentRvAdapter.getData().get(position).setSelfHasLike(false);
        }
        dynamicCommentRvAdapter.notifyItemChanged(position);
    }

    /**
     * Both pages get identical arguments, including the same commentType.
     */
    private void initVpFragment() {
        list_fragment.add(new CommentFragment(this, dynamicBean.getDynamicId(), dynamicBean.getUserId(), commentType));
        list_fragment.add(new CommentFragment(this, dynamicBean.getDynamicId(), dynamicBean.getUserId(), commentType));

        //对ViewPager和TabLayout进行关联
        //实例化适配器
        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager(), list_fragment, tabs);

        //适配器通过PagerAdapter和ViewPager绑定在一起了。
        vpDynamicComment.setAdapter(mAdapter);
        //设置默认选项卡
        vpDynamicComment.setCurrentItem(0);
        //Tablayout使用ViewPager 联动。
        tabLayoutComment.setupWithViewPager(vpDynamicComment);
        // Styling only applies to tabs whose custom view is a TextView; tabs without a custom view
        // keep their default look, while the toast still fires.
        tabLayoutComment.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View selectView = tab.getCustomView();
                if (selectView != null && selectView instanceof TextView) {
                    TextView tv_select = (TextView) selectView;
                    tv_select.setTextSize(22);
                    tv_select.setTextColor(ContextCompat.getColor(DynamicDecActivity.this, R.color.home_tab_selected));
                }
                if (tab.getPosition() == 0) {
                    ToastUtils.s(DynamicDecActivity.this, "评论");
                } else {
                    ToastUtils.s(DynamicDecActivity.this, "私密");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View unselectView = tab.getCustomView();
                if (unselectView != null && unselectView instanceof TextView) {
                    TextView tv_unselect = (TextView) unselectView;
                    tv_unselect.setTextSize(18);
                    tv_unselect.setTextColor(ContextCompat.getColor(DynamicDecActivity.this, R.color.home_tab_unselected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void setUi() {
        viewDivider.setVisibility(View.GONE);
        // cardType is turned into a string, so both a colour name and its numeric code match:
        // "blue" or "1" both give index 1 and the blue background. An unmatched value leaves index
        // 0 and no background set.
        int whichCard = 0;
        // A copy of whichCard is needed because the click listener below can only capture an
        // effectively final local.
        final int finalCard;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(this).load(dynamicBean.getFilmImage()).apply(options).into(ivBigHeader);


        String cardType = dynamicBean.getCardType() + "";
        if (cardType.equals("orange") || cardType.equals("0")) {
            whichCard = 0;
            rlBigHeader.setBackgroundResource(R.mipmap.orange);
        } else if (cardType.equals("blue") || cardType.equals("1")) {
            whichCard = 1;
            rlBigHeader.setBackgroundResource(R.mipmap.blue);
        } else if (cardType.equals("pink") || cardType.equals("2")) {
            whichCard = 2;
            rlBigHeader.setBackgroundResource(R.mipmap.pink);
        } else if (cardType.equals("green") || cardType.equals("3")) {
            whichCard = 3;
            rlBigHeader.setBackgroundResource(R.mipmap.green);
        }
        finalCard = whichCard;

        rlBigHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterUtil.startUser(DynamicDecActivity.this, finalCard, dynamicBean.getCardId());            }
        });


        //卡片
        if (!TextUtils.isEmpty(dynamicBean.getLittleCardName())) {
            // Uses the same name-or-code mapping as the big card, without keeping an index. With
            // no small card name, the small header is hidden but keeps its space, and the row
            // under it is removed from layout.
            String smallCardType = dynamicBean.getLittleCardType() + "";
            if (smallCardType.equals("orange") || smallCardType.equals("0")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.orange);
            } else if (smallCardType.equals("blue") || smallCardType.equals("1")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.blue);
            } else if (smallCardType.equals("pink") || smallCardType.equals("2")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.pink);
            } else if (smallCardType.equals("green") || smallCardType.equals("3")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.green);
            }
            BitmapUtil.showRadiusImage(this, dynamicBean.getLittleCardImage(), 30, ivSmallHeader);
            rlSmallHeader.setVisibility(View.VISIBLE);
            ll_little.setVisibility(View.VISIBLE);
            tvDec.setText(dynamicBean.getLittleCardName());
        } else {
            ll_little.setVisibility(View.GONE);
            rlSmallHeader.setVisibility(View.INVISIBLE);
        }

        tvName.setText("" + CommonUtils.getStringIfNull(dynamicBean.getFilmName(), ""));
        //时间
        tvDynamicTime.setText(CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(dynamicBean.getCreateDate(), "")));
        //位置
        if (dynamicBean.getPosition() != null) {
            //位置
            if (CommonUtils.getStringIfNull(dynamicBean.getPosition().toString(), "").equals("")) {
                // A null or empty position removes the text from layout and hides the icon while
                // keeping its space, the same result as the null branch below.
                tvLocation.setVisibility(View.GONE);
                ivLocation.setVisibility(View.INVISIBLE);
            } else {
                ivLocation.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(dynamicBean.getPosition().toString());
            }

        } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.INVISIBLE);
        }

        // A zero count shows as empty text rather than "0".
        if (dynamicBean.getCommentNum() != 0) {
            tvCommnet.setText(dynamicBean.getCommentNum() + "");
        } else {
            tvCommnet.setText("");
        }
        if (dynamicBean.getLikeNum() != 0) {
            tvLike.setText(dynamicBean.getLikeNum() + "");
        } else {
            tvLike.setText("");
        }
        if (dynamicBean.isSelfHasLike()) {
            Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLike);
        } else {
            Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like)).into(ivLike);
        }
        //package
        if (!CommonUtils.getStringIfNull(dynamicBean.getPackageImage(), "").equals("")) {
            // A non-empty package image shows the package panel instead of the post content.
            rlPackage.setVisibility(View.VISIBLE);
            llDynamicContent.setVisibility(View.GONE);
            ivPackage.setCornerRadiiDP(10, 10, 10, 10);
            Glide.with(this).load(dynamicBean.getPackageImage()).into(ivPackage);
            tvPackageText.setText(dynamicBean.getPackageText());
        } else {
            rlPackage.setVisibility(View.GONE);
            llDynamicContent.setVisibility(View.VISIBLE);
        }
        // Tapping the panel swaps it for the content; nothing in this class shows the panel again.
        rlPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPackage.setVisibility(View.GONE);
                llDynamicContent.setVisibility(View.VISIBLE);
            }
        });

        // Stays an empty array if reading or splitting the image string throws. The image branches
        // below read strimage[0] and strimage[1] directly, so they rely on the string holding at
        // least that many comma-separated URLs for the item type.
        String[] strimage = new String[0];
        try {
            strimage = dynamicBean.getImage().split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //动态内容部分
        switch (dynamicBean.getItemType()) {
            // Each branch inflates its layout into llDynamicContent and sets tvDynamicContent
            // before calling setDynamicTvContent.
            case DynamicBean.IMAGE0_TYPE:
                View view0 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_0_image, null);
                llDynamicContent.addView(view0);
                tvDynamicContent = view0.findViewById(R.id.tv_dynamic_content);
                setDynamicTvContent();
                break;
            case DynamicBean.IMAGE1_TYPE:
                View view1 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_1_image, null);
                llDynamicContent.addView(view1);
                tvDynamicContent = view1.findViewById(R.id.tv_dynamic_content);
                image1 = view1.findViewById(R.id.image_1);
                setDynamicTvContent();
                // Taps on image_1 and image_2 reach onClick, which maps them to picture indices 0
                // and 1.
                Glide.with(this).load(strimage[0]).into(image1);
                image1.setOnClickListener(this);
                break;
            case DynamicBean.IMAGE2_TYPE:
                View view = LayoutInflater.from(this).inflate(R.layout.dynamic_content_2_image, null);
                llDynamicContent.addView(view);
                tvDynamicContent = view.findViewById(R.id.tv_dynamic_content);
                image1 = view.findViewById(R.id.image_1);
                image2 = view.findViewById(R.id.image_2);
                setDynamicTvContent();
                Glide.with(this).load(strimage[0]).into(image1);
                Glide.with(this).load(strimage[1]).into(image2);
                image1.setOnClickListener(this);
                image2.setOnClickListener(this);

                break;
            case DynamicBean.IMAGE3_TYPE:
                View view3 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_3_image, null);
                llDynamicContent.addView(view3);
                tvDynamicContent = view3.findViewById(R.id.tv_dynamic_content);
                image1 = view3.findViewById(R.id.image_1);
                image2 = view3.findViewById(R.id.image_2);
                ll2 = view3.findViewById(R.id.lin_2);
                setDynamicTvContent();
                Glide.with(this).load(strimage[0]).into(image1);
                Glide.with(this).load(strimage[1]).into(image2);
                image1.setOnClickListener(this);
                image2.setOnClickListener(this);
                // 第三张起的图片加入第二行
                for (int i = 2; i < strimage.length; i++) {
                    // One view per image after the second, so five URLs add indices 2, 3 and 4 to
                    // the second row.
                    ImageView iv = new ImageView(this);
                    Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    int screenWidth = defaultDisplay.getWidth();
                    // Each extra image is a third of the screen width, for example 360 px on a
                    // 1080 px wide display, with a 6 px right margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, 0, 6, 0);
                    iv.setLayoutParams(layoutParams);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(strimage[i]).into(iv);
                    // The loop index is copied into a final local so each listener opens its own
                    // picture.
                    final int finalI = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startBigPicActivity(finalI);
                        }
                    });
                    ll2.addView(iv);
                }

                break;
            // The video cover tap is handled in onClick, which starts PlayVideoActivity.
            case DynamicBean.VIDEO_TYPE:
                View view4 = LayoutInflater.from(this).inflate(R.layout.dynamic_4_video, null);
                llDynamicContent.addView(view4);
                tvDynamicContent = view4.findViewById(R.id.tv_dynamic_content);
                setDynamicTvContent();
                RelativeLayout rlPlayVideo = view4.findViewById(R.id.rl_play_video);
                ImageView ivVideo = view4.findViewById(R.id.iv_video);
                Glide.with(this).load(dynamicBean.getVideoFirstImage()).into(ivVideo);
                rlPlayVideo.setOnClickListener(this);
                break;
        }

    }

    /**
     * Sends the whole comma-joined image string plus an index that counts over all images, so the
     * third picture is 2.
     */
    private void startBigPicActivity(int position) {
        Intent intent = new Intent(this, LookBigPicActivity.class);
        intent.putExtra("image", dynamicBean.getImage());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * A null or empty text hides the view; tvDynamicContent must already be set by the current
     * content branch.
     */
    private void setDynamicTvContent() {
        if (CommonUtils.getStringIfNull(dynamicBean.getText(), "").equals("")) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
        }
        tvDynamicContent.setText(CommonUtils.getStringIfNull(dynamicBean.getText(), ""));
    }


    @OnClick({R.id.finish, R.id.setting, R.id.iv_comment, R.id.iv_zf, R.id.ll_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.setting:
                ToastUtils.s(this, "设置");
                break;
            case R.id.iv_comment:
                startConment();
                break;
            case R.id.iv_zf:
                ToastUtils.s(this, "转发");
                break;
            case R.id.ll_like://1喜欢，2不喜欢
                // The icon, count and bean change before the request is sent, and setIfLikeSuccess
                // undoes them if it fails. For example, unliking at likeNum 1 computes 0, hides
                // the count and stores 0.
                if (dynamicBean.isSelfHasLike()) {
                    Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like)).into(ivLike);
                    if (dynamicBean.getLikeNum() - 1 == 0) {
                        tvLike.setVisibility(View.GONE);
                    } else {
                        tvLike.setVisibility(View.VISIBLE);
                        tvLike.setText((dynamicBean.getLikeNum() - 1) + "");
                    }
                    dynamicBean.setLikeNum(dynamicBean.getLikeNum() - 1);
                    dynamicBean.setSelfHasLike(false);
                    // The card index argument is always 0 from this screen.
                    requestLikeDynamic("2", 0);
                } else {
                    Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLike);
                    tvLike.setVisibility(View.VISIBLE);
                    tvLike.setText((dynamicBean.getLikeNum() + 1) + "");
                    dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);
                    dynamicBean.setSelfHasLike(true);
                    requestLikeDynamic("1", 0);
                }
                break;
        }
    }

    /**
     * Posts as the card currently selected in the card pager.
     */
    private void requestNewComment(String message) {
        mToComment = new MToComment(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        // Stops here while the card list has not arrived or came back empty.
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(this, "用户名片获取失败");
            return;
        }
        hashMap.put("cardId", mUserMoreCardsLists.get(mVpSelectPos).getId());
        hashMap.put("cardName", mUserMoreCardsLists.get(mVpSelectPos).getNickName());
        hashMap.put("dynamicId", dynamicBean.getDynamicId());
        hashMap.put("message", message);
        hashMap.put("pid", "-1");
        hashMap.put("type", 0);
        hashMap.put("cardType", mUserMoreCardsLists.get(mVpSelectPos).getCardType());
        // The user id is read from the "user_info" preferences and is null when not stored.
        final SharedPreferences mSPLogin = this.getSharedPreferences("user_info", MODE_PRIVATE);
        hashMap.put("userId", mSPLogin.getString("userId", null));
        mToComment.requestToComment(this, 1, 0, hashMap);
    }

    @Override
    public void commentResult(boolean result, int commentGrade, int itemPos, HashMap hashMap, String commentId) {
        if (result) {
            ArrayList list = new ArrayList<>();
            final SharedPreferences mSPLogin = this.getSharedPreferences("user_info", MODE_PRIVATE);
            CommentBean commentBean = new CommentBean(mSPLogin.getString("userId", null), dynamicBean.getDynamicId(), (String) hashMap.get("cardId"), commentId, mUserMoreCardsLists.get(mVpSelectPos).getHeadImage(),
                    mUserMoreCardsLists.get(mVpSelectPos).getNickName(), (String) hashMap.get("message"), 0,
                    0, false, mUserMoreCardsLists.get(mVpSelectPos).getCardType() + "",
                    "刚刚", list);

            if (dynamicCommentRvAdapter == null) {
                // Page 1 has not arrived (or failed); asked again, it holds the new comment.
                requestOneCommentList();
            } else {
                // The new comment goes to the top of the first page's data.
                dynamicCommentRvAdapter.add(0, commentBean);
                dynamicCommentRvAdapter.notifyDataSetChanged();
            }
            // The header count rises with each successful post, whichever branch ran above.
            dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
            tvCommnet.setText(dynamicBean.getCommentNum() + "");
        }
    }


    /**
     * Forwards to the post-like model; the result comes back in setIfLikeSuccess.
     */
    private void requestLikeDynamic(String operateLikeState, int cardIdPosition) {
        mDynamicLike.requestLikeDynamic(this, operateLikeState, cardIdPosition, dynamicBean.getDynamicId());
    }


    /**
     * 评论框
     */
    private void startConment() {
        // The VIP flag is read from a different preferences file from the "user_info" one used for
        // the user id.
        final SharedPreferences preferences = this.getSharedPreferences("sp_name_user_info", MODE_PRIVATE);
        int userIfIsVip = preferences.getInt(Constant.USER_IF_IS_VIP, 0);
        if (userIfIsVip == 1) {
            userIsVip = true;
        }
        InputBoxDialog.InputBoxI clickInputBoxListener = new InputBoxDialog.InputBoxI() {
            @Override
            public void btnOnClick(String content, boolean anonymous) {
                // Blank input after trimming is rejected; the 200-character limit is checked on
                // the untrimmed text, so surrounding spaces count toward it.
                if (content.trim().equals("")) {
                    ToastUtils.s(DynamicDecActivity.this, "您还没有输入");
                } else if (content.length() > 200) {
                    ToastUtils.s(DynamicDecActivity.this, "评论字数应该在200字以内");
                } else {
                    requestNewComment(content);
                }
            }
        };
        final EditText inputBox = new InputBoxDialog(this, R.style.dialog_scale_anim_transparent, "留下你的神评论...", userIsVip, clickInputBoxListener).showT();
        // The keyboard is requested 100 ms later on the main looper, after showT has returned the
        // dialog's input box.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showSoftInputMethod(DynamicDecActivity.this, inputBox);
            }
        }, 100);
    }


    @Override
    public void onClick(View v) {
        // These ids are the views given this listener in setUi; image_1 and image_2 always open
        // indices 0 and 1.
        switch (v.getId()) {
            case R.id.image_1:
                startBigPicActivity(0);
                break;
            case R.id.image_2:
                startBigPicActivity(1);
                break;
            case R.id.rl_play_video:
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("firstImage", dynamicBean.getVideoFirstImage());
                intent.putExtra("videoUrl", dynamicBean.getVideo());
                startActivity(intent);
                break;

        }
    }


    @Override
    public void onScroll(int scrollY) {
        // Pins the tab bar. With tabTop 800, scrollY 850 moves mTopView into the top container,
        // and scrolling back to 799 returns it. The parent checks stop the view being re-added on
        // every scroll event, since a view added while it still has a parent throws. scrollY > 0
        // keeps it in place when the screen sits at the very top.
        int tabTop = mTabViewLayout.getTop();
        if (scrollY > 0 && scrollY >= tabTop) {
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }


    /**
     * 是否喜欢结果返回
     */
    @Override
    public void setIfLikeSuccess(boolean result, String operateLikeState, int allCardsIndex) {
        // Only failures change anything: a failed like ("1") returns to unliked with one less, and
        // a failed unlike returns to liked with one more. This reverses the change onViewClicked
        // made.
        if (!result) {
            if (operateLikeState.equals("1")) {
                Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like)).into(ivLike);
                if (dynamicBean.getLikeNum() - 1 == 0) {
                    tvLike.setVisibility(View.GONE);
                } else {
                    tvLike.setVisibility(View.VISIBLE);
                    tvLike.setText((dynamicBean.getLikeNum() - 1) + "");
                }
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() - 1);
                dynamicBean.setSelfHasLike(false);
            } else {
                Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLike);
                tvLike.setVisibility(View.VISIBLE);
                tvLike.setText((dynamicBean.getLikeNum() + 1) + "");
                dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);
                dynamicBean.setSelfHasLike(true);

            }
        }
    }

    /**
     * 评论列表
     */
    @Override
    public void setCommentList(int result, int totalPageNum, List<CommentBean> comments) {
        if (result == 1) {
            TOTAL_PAGE_NUM = totalPageNum;
            // Page 1 replaces the whole adapter; any later page is appended to the existing data.
            // Once the page just loaded reaches the total, loadMoreEnd stops further load-more
            // requests.
            if (NOW_QUERRY_PAGE_NUM == 1) {
                setRvAdapter(comments);
            } else {
                dynamicCommentRvAdapter.addData(comments);
                if (NOW_QUERRY_PAGE_NUM >= TOTAL_PAGE_NUM) {
                    dynamicCommentRvAdapter.loadMoreEnd();
                } else {
                    dynamicCommentRvAdapter.loadMoreComplete();
                }
            }
        } else if (NOW_QUERRY_PAGE_NUM == 1) {
            // A failed first page only shows a toast and leaves any existing adapter as it was.
            ToastUtils.s(this, "失败");
        } else {
            // The page number steps back so the next load-more asks for the same page again; for
            // example, a failed page 3 sets it to 2, and the next request is for 3.
            NOW_QUERRY_PAGE_NUM--;
            dynamicCommentRvAdapter.loadMoreFail();
        }
    }

    /**
     * 点赞评论结果
     */
    @Override
    public void setCommentLikeResult(boolean result, int position, String operateLikeState) {
        // Undoes the change by applying the opposite operation to the same row.
        if (!result) {
            setLikeUi(position, operateLikeState.equals("1") ? "2" : "1");
        }
    }

    /**
     * 回调用户卡片列表
     */
    @Override
    public void setUserCardList(List<UserCodeModel> userCardList) {
        // Replaces the list reference and rebuilds the card pager from it.
        mUserMoreCardsLists = userCardList;
        setUserCardVpAdapter();
    }

    private void setUserCardVpAdapter() {
        SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(this);
        adapter.setImgUrlsAndBindViewPager(vpRightSelectCard, mUserMoreCardsLists, 8);
        vpRightSelectCard.setAdapter(adapter);
        vpRightSelectCard.setCurrentItem(0);
        // Each call adds another page listener to the same pager.
        vpRightSelectCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Maps the pager position onto a card index; with 3 cards, position 7 selects card
                // 1.
                mVpSelectPos = i % mUserMoreCardsLists.size();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Serves fragments from list_fragment and titles from tabs by the same index, so both must
     * have equal length.
     */
    class TabVpAdapter extends FragmentPagerAdapter {

        public TabVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list_fragment.get(i);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }

}
