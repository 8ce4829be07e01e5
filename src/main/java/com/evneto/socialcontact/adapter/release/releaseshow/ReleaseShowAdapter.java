/*
 * Shows a release list as one outer row whose inner RecyclerView lists every item of the list
 * given to the constructor. The adapter reports a single item and creates a ViewHolderPhotoOne for
 * it. Each time that row is bound, a new ViewHolderPhotoOneAdapter and LinearLayoutManager are
 * built over the same list reference, so the inner rows show the list's contents at bind time.
 */
package com.evneto.socialcontact.adapter.release.releaseshow;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.Message;

import java.util.List;

public class ReleaseShowAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * View type codes from getItemViewType. Every row is a ViewHolderPhotoOne and gets its
     * nested list bound in onBindViewHolder.
     */
    int PictureOne=1;
    int PictureTwo=2;
    int PictureThree=3;
    int PictureFours=4;

    List<Message.DataBean.ListBean>beans;
    /**
     * Stored by reference and handed unchanged to each inner adapter, so edits the caller makes to
     * this list appear once the outer row is rebound.
     */
    List<Message.DataBean.ListBean>list;

    public ReleaseShowAdapter(Context context, List<Message.DataBean.ListBean>list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder =null;
        // getItemViewType receives the view type here, not a position. The only row is at position
        // 0, which maps to PictureFours (4), and getItemViewType(4) gives 4 again, so the else
        // branch runs. Both branches inflate release_one_layout into a ViewHolderPhotoOne.
        if (getItemViewType(viewType)==PictureOne){
            View view= LayoutInflater.from(context).inflate(R.layout.release_one_layout,parent,false);
            viewHolder=new ViewHolderPhotoOne(view);
        }else {
            View view= LayoutInflater.from(context).inflate(R.layout.release_one_layout,parent,false);
            viewHolder=new ViewHolderPhotoOne(view);

        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ViewHolderPhotoOne){

            //If the release is selected to release a single photo
            ViewHolderPhotoOne  viewHolderPhotoOne = (ViewHolderPhotoOne) holder;
            //Create recyclerview sub layout
            LinearLayoutManager mLayoutManagerTwo=new LinearLayoutManager(context);
            //Set vertical display
            mLayoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);
            // A fresh inner adapter is made on every bind. The inner RecyclerView also needs the
            // layout manager set below, or it lays out no rows.
            ViewHolderPhotoOneAdapter viewHolderPhotoOneAdapter=new ViewHolderPhotoOneAdapter(context,list);
            viewHolderPhotoOne.release_one_recyclerview.setAdapter(viewHolderPhotoOneAdapter);
            LinearLayoutManager mLayoutManager=new LinearLayoutManager(context);
            viewHolderPhotoOne.release_one_recyclerview.setLayoutManager(mLayoutManager);
            Log.i("view",String.valueOf(beans));

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1, 2 and 3 map to codes 1 to 3. Any other position, including 0, maps to 4.
        if (position==1){

            return PictureOne;

        }else if (position==2){

            return PictureTwo;

        }else if (position==3){
            return PictureThree;

        }else {
         return PictureFours;
        }


    }

    @Override
    public int getItemCount() {
        // Fixed at one, so all items appear inside the nested list of this single row and never as
        // outer rows.
        return 1;
    }



    private class ViewHolderPhotoOne extends RecyclerView.ViewHolder{

        private final RecyclerView release_one_recyclerview;

        public ViewHolderPhotoOne(@NonNull View view) {
            super(view);
            // The inflated layout must contain release_one_recyclerview, because onBindViewHolder
            // sets an adapter on it without a null check.
            release_one_recyclerview = view.findViewById(R.id.release_one_recyclerview);

        }
    }


}
