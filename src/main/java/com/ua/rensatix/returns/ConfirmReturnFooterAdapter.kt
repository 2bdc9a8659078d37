package com.ua.rensatix.returns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ListItemReturnConfirmationFooterBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Shows at most one footer row, which is the latest value from the observable, and zero rows until
 * the first emission arrives.
 */
class ConfirmReturnFooterAdapter(footerViewDataObservable: Observable<FooterViewData>) :
    RecyclerView.Adapter<ConfirmReturnFooterAdapter.FooterItem>() {

    private val compositeDisposable = CompositeDisposable()
    private var footerItemList: List<FooterViewData> = emptyList()

    init {
        Timber.d("ConfirmReturnFooterAdapter.init:")
        // Emissions are moved to the main thread because notifyDataSetChanged must run there.
        // Errors are only logged, and after an error the footer keeps its last value.
        compositeDisposable.add(footerViewDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("ConfirmReturnFooterAdapter.init:$it")
                // Each emission replaces the list rather than appending, so the item count stays 0
                // or 1.
                footerItemList = listOf(it)
                notifyDataSetChanged()
            }, {
                Timber.e(it, "ConfirmReturnFooterAdapter.init:")
            })
        )
    }

    override fun getItemCount(): Int = footerItemList.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The subscription is disposed only when no RecyclerView is still observing this adapter.
        // After disposal the adapter gets no further updates, even if it is attached again later.
        if (!hasObservers()) compositeDisposable.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: FooterItem, position: Int) {
        footerItemList.getOrNull(position)?.let { item ->
            with(holder.binding) {
                val context = root.context
                // totalItems selects the plural form and also fills the count placeholder. For
                // example, 1 gives the singular text and 3 gives the plural text.
                subtotalTitle.text = context.resources.getQuantityString(
                    R.plurals.cart_subtotal,
                    item.totalItems,
                    item.totalItems
                )
                subtotalValue.text = context.getString(
                    R.string.order_details_header_total_value,
                    item.subtotal
                )
                taxesValue.text = context.getString(
                    R.string.order_details_header_total_value,
                    item.taxes
                )
                totalValue.text = context.getString(
                    R.string.order_details_header_total_value,
                    item.total
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterItem {
        val binding = ListItemReturnConfirmationFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FooterItem(binding)
    }

    class FooterItem(val binding: ListItemReturnConfirmationFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
