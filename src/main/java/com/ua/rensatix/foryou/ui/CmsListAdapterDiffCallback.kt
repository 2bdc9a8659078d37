/*
 * Tells DiffUtil how to match feed rows between lists: identity comes from the view type plus the
 * title, content from data-class equality. A row whose type and title are unchanged but whose
 * other fields differ is rebound in place instead of being removed and inserted.
 */
package com.ua.rensatix.foryou.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.ua.rensatix.foryou.data.CmsListData

/**
 * A feed row is the same module when its layout and title are; its content is the same when the
 * whole (data class) item is equal.
 */
class CmsListAdapterDiffCallback : DiffUtil.ItemCallback<CmsListData>() {
    override fun areItemsTheSame(oldItem: CmsListData, newItem: CmsListData) =
        oldItem.viewType == newItem.viewType && oldItem.title == newItem.title

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: CmsListData, newItem: CmsListData) = oldItem == newItem
}
