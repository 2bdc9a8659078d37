package com.ua.rensatix.common.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that lays out extra off-screen pixels so nearby items are bound before
 * they scroll into view.
 */
class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Pixels used whenever no positive value has been set.
     */
    private val defaultExtraLayoutSpace = 600
    private var extraLayoutSpace = -1

    @Deprecated("Deprecated in Java")
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Zero or negative values, including the initial -1, fall back to the default.
        return if (extraLayoutSpace > 0) {
            extraLayoutSpace
        } else {
            defaultExtraLayoutSpace
        }
    }

    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }
}
