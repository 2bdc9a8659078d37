package com.ua.rensatix.common

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** Custom GridLayoutManager that handles span lookups. */
class GridLayoutManagerSpanLookup(
    context: Context,
    private val fullSpan: Int,
    private val getItemViewType: (position: Int) -> Int,
) : GridLayoutManager(context, fullSpan) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type Int.MAX_VALUE - 1 take a single span, all others the full row.
                return if (this@GridLayoutManagerSpanLookup.getItemViewType(position) ==
                    Int.MAX_VALUE - 1
                ) {
                    1
                } else {
                    fullSpan
                }
            }
        }
    }
}
