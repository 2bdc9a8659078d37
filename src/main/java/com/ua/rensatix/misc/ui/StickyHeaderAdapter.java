package com.ua.rensatix.misc.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);
    T onCreateHeaderViewHolder(ViewGroup parent);
    /**
     * The holder comes in as Object, so implementations cast it to their own header type.
     */
    void onBindHeaderViewHolder(Object viewholder, int position);
}
