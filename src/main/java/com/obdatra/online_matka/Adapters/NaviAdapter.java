/*
 * Lists bet types, each row showing a name and an icon that Picasso loads from the item's icon
 * address. Tapping a row copies that bet type's max number, name and id into the shared Session
 * and opens MarketNames, also passing the id as the "ID" extra. The Session is created in
 * onCreateViewHolder and is shared by every holder.
 */
package com.obdatra.online_matka.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obdatra.online_matka.Activity.MarketNames;
import com.obdatra.online_matka.MVC.BatTypeModel.BatTypeData;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;

import java.util.List;

public class NaviAdapter extends RecyclerView.Adapter<NaviAdapter.MyViewHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<BatTypeData> list;

    public NaviAdapter(Context context, List<BatTypeData> list) {
        this.context = context;
        this.list = list;
    }

    Session session;

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardnavigation, parent, false);
        // Set before the holder is constructed, so the click listener attached in the constructor
        // finds a session when a tap arrives.
        session = new Session(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.marketName.setText(list.get(position).getName());
        // Picasso fetches the icon in the background and sets it on holder.icon when it arrives; a
        // new load into the same ImageView replaces the earlier request when the holder is
        // recycled.
        Picasso.get()
                .load(list.get(position).getIcom())
                .into(holder.icon);


    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView optime, closetime, marketName, result, info;
        LinearLayout navi_item;
        ImageView icon;


        public MyViewHolder(View itemView) {
            super(itemView);
            marketName = itemView.findViewById(R.id.title);
            navi_item = itemView.findViewById(R.id.navi_item);
            icon = itemView.findViewById(R.id.icon);
            // The listener sits on the whole item layout, so a tap anywhere on the row counts, and
            // the position is read at tap time rather than captured at bind time.
            navi_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String ID = list.get(getAdapterPosition()).getBettypeid();
                    session.setBatMaxNum(list.get(getAdapterPosition()).getMaxnum());
                    session.setCurrentLocation(list.get(getAdapterPosition()).getName());
                    // The same bet type id is stored as the session's bet type and also sent as
                    // the "ID" extra. All session writes happen before startActivity is called.
                    session.setBetType(list.get(getAdapterPosition()).getBettypeid());
                    Intent i = new Intent(context, MarketNames.class);
                    i.putExtra("ID", ID);
                    context.startActivity(i);
                }
            });
        }


    }


}
