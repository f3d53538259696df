/*
 * Renders one card per market with its name, open and close times and result, plus a play control
 * that leads to betting. A single Session, created in onCreateViewHolder, is shared by all
 * holders: it decides play visibility when a holder is built and records the chosen market id on a
 * tap. A tap on play checks the holiday flag first, then the closed flag, and only a market that
 * passes both starts BatTypes. The two blocked cases go to showConfirm with a code that picks the
 * snackbar style.
 */
package com.obdatra.online_matka.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.obdatra.online_matka.Activity.BatTypes;
import com.obdatra.online_matka.MVC.GetMarketResult.GetMarketResultData;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.session.Session;

import java.util.List;

public class MarketResultAdapter extends RecyclerView.Adapter<MarketResultAdapter.MyViewHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<GetMarketResultData> list;

    public MarketResultAdapter(Context context, List<GetMarketResultData> list) {
        this.context = context;
        this.list = list;
    }

    Session session;

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.result_card, parent, false);
        // Assigned before the holder is built because the MyViewHolder constructor reads
        // session.getIsPlayAvailable() straight away.
        session = new Session(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.marketName.setText(list.get(position).getName());
        // Open and close values are shown as stored, after fixed labels, so an open value of
        // "10:00" shows as "Open Time : 10:00".
        holder.optime.setText("Open Time : " + list.get(position).getOpen());
        holder.closetime.setText("Close Time : " + list.get(position).getClose());
        holder.result.setText(list.get(position).getResult());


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
        RelativeLayout marketLay, play, top_lay;

        public MyViewHolder(View itemView) {
            super(itemView);
            marketName = itemView.findViewById(R.id.marketName);
            play = itemView.findViewById(R.id.play);
            optime = itemView.findViewById(R.id.opentime);
            closetime = itemView.findViewById(R.id.closeTime);
            result = itemView.findViewById(R.id.result);
            marketLay = itemView.findViewById(R.id.marketLay);
            top_lay = itemView.findViewById(R.id.top_lay);
            // Visibility is decided once, when the holder is created, not on each bind. A value of
            // "1" hides play for every row built while it holds; any other value, or none stored
            // yet, shows it.
            Toast.makeText(context, "Play Available " + session.getIsPlayAvailable(), Toast.LENGTH_SHORT).show();
                if ("1".equalsIgnoreCase(session.getIsPlayAvailable())) {
                    play.setVisibility(View.GONE);
                }else {
                    play.setVisibility(View.VISIBLE);
                }

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holiday flag is tested before the closed flag, so a market with both set
                    // to "1" gets code 1 and its warning message, not the closed-market error.
                    if (list.get(getAdapterPosition()).getStatusIsHoliday().equalsIgnoreCase("1")) {
                        showConfirm(1, list.get(getAdapterPosition()).getName(), "Market Bid Closed By Admin\n एडमिन द्वारा मार्केट बंद कर दिया गया है");
                    } else if (list.get(getAdapterPosition()).getIsMarketClosed().equalsIgnoreCase("1")) {
                        showConfirm(2, list.get(getAdapterPosition()).getName(), "Market Bid Closed\n मार्केट बंद हो चुका है ");
                    } else {
                        // An open market (closed flag other than "1") opens BatTypes and stores
                        // this market's id in the session.
                        context.startActivity(new Intent(context, BatTypes.class));
                        session.setMarketId(list.get(getAdapterPosition()).getMarketid());
                    }
                }
            });
        }


    }

    /**
     * A value of 1 gives a WARNING snackbar, and any other value, such as the 2 passed for a
     * closed market, gives ERROR. Both styles put the title and message on separate lines, last
     * long, fill the parent width and center the text. The snackbar is set up through static calls
     * in sequence, starting with with(context, null) and ending with show().
     */
    public void showConfirm(int value, String title, String message) {
        if (value == 1) {
            Snackbar.with(context, null);
            Snackbar.type(Type.WARNING);
            Snackbar.message(title + "\n" + message);
            Snackbar.duration(Duration.LONG);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        } else {
            Snackbar.with(context, null);
            Snackbar.type(Type.ERROR);
            Snackbar.message(title + "\n" + message);
            Snackbar.duration(Duration.LONG);
            Snackbar.fillParent(true);
            Snackbar.textAlign(Align.CENTER);
            Snackbar.show();
        }
    }



}
