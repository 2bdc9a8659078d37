package com.ua.rensatix.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.rensatix.databinding.ItemCartSavedItemDiscardBinding
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holders receive every SavedItems value and must check the concrete type themselves before
 * binding.
 */
abstract class SavedItemInBagBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(picasso: Picasso, item: SavedItems, subject: BehaviorSubject<SavedBagEvent>)
}

/**
 * A saved item that can't go into the bag: its row shows nothing and sends no events.
 */
internal class DiscardedSavedItemInBagViewHolder(
    binding: ItemCartSavedItemDiscardBinding
) : SavedItemInBagBaseViewHolder(binding.root) {

    override fun bind(picasso: Picasso, item: SavedItems, subject: BehaviorSubject<SavedBagEvent>) = Unit
}
