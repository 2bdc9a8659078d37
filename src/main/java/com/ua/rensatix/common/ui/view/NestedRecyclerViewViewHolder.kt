package com.ua.rensatix.common.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * The id must be stable per item, since it keys the saved scroll and tab state.
 */
interface NestedRecyclerViewViewHolder {
    val id: Int
    val layoutManager: RecyclerView.LayoutManager?
    val tabDetails: Pair<Int, TabLayout>
}
