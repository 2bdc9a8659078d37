package com.ua.rensatix.loyalty.locker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemRewardLockerFooterContactUsBinding
import com.ua.rensatix.databinding.ItemRewardLockerFooterRemoveMeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Shows a fixed footer of five rows; the layout resource id doubles as the view type, so each row
 * inflates its own layout.
 */
class LockerItemAdapter(
    scheduler: Scheduler = AndroidSchedulers.mainThread(),
) : RecyclerView.Adapter<LockerItemAdapter.LockerItemViewHolder>() {

    private val items = listOf(
        R.layout.item_reward_locker_footer_logo,
        R.layout.item_reward_locker_footer_how_it_works,
        R.layout.item_reward_locker_footer_what_you_get,
        R.layout.item_reward_locker_footer_contact_us,
        R.layout.item_reward_locker_footer_remove_me,
    )
    /**
     * A BehaviorSubject replays the latest click to each new subscriber, so a late observer still
     * gets the last ContactUs or RemoveMe.
     */
    private val footerClickSubject = BehaviorSubject.create<ClickEvent>()
    val footerClickObservable = footerClickSubject.subscribeOn(scheduler)

    override fun getItemCount(): Int = items.size

    /**
     * Returning the layout id lets onCreateViewHolder inflate viewType directly with no mapping
     * table.
     */
    override fun getItemViewType(position: Int): Int = items[position]

    override fun onBindViewHolder(holder: LockerItemViewHolder, position: Int) {
        // Out-of-range positions bind nothing instead of throwing.
        holder.bind(items.getOrNull(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockerItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return LockerItemViewHolder(view)
    }

    inner class LockerItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Only the contact-us and remove-me rows get click listeners; the logo and info rows stay
         * inert.
         */
        fun bind(viewType: Int) {
            when (viewType) {
                R.layout.item_reward_locker_footer_contact_us -> {
                    // Rebinding replaces the listener, so recycling a holder never stacks
                    // duplicate emissions.
                    ItemRewardLockerFooterContactUsBinding.bind(view).contactUs.setOnClickListener {
                        footerClickSubject.onNext(ClickEvent.ContactUs)
                    }
                }
                R.layout.item_reward_locker_footer_remove_me -> {
                    ItemRewardLockerFooterRemoveMeBinding.bind(view).root.setOnClickListener {
                        footerClickSubject.onNext(ClickEvent.RemoveMe)
                    }
                }
                else -> {
                    // No action by default
                }
            }
        }
    }

    sealed interface ClickEvent {
        object ContactUs : ClickEvent
        object RemoveMe : ClickEvent
    }
}
