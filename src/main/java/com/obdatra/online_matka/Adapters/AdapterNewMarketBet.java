/*
 * Keeps one map from bet number to amount for all rows, so typed amounts survive view recycling.
 * onBindViewHolder writes a row's saved amount into its field, and each field's watcher writes
 * edits back under the number its holder is bound to. The binding is cleared during the bind, so
 * restoring the text is not recorded as a user edit.
 */
package com.obdatra.online_matka.Adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.online_matka.MVC.getMarkets.MarketListData;
import com.obdatra.online_matka.POJO.PojoGetBetNumData;
import com.obdatra.online_matka.R;
import com.obdatra.online_matka.Utility.Callback;

import java.util.HashMap;
import java.util.List;

/**
 * The jantri board: a row per number with an amount field. Each change hands the whole
 * number-to-amount map to the callback.
 */
public class AdapterNewMarketBet extends RecyclerView.Adapter<AdapterNewMarketBet.MyViewHolder> {
    List<PojoGetBetNumData> numbers;
    Callback callback;
    /**
     * Keys are the row values parsed as integers. Clearing a field removes its key, while typing
     * "0" stores a zero.
     */
    final HashMap<Integer, Integer> amounts = new HashMap<>();

    /** The rows are the numbers; the board's markets are not shown. */
    public void setData(List<PojoGetBetNumData> numbers, List<MarketListData> markets) {
        this.numbers = numbers;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_market_bet_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The value is parsed as an integer key. For example, "07" and "7" both become key 7 and
        // so share one amount.
        int number = Integer.parseInt(numbers.get(position).getVal());
        holder.number.setText(numbers.get(position).getVal());
        // Setting bound to null makes the watcher ignore the setText below. Without it, rebinding
        // a recycled field would store the restored text under the previous row's number, or
        // remove that row's entry when the text is empty.
        holder.bound = null;
        holder.amount.setText(amounts.containsKey(number) ? String.valueOf(amounts.get(number)) : "");
        // bound is set only after the text is restored, so later typing is filed under this row's
        // number.
        holder.bound = number;
    }

    @Override
    public int getItemCount() {
        return numbers != null ? numbers.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        EditText amount;
        Integer bound;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            amount = itemView.findViewById(R.id.amount);
            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound == null) {
                        return;
                    }
                    // Emptied text removes the number's entry. Any other text is trimmed and
                    // parsed as an int, so " 50 " is stored as 50.
                    if (s.toString().trim().isEmpty()) {
                        amounts.remove(bound);
                    } else {
                        amounts.put(bound, Integer.parseInt(s.toString().trim()));
                    }
                    // The callback receives the live map itself. It is skipped while the map is
                    // empty, so clearing the last amount sends no update.
                    if (callback != null && !amounts.isEmpty()) {
                        callback.callback(amounts);
                    }
                }
            });
        }
    }
}
