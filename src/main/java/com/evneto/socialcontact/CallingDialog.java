/*
 * Shows a dialog with a large card row and a smaller card row, each with a background, a rounded
 * avatar and a name, and opens that card's detail screen when a row is tapped. A caller stores one
 * of three data beans through a public setter before the view is built. onCreateView then picks
 * the matching filler method, which fills both rows and wires them to startHome. startHome chooses
 * the destination activity by card type. The cancel text runs an optional caller listener and then
 * closes the dialog, and view fields live only between onCreateView and onDestroyView.
 */
package com.evneto.socialcontact;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.calling.CallingShowBean;
import com.evneto.socialcontact.bean.calling.SearchCallingBean;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardShowBean;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.custom.DisplayUtils;
import com.evneto.socialcontact.view.greencord.GreenDetailsActivty;
import com.evneto.socialcontact.view.orangecard.OrangeMessageActivty;
import com.evneto.socialcontact.view.pinkcord.PinkInformationActivty;
import com.evneto.tool.utils.SPUtils;

/**
 * description：telephone dialog
 */
public class CallingDialog extends DialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so these fields can be used only between those two calls.
     */
    @BindView(R.id.iv_big_bg)
    ImageView iv_big_bg;
    @BindView(R.id.iv_big_header)
    ImageView iv_big_header;
    @BindView(R.id.tv_big_name)
    TextView tv_big_name;
    @BindView(R.id.iv_smail_bg)
    ImageView iv_smail_bg;
    @BindView(R.id.iv_smail_header)
    ImageView iv_smail_header;
    @BindView(R.id.tv_smail_name)
    TextView tv_smail_name;
    @BindView(R.id.ll_big)
    LinearLayout ll_big;
    @BindView(R.id.ll_small)
    LinearLayout ll_small;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear the view
     * fields above.
     */
    Unbinder unbinder;

    /**
     * The three beans are read only in onCreateView, so the matching setter must run before the
     * dialog's view is created.
     */
    CallingShowBean.DataBean data;
    SearchCallingBean.DataBean searchData;
    PrivacyCardShowBean.DataBean privateData;
    /**
     * Optional extra action for the cancel text; it runs before dismiss, and when it is null only
     * dismiss happens.
     */
    private View.OnClickListener cancelListener;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calling, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the first non-null bean is used, checked in this order: data, then searchData, then
        // privateData. If none is set, the rows keep what the layout itself shows and no row click
        // listeners are attached.
        if (data != null) {
            setData();
        } else if (searchData != null) {
            setSearchData();
        } else if (privateData != null) {
            setPrivateData();
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        return view;
    }

    private void setSearchData() {
        CardUtil.showCard(searchData.getFromCardType(), iv_big_bg);
        BitmapUtil.showRadiusImage(getContext(), searchData.getFromCardImage(), 30, iv_big_header);
        tv_big_name.setText(searchData.getFromCardName());
        // The small row is the orange card. It is hidden when the orange name is null or empty;
        // otherwise it is filled with card type 0 regardless of the big card's type.
        if (TextUtils.isEmpty(searchData.getFromOrangeName())) {
            ll_small.setVisibility(View.GONE);
        } else {
            CardUtil.showCard(0, iv_smail_bg);
            BitmapUtil.showRadiusImage(getContext(), searchData.getFromOrangeImage(), 30, iv_smail_header);
            tv_smail_name.setText(searchData.getFromOrangeName());
        }
        ViewGroup.LayoutParams lp = ll_big.getLayoutParams();
        // The big row gets 82.4% of the screen width; on a 1080 px wide screen, (int)(1080 *
        // 0.824f) gives 889.
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.824f);
        ll_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome( searchData.getFromCardType(), searchData.getFromCardId());
                dismiss();
            }
        });
        // The listener is attached even when the small row is gone; a gone view receives no taps,
        // so it only acts when the row is visible.
        ll_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome(0,  searchData.getFromOrangeId());
                dismiss();
            }
        });

    }

    /**
     * Both rows are always filled here, and getBig() and getSmall() are used without null checks,
     * so the bean must carry both cards.
     */
    private void setData() {
        CardUtil.showCard(data.getBig().getCardType(), iv_big_bg);
        BitmapUtil.showRadiusImage(getContext(), data.getBig().getHeadImage(), 30, iv_big_header);
        tv_big_name.setText(data.getBig().getNickName());
        CardUtil.showCard(data.getSmall().getCardType(), iv_smail_bg);
        BitmapUtil.showRadiusImage(getContext(), data.getSmall().getHeadImage(), 30, iv_smail_header);
        tv_smail_name.setText(data.getSmall().getNickName());
        ViewGroup.LayoutParams lp = ll_big.getLayoutParams();
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.824f);
        ll_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome( data.getBig().getCardType(), data.getBig().getId());
                dismiss();
            }
        });
        ll_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome( data.getSmall().getCardType(), data.getSmall().getId());
                dismiss();
            }
        });

    }


    /**
     * Same as setData, except that the small card is optional. Without one the row is hidden; with
     * one it is made visible again and filled.
     */
    private void setPrivateData() {
        CardUtil.showCard(privateData.getBig().getCardType(), iv_big_bg);
        BitmapUtil.showRadiusImage(getContext(), privateData.getBig().getHeadImage(), 30, iv_big_header);
        tv_big_name.setText(privateData.getBig().getNickName());
        if (privateData.getSmall() != null){
            ll_small.setVisibility(View.VISIBLE);
            CardUtil.showCard(privateData.getSmall().getCardType(), iv_smail_bg);
            BitmapUtil.showRadiusImage(getContext(), privateData.getSmall().getHeadImage(), 30, iv_smail_header);
            tv_smail_name.setText(privateData.getSmall().getNickName());
        } else {
            ll_small.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams lp = ll_big.getLayoutParams();
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.824f);
        ll_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome(privateData.getBig().getCardType(), privateData.getBig().getId());
                dismiss();
            }
        });
        ll_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startHome( privateData.getSmall().getCardType(), privateData.getSmall().getId());
                dismiss();
            }
        });

    }

    /**
     * Card types: 0 orange, 1 blue, 2 pink, 3 green.
     */
    private void startHome(int cardType, String id){
        // Each branch passes the id as the "UserCardId" extra. A card type outside 0 to 3 matches
        // no branch, so the tap only dismisses the dialog.
        if (cardType == 0) {
            Intent intent = new Intent(getContext(), OrangeMessageActivty.class);
            intent.putExtra("UserCardId", id);
            getContext().startActivity(intent);
        } else if (cardType == 1) {
            Intent intent = new Intent(getContext(), MessageActivty.class);
            intent.putExtra("UserCardId", id);
            getContext().startActivity(intent);
        } else if (cardType == 3) {
            // 点击卡片 记录本地
            try {
                // For green cards the id is stored through SPUtils and in
                // StaticUtils.GreenPersonageId before the detail screen starts. A failed save is
                // only printed, so navigation still goes ahead.
                SPUtils.put("sp_name_user_info", "sp_key_Green_Perpicture_id", id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StaticUtils.GreenPersonageId = id;
            Intent intent = new Intent(getContext(), GreenDetailsActivty.class);
            intent.putExtra("UserCardId", id);
            getContext().startActivity(intent);
        } else if (cardType == 2) {
            Intent intent = new Intent(getContext(), PinkInformationActivty.class);
            intent.putExtra("UserCardId", id);
            getContext().startActivity(intent);
        }
    }

    private View.OnClickListener localCancelListener = v -> dismiss();

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the default dialog frame around it.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound view field and throws if called a second time, so it must run
        // once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Only stores the bean; nothing is drawn until the view is created.
     */
    public void setData(CallingShowBean.DataBean data) {
        this.data = data;
    }


    public void setPrivateData(PrivacyCardShowBean.DataBean data) {
        this.privateData = data;
    }

    public void setSearchData(SearchCallingBean.DataBean searchData) {
        this.searchData = searchData;
    }

    /**
     * @param listener 取消相关监听
     */
    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

}
