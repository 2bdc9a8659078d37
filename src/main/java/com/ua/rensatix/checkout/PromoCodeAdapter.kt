package com.ua.rensatix.checkout

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ListItemPromoCodeBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Deprecated(message = "This adapter is exceeding its responsibilities and storing data in a ViewHolder property. " +
        "Please use PromoCodeAdapter from ui.common package.",
    replaceWith = ReplaceWith("com.ua.rensatix.checkout.ui.common.PromoCodeAdapter"))
/**
 * Subscribes to the coupon stream at construction, so the list updates before the adapter is
 * attached to any view.
 */
class PromoCodeAdapter(couponsObservable: Observable<List<PromoCodeListItemData>>,
                       scheduler: Scheduler = Schedulers.computation()
) : ListAdapter<PromoCodeListItemData, DiscountViewHolder>(PromoCodeAdapterDiff()) {
    /**
     * Holds the coupon subscription. It is disposed only in onDetachedFromRecyclerView, so an
     * adapter that is never attached keeps it alive.
     */
    private val compositeDisposable = CompositeDisposable()
    private val removePromoIdSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()

    init {
        couponsObservable
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { coupons ->
                    Timber.d("PromoCodeAdapter.couponsObservable: $coupons")
                    // Calls super.submitList so that diffing runs on each emitted list. Each
                    // emission replaces the whole list.
                    super.submitList(coupons)
                },
                { throwable ->
                    Timber.e(throwable, "PromoCodeAdapter.couponsObservable: ")
                },
                {
                    Timber.w("PromoCodeAdapter.couponsObservable: ")
                },
                compositeDisposable
            )
    }

    /**
     * Emits the id of the item whose remove action was chosen. No item is emitted when the bound
     * holder has no id.
     */
    val removePromoIdObservable: Observable<String> = removePromoIdSubject
        .subscribeOn(scheduler)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.d("PromoCodeAdapter.onDetachedFromRecyclerView:")
        // Once disposed, this adapter stops taking new coupon lists even if it is attached again
        // later.
        compositeDisposable.clear()
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder !is PromoCodeViewHolder) {
            return
        }

        val promoCodeListItemData = getItem(position)
        Timber.d("PromoCodeAdapter.onBindViewHolder:$promoCodeListItemData")

        val binding = holder.binding
        // Resets visibility on every bind because recycled holders keep the state from their last
        // item.
        binding.applied.visibility = View.VISIBLE
        binding.applied.text = binding.applied.tag as CharSequence?
        binding.promoMessage.visibility = View.GONE

        when (promoCodeListItemData) {
            is IdMePromoCodeListItemData -> {
                // The raw value acts both as the remove id and as the argument to the display
                // string.
                holder.id = promoCodeListItemData.rawValue
                holder.binding.promoValue.text = holder.itemView.context.getString(R.string.idMeDiscount, promoCodeListItemData.rawValue)
            }
            is StackablePromoCodeListItemData -> {
                holder.id = promoCodeListItemData.id
                holder.binding.promoValue.text =
                    promoCodeListItemData.description ?: promoCodeListItemData.couponCode
                // A status message swaps the applied label for the message. Null means the coupon
                // is applied.
                promoCodeListItemData.statusMessage?.let {
                    binding.promoMessage.setText(it)
                    binding.promoMessage.visibility = View.VISIBLE
                    binding.applied.visibility = View.GONE
                }
            }
            is GiftListItemData -> {
                // Sets a different label for gift items. The label is restored from the view's
                // tag on every bind.
                binding.applied.setText(R.string.gift_card_redeemed)
                holder.id = promoCodeListItemData.id
                holder.binding.promoValue.text = promoCodeListItemData.cardNumber
            }
            SwipeToDelete -> Unit
        }

        binding.menu.setOnClickListener { view ->
            val popup = PopupMenu(binding.menu.context, binding.menu, Gravity.END)
            popup.inflate(R.menu.promo_item_menu)

            val removeMenuItem = popup.menu.findItem(R.id.remove)
            val redSpannableString = SpannableString(removeMenuItem.title)
            val color = ContextCompat.getColor(binding.menu.context, R.color.red)
            redSpannableString.setSpan(ForegroundColorSpan(color), 0, redSpannableString.length, 0)
            removeMenuItem.title = redSpannableString

            // Reads holder.id at click time, not at bind time, so it uses whichever item the
            // holder shows at that moment.
            popup.setOnMenuItemClickListener { item ->
                holder.id?.let { id ->
                    if (item.itemId == R.id.remove) {
                        removePromoIdSubject.onNext(id)
                    }
                }
                // Returning false leaves the menu to its default click handling.
                false
            }
            popup.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding = ListItemPromoCodeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        binding.applied.tag = binding.applied.text
        return PromoCodeViewHolder(binding)
    }
}
