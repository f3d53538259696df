/*
 * Shows each market's name in a list row and, on a tap, stores that market's name, id and a chart
 * address built from the id in the shared Session, then opens PanelChart. The Session is created
 * in onCreateViewHolder, before any holder exists, so every click listener finds it set. The list
 * and chartType are kept as passed in and read again at tap time, not copied at bind time.
 */
package com.obdatra.online_matka.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.Activity.PanelChart;
import com.obdatra.online_matka.MVC.GetMarketResult.GetMarketResultData;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;

import java.util.List;

/**
 * Lists market names for charts. Tapping a name only acts when chartType is "1"; any other value
 * makes taps do nothing.
 */
public class MarketNameForChartAdapter extends RecyclerView.Adapter<MarketNameForChartAdapter.MyViewHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and no binding happens.
     */
    List<GetMarketResultData> list;

    String chartType;

    public MarketNameForChartAdapter(Context context, List<GetMarketResultData> list, String chartType) {
        this.context = context;
        this.list = list;
        this.chartType = chartType;
    }

    Session session;
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marketname_card, parent, false);
        // Each call replaces the single session field with a new Session for the same context, and
        // every holder's listener reads whatever this field holds when it is tapped.
        session = new Session(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Only the name is bound here; the holder's listener looks the row up in list again
        // through getAdapterPosition, so it follows the row the recycled holder currently shows.
        holder.marketName.setText(list.get(position).getName());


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
        TextView marketName, result, info;


        public MyViewHolder(View itemView) {
            super(itemView);
            marketName = itemView.findViewById(R.id.mrktname);

            marketName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String marketid = list.get(getAdapterPosition()).getMarketid();
                    if (chartType.equalsIgnoreCase("1")) {
                        // The market id is placed between a fixed prefix and the ".php" suffix, so
                        // an id of 7 appears as "7" right before ".php".
                        String marketUrl = "https://matka-charts.example/delhisatta/marketid"+marketid+".php";
                        session.setMarketName(list.get(getAdapterPosition()).getName());
                        context.startActivity(new Intent(context, PanelChart.class));
                        session.setMarketId(marketid);
                        session.setURL(marketUrl);
                    }

                }
            });
        }


    }


}
