package com.ua.rensatix.common.ui.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Adapter to store the state of nested RecyclerViews on [ViewHolder] rebinds.
 * Uses a hash map to store the state of the RV contained in the [ViewHolder].
 */
abstract class NestedRecyclerViewStateRecoverAdapter<T, VH : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffUtil) {
    /**
     * Saved layout manager state and selected tab position
     */
    data class RecyclerState(
        val state: Parcelable?,
        val tabPosition: Int
    ) : Parcelable {

        /**
         * Fields must be written in the same order that createFromParcel reads them: first the
         * state, then the tab position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(state, flags)
            parcel.writeInt(tabPosition)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RecyclerState> {
            override fun createFromParcel(parcel: Parcel): RecyclerState = RecyclerState(
                parcel.readParcelable(RecyclerState::class.java.classLoader),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<RecyclerState?> = arrayOfNulls(size)
        }
    }

    private data class ViewHolderRef(val id: Int, val reference: WeakReference<NestedRecyclerViewViewHolder>)

    /**
     * States are keyed by the holder's stable id, not by adapter position, so they survive
     * rebinding into a different holder.
     */
    var layoutManagerStates = hashMapOf<Int, RecyclerState>()
    /**
     * Holders are keyed by identity hash and held weakly, so a holder that is never recycled does
     * not leak.
     */
    private var visibleScrollableViews = hashMapOf<Int, ViewHolderRef>()

    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder is NestedRecyclerViewViewHolder) {
            holder.layoutManager?.let {
                // restore the layout manager state
                layoutManagerStates[holder.id]?.let { (layoutState, tabPosition) ->
                    if (layoutState != null) {
                        it.onRestoreInstanceState(layoutState)
                    } else {
                        // no saved state, start from the top
                        it.scrollToPosition(0)
                    }

                    // don't reselect the tab that is already selected
                    holder.tabDetails.second.takeIf {
                        // The tab is reselected only when it differs from the current selection.
                        // Selecting it again could fire selection callbacks a second time.
                        tabPosition != it.selectedTabPosition
                    }
                        ?.getTabAt(tabPosition)
                        ?.select()
                }
            }
            visibleScrollableViews[holder.hashCode()] =
                ViewHolderRef(holder.id, WeakReference(holder))
        }
    }

    @CallSuper
    override fun onViewRecycled(holder: VH) {
        if (holder is NestedRecyclerViewViewHolder) {
            // State is saved before calling super, while the holder still holds its layout manager
            // and tabs.
            layoutManagerStates[holder.id] =
                RecyclerState(holder.layoutManager?.onSaveInstanceState(), holder.tabDetails.first)
            visibleScrollableViews.remove(holder.hashCode())
        }
        super.onViewRecycled(holder)
    }

    /**
     * Use this function to store the state of the nested Rv layout managers.
     */
    fun saveState() {
        // Bound holders are never recycled when the screen goes away, so their state is captured
        // here. The map is then cleared, so a later call saves nothing until rebinding happens.
        visibleScrollableViews.values.forEach {
            it.reference.get()?.let { viewHolder ->
                layoutManagerStates[it.id] =
                    RecyclerState(
                        viewHolder.layoutManager?.onSaveInstanceState(),
                        viewHolder.tabDetails.first
                    )
            }
        }
        visibleScrollableViews.clear()
    }
}
