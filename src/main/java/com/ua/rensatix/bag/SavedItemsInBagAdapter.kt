package com.ua.rensatix.bag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.squareup.picasso.Picasso
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ItemCartSavedItemBinding
import com.ua.rensatix.databinding.ItemCartSavedItemDiscardBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Picasso and the scheduler default to app-wide instances but can be passed in, for example in
 * tests.
 */
internal class SavedItemsInBagAdapter(
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso(),
    scheduler: Scheduler = Schedulers.computation()
) : ListAdapter<SavedItems, SavedItemInBagBaseViewHolder>(SavedItemDiffTool()) {

    /**
     * One subject is shared by every holder, so all row clicks arrive on a single stream.
     */
    private val savedItemsInBagEventSubject: BehaviorSubject<SavedBagEvent> = BehaviorSubject.create()

    /**
     * The scheduler only affects where subscription happens, not the thread that calls onNext,
     * which is the UI thread from click listeners.
     */
    val savedItemsInBagEventObservable: Observable<SavedBagEvent> =
        Observable.defer {
            if (savedItemsInBagEventSubject.hasValue()) {
                savedItemsInBagEventSubject.skip(1)
            } else {
                savedItemsInBagEventSubject
            }
        }.subscribeOn(scheduler)

    override fun getItemViewType(position: Int): Int {
        // Anything other than SavedItem or SavedDiscount, including SavedUnavailable, gets
        // NOT_FOUND and is drawn by the discarded-item layout.
        return when (getItem(position)) {
            is SavedItem -> SAVED_ITEM
            is SavedDiscount -> SAVED_DISCOUNT
            else -> NOT_FOUND
        }
    }

    override fun onBindViewHolder(holder: SavedItemInBagBaseViewHolder, position: Int) {
        // Null items are skipped, leaving the holder unbound.
        getItem(position)?.let {
            holder.bind(picasso, it, savedItemsInBagEventSubject)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SavedItemInBagBaseViewHolder =
        LayoutInflater.from(parent.context).let {
            // The view type codes must match getItemViewType; an unknown code falls through to the
            // discarded layout.
            when (viewType) {
                SAVED_ITEM -> SavedItemInBagViewHolder(
                    ItemCartSavedItemBinding.inflate(it, parent, false)
                )
                SAVED_DISCOUNT -> SavedDiscountInBagViewHolder(
                    ItemCartSavedItemBinding.inflate(it, parent, false)
                )
                else -> DiscardedSavedItemInBagViewHolder(
                    ItemCartSavedItemDiscardBinding.inflate(it, parent, false)
                )
            }
        }

    companion object {

        private const val SAVED_ITEM = 101
        private const val SAVED_DISCOUNT = 102
        /**
         * Negative so it can never collide with the positive codes above.
         */
        private const val NOT_FOUND = -100
    }
}
