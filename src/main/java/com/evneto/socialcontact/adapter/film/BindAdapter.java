/*
 * Lists a user's cards (UserCodeModel) in a RecyclerView so that one can be picked for the film
 * whose id is in StaticUtils.FilmId. Each row shows the nickname, the head image and a background
 * chosen by card type. The row whose id equals CardBindId gets the bordera frame, and the others
 * get border. Tapping a row posts the card id, the film id and the user id to film/update; a reply
 * with code 200 moves the selection and redraws the list, while any other code or a failure only
 * shows a toast. The owner can preset the selection through setCardBind and setCardBindId.
 */
package com.evneto.socialcontact.adapter.film;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.filmbean.upfilmdata.FilmDataUpBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * “把这个控件和那个橙色卡片绑定”功能 的橙色卡片adapter
 */

public class BindAdapter extends RecyclerView.Adapter<BindAdapter.BindViewHolder> {
    /**
     * Card type of the selected card.
     */
    private int CardBind = 0;
    /**
     * Id of the selected card, the one marked as bound. Null marks none.
     */
    private String CardBindId;
    Context context;
    List<UserCodeModel> modelList;
    public BindAdapter(Context context,List<UserCodeModel> modelList){
        this.context = context;
        this.modelList = modelList;
    }

    /**
     * Returns the type last set through setCardBind or by a confirmed tap; it is 0 until either
     * happens.
     */
    public int getCardBind() {
        return CardBind;
    }

    public void setCardBind(int cardBind) {
        CardBind = cardBind;
    }

    /**
     * An id that matches no row leaves every row with the plain border; the change shows on the
     * next bind.
     */
    public void setCardBindId(String cardBindId) {
        CardBindId = cardBindId;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bind_layout,parent,false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        // String concatenation turns a null nickname into the text "null" instead of throwing.
        holder.orange_bind_name.setText(""+modelList.get(position).getNickName());
        Uri uri = Uri.parse(modelList.get(position).getHeadImage());
        holder.bind_orangeheadcord.setImageURI(uri);

        // The type is turned into a string before the comparisons; for example, type 2 becomes "2"
        // and picks pink. A type outside 0 to 3 sets no background, so a recycled row keeps the
        // one from its earlier binding.
        String CardStyleBind = ""+modelList.get(position).getCardType();
        if(CardStyleBind.equals("0")){
            holder.bind_linearlayout_image.setBackgroundResource(R.mipmap.orange);
        }
        else if(CardStyleBind.equals("1")){
            holder.bind_linearlayout_image.setBackgroundResource(R.mipmap.blue);
        }
        else if(CardStyleBind.equals("2")){
            holder.bind_linearlayout_image.setBackgroundResource(R.mipmap.pink);
        }
        else if(CardStyleBind.equals("3")){
            holder.bind_linearlayout_image.setBackgroundResource(R.mipmap.green);
        }

        // Selection compares card id, so only the selected card gets the bordera frame, even
        // when the user has several cards of its type.
        if(modelList.get(position).getId().equals(CardBindId)){
            holder.Bind_Card_Image.setImageResource(R.mipmap.bordera);
        }else {
            holder.Bind_Card_Image.setImageResource(R.mipmap.border);
        }
        // A new listener replaces the old one on each bind, so the position it captures is the one
        // this holder was last bound to.
        holder.bind_relative_layout_onClink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked type and id are kept aside and stored only after a 200 reply, when
                // the list is redrawn.
                final int clickedCardType = modelList.get(position).getCardType();
                final String clickedCardId = modelList.get(position).getId();
                Map<String, Object> par = new HashMap<>();
                par.put("cardId",modelList.get(position).getId());
                par.put("id",StaticUtils.FilmId);
                // The user id is read through UserUtil with the adapter's context at the moment of
                // the tap.
                par.put("userId", UserUtil.getUserId(context));
                RetrofitHttp.getInstance().post("film/update?", par, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        //解析数据
                        Gson gson = new Gson();
                        // The reply must be JSON that Gson can map onto FilmDataUpBean, with a
                        // code field to check.
                        FilmDataUpBean filmDataUpBean = gson.fromJson(res,FilmDataUpBean.class);
                        if(filmDataUpBean.getCode() == 200){
                            CardBind = clickedCardType;
                            CardBindId = clickedCardId;
                            // Rebinding every row moves the frame in one pass: the old selection
                            // falls back to border and the tapped card gets bordera.
                            notifyDataSetChanged();
                        }else{
                            // Any other code is shown as the bare number in a long toast, and the
                            // selection stays as it was.
                            Toast.makeText(context,String.valueOf(filmDataUpBean.getCode()),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Call failures show the error text; String.valueOf makes a null error
                        // read "null".
                        Toast.makeText(context,String.valueOf(error),Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Finds the five views once for each inflated row, so binding does not search the layout
     * again.
     */
    public class BindViewHolder extends RecyclerView.ViewHolder{

        private final TextView orange_bind_name;
        private final SimpleDraweeView bind_orangeheadcord;
        private final RelativeLayout bind_linearlayout_image;
        private final ImageView Bind_Card_Image;
        private final RelativeLayout bind_relative_layout_onClink;

        public BindViewHolder(@NonNull View itemView) {
            super(itemView);

            orange_bind_name = itemView.findViewById(R.id.orange_bind_name);
            bind_orangeheadcord = itemView.findViewById(R.id.bind_orangeheadcord);
            Bind_Card_Image = itemView.findViewById(R.id.Bind_Card_Image);
            bind_linearlayout_image = itemView.findViewById(R.id.bind_linearlayout_image);
            bind_relative_layout_onClink = itemView.findViewById(R.id.Bind_RelativeLayout_OnClink);
        }
    }

    /**
     * Stays null until setShopOnClink is called.
     */
    ShopOnClink shopOnClink;

    public void setShopOnClink(ShopOnClink shopOnClink) {
        this.shopOnClink = shopOnClink;
    }

    public interface ShopOnClink {
        void onClink(UserBean.DataBean.OrangeCardBean bean);
    }
}
