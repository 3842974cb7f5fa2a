/*
 * Binds a list of LevelInfo entries to rows inflated from level_item_list, and turns a tap on a
 * row into a call on OnItemClickListener with that row's adapter position. Each holder captures
 * the listener when it is created, so the listener field has to be set before the RecyclerView
 * creates its first rows.
 */
package com.drametro.ttsjawaindonesia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.LevelInfo;

import java.util.ArrayList;

/**
 * Each LevelInfo shows its title plus a count line. For example, requiredCount 10 and unlockCount
 * 4 give "Jumlah Kata : 10 | Benar : 4".
 */
public final class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    /**
     * Read only in onCreateViewHolder, so assigning it later does not reach holders that already
     * exist.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Held by reference, so the caller's list and the adapter share it; edits show on screen only
     * after a notify call.
     */
    public ArrayList<LevelInfo> items;

    public LevelAdapter(ArrayList<LevelInfo> items){
        this.items = items;
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.level_item_list, parent, false);
        return new LevelViewHolder(view, this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelViewHolder holder, int position) {
        String subtitle = "Jumlah Kata : " + items.get(position).requiredCount + " | Benar : " + items.get(position).unlockCount;
        holder.titleText.setText(items.get(position).title);
        holder.subtitleText.setText(subtitle);
    }

    @Override
    public int getItemCount() {
         return items.size();
    }

    public static final class LevelViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView subtitleText;

        public LevelViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.textView);
            this.subtitleText = itemView.findViewById(R.id.textView2);
            // getAdapterPosition gives NO_POSITION while the row is being removed or before
            // pending data changes are laid out, and such taps are ignored.
            itemView.setOnClickListener(view -> {
                if(listener != null){
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION)
                        listener.onItemClick(pos);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
