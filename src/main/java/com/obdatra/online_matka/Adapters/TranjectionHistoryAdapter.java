/*
 * Shows a wallet transaction history, one card per TransationData with its date, order number,
 * signed amount and status. All styling is decided in onBindViewHolder from the row's type and
 * status. The holder only looks up its four text views, and the adapter holds no other state and
 * sets no click handling.
 */
package com.obdatra.online_matka.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.MVC.TransastionModel.TransationData;
import com.obdatra.online_matka.R;

import java.util.List;

public class TranjectionHistoryAdapter extends RecyclerView.Adapter<TranjectionHistoryAdapter.MyViewHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<TransationData> list;

    public TranjectionHistoryAdapter(Context context, List<TransationData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transastion_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Every branch below sets both the text and the color of amount and pay_status, so a
        // recycled card never keeps the colors of the row it showed before.
        holder.date.setText(list.get(position).getDatetime());
        // Order ids get a fixed prefix, so order 1042 shows as "ORD #1042".
        holder.txnid.setText("ORD #" + list.get(position).getOrderid());
        // Type and status are both matched ignoring case. The type must be "withdrawal" or
        // "desposite", spelled as the data spells it, and the status must be "Success" or "In
        // Process". Any other combination, such as a failed one, shows the plain amount in grey and
        // its status in red.
        if ((list.get(position).getTrnstype().equalsIgnoreCase("withdrawal")) && (list.get(position).getStatus().equalsIgnoreCase("Success"))) {
            // A successful withdrawal gets a leading minus, and amount and status are both green;
            // an amount of 500 shows as " - 500".
            holder.amount.setText(" - " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            holder.pay_status.setText(list.get(position).getStatus());
            holder.pay_status.setTextColor(context.getResources().getColor(R.color.green));
        } else if ((list.get(position).getTrnstype().equalsIgnoreCase("withdrawal")) && (list.get(position).getStatus().equalsIgnoreCase("In Process"))) {
            // A pending withdrawal keeps the minus sign but shows the amount in red2 and the
            // status in grey.
            holder.amount.setText(" - " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.red2));
            holder.pay_status.setText(list.get(position).getStatus());
            holder.pay_status.setTextColor(context.getResources().getColor(R.color.grey));
        } else if ((list.get(position).getTrnstype().equalsIgnoreCase("desposite")) && (list.get(position).getStatus().equalsIgnoreCase("Success"))) {
            // A successful deposit gets a leading plus, so 500 shows as " + 500", with both texts
            // in green.
            holder.amount.setText(" + " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            holder.pay_status.setText(list.get(position).getStatus());
            holder.pay_status.setTextColor(context.getResources().getColor(R.color.green));
        } else if ((list.get(position).getTrnstype().equalsIgnoreCase("desposite")) && (list.get(position).getStatus().equalsIgnoreCase("In Process"))) {
            // A pending deposit differs from a successful one only in its grey status text; its
            // amount stays green.
            holder.amount.setText(" + " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            holder.pay_status.setText(list.get(position).getStatus());
            holder.pay_status.setTextColor(context.getResources().getColor(R.color.grey));
        } else {
            // The fallback adds no sign. A "withdrawal" with status "Failed" ends up here and
            // shows plain "500" in grey with "Failed" in red2.
            holder.amount.setText(list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.grey));
            holder.pay_status.setText(list.get(position).getStatus());
            holder.pay_status.setTextColor(context.getResources().getColor(R.color.red2));
        }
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
        TextView date, txnid, amount, pay_status;


        public MyViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            txnid = itemView.findViewById(R.id.txnid);
            pay_status = itemView.findViewById(R.id.pay_status);
            // The amount text goes into the view whose id is coin.
            amount = itemView.findViewById(R.id.coin);


        }


    }


}
