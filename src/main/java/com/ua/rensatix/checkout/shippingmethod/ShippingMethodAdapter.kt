package com.ua.rensatix.checkout.shippingmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemShippingMethodBinding
import java.util.Locale
import timber.log.Timber

class ShippingMethodAdapter(private val onSelected: (ShippingMethod) -> Unit) :
    ListAdapter<ShippingMethod, ShippingMethodAdapter.ViewHolder>(ShippingMethodDiffCallback()) {

    class ViewHolder(val binding: ItemShippingMethodBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("ShippingMethodAdapter.onBindViewHolder: ")
        val method = getItem(position)
        holder.binding.apply {
            title.text = method.title
            estimatedArrival.text = root.context.getString(
                R.string.arrival,
                method.estimatedArrival
            )
            // A free method shows the uppercased free label instead of its price; Locale.ROOT
            // keeps the casing independent of the device locale.
            price.text = (if (method.isFree) null else method.price)
                ?: root.context.getString(R.string.free).uppercase(Locale.ROOT)
            radioButton.isChecked = method.isSelected
            // One listener serves the row and the radio button, so tapping either reports the same
            // method; it captures this bound item and is replaced on each rebind.
            val onClickListener = View.OnClickListener {
                onSelected(method)
            }
            root.setOnClickListener(onClickListener)
            radioButton.setOnClickListener(onClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemShippingMethodBinding.inflate(inflater, parent, false))
    }

    class ShippingMethodDiffCallback : DiffUtil.ItemCallback<ShippingMethod>() {

        override fun areItemsTheSame(
            oldItem: ShippingMethod,
            newItem: ShippingMethod
        ): Boolean {
            // Items match by id, so a method whose selection or price changes is updated in place
            // instead of being removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ShippingMethod,
            newItem: ShippingMethod
        ): Boolean {
            // Any field change, including isSelected, triggers a rebind of that row.
            return oldItem == newItem
        }

    }
}
