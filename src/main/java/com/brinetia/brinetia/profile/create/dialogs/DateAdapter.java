/*
 * Feeds a list of strings into a RecyclerView column with one fixed-height text row per entry. The
 * date picker uses it for its day, month and year wheels, where empty strings act as blank padding
 * rows. The list is copied on construction and again on each setNumbers call.
 */
package com.brinetia.brinetia.profile.create.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    /**
     * Private copy of the row texts; callers that change their own list afterwards do not affect
     * the rows shown.
     */
    private List<String> numbers;
    /**
     * Row height in dp, converted to pixels in onBindViewHolder.
     */
    private static final int fullNum = 60;

    DateAdapter(List<String> numbers){
        this.numbers = new ArrayList<>(numbers);
    }

    /**
     * Same count as getItemCount, including any blank padding rows.
     */
    int getSize(){
        return numbers != null ? numbers.size() : 0;
    }

    void setNumbers(List<String> numbers){
        this.numbers = new ArrayList<>(numbers);
        // Replaces every row at once with a full redraw, with no per-item change tracking.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return numbers == null ? 0 : numbers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        String number = numbers.get(position);

        holder.numberText.setText(number);
        boolean hide = number.equals("");

        ViewGroup.LayoutParams params = holder.numberHolder.getLayoutParams();
        // Scales 60 dp by the screen density, so at a density of 2.0 each row is 120 px tall.
        params.height = (int) (fullNum * ScreenUtils.getDensity(holder.itemView.getContext()));

        holder.numberHolder.setLayoutParams(params);
    }
    

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's height comes only from the params set in
        // onBindViewHolder.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.date_item, null);
        return new DateViewHolder(v);
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        RelativeLayout numberHolder;

        DateViewHolder(View v) {
            super(v);
            numberText = v.findViewById(R.id.date_number);
            numberHolder = v.findViewById(R.id.date_holder);
        }
    }

}
