/*
 * Binds each market's name to a card. On a tap, it copies that market's details and the list's bet
 * type into the session, which is the only carrier of them to MakeBat. The market list and the bet
 * type arrive together through setData.
 */
package com.obdatra.online_matka.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Activity.MakeBat;
import com.obdatra.online_matka.MVC.getMarkets.MarketListData;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;

import java.util.List;

/**
 * The markets of one bet type. A tap stores the market's name, id and open/close value and the bet
 * type in the session, then opens MakeBat.
 */
public class AdapterMarketNames extends RecyclerView.Adapter<AdapterMarketNames.MyViewHolder> {
    List<MarketListData> list;
    String betType;

    /**
     * No notify call is made here, so data set after the adapter is attached needs a separate
     * refresh before it shows.
     */
    public void setData(List<MarketListData> list, String betType) {
        this.list = list;
        this.betType = betType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marketname_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.marketName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView marketName;

        public MyViewHolder(View itemView) {
            super(itemView);
            marketName = itemView.findViewById(R.id.mrktname);
            // The listener is set once per holder and looks the market up by the holder's adapter
            // position at tap time. A recycled holder therefore acts for the row it currently
            // shows.
            marketName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MarketListData market = list.get(getAdapterPosition());
                    Session session = new Session(view.getContext());
                    session.setMarketName(market.getName());
                    session.setMarketId(market.getMid());
                    session.setOpenClose(market.getOpcl());
                    // The bet type is the single value given to setData, the same for every market
                    // in the list.
                    session.setBetType(betType);
                    // The intent carries no extras; everything MakeBat gets from this tap was
                    // written to the session just above.
                    view.getContext().startActivity(new Intent(view.getContext(), MakeBat.class));
                }
            });
        }
    }
}
