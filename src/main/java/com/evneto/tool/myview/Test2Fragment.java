/*
 * A fragment that shows fifty rows of identical fixed text in a RecyclerView from its layout.
 * initView sets a linear layout manager and attaches the nested adapter. The adapter inflates one
 * item layout per view holder and sets that holder's text view on each bind. The event and data
 * hooks are empty.
 */
package com.evneto.tool.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.R;

public class Test2Fragment extends BaseFragment {
    private RecyclerView recyclerView;

    public static Test2Fragment getInstance() {
        return new Test2Fragment();
    }

    @Override
    protected int bindLayout() {
        return com.evneto.socialcontact.R.layout.fragment_2;
    }

    @Override
    protected void initView() {
        recyclerView = bindView(R.id.recyclerView);
        // RecyclerView lays out no rows without a layout manager; a LinearLayoutManager created
        // this way stacks the rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MyRecyclerAdapter adapter = new MyRecyclerAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Being a static nested class, the adapter holds no reference to the fragment; it gets the
     * Context it needs for inflating through its constructor.
     */
    private static class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {
        private Context context;

        public MyRecyclerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(com.evneto.socialcontact.R.layout.recycleritem_goods, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is ignored, so every row shows the same text.
            holder.tvText.setText("1111111111");
        }

        @Override
        public int getItemCount() {
            // The fixed count of 50 makes the list show fifty rows whatever the data.
            return 50;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvText;

            public ViewHolder(View itemView) {
                super(itemView);
                // The text view is looked up once, when the holder is created, so binding recycled
                // rows reuses it without searching again.
                tvText = itemView.findViewById(com.evneto.socialcontact.R.id.tv_aaaaa);
            }
        }
    }
}
