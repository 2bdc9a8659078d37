package com.ua.rensatix.checkout.ui.summary

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentCheckoutSummaryDialogBinding
import com.ua.rensatix.databinding.ItemCheckoutSummaryImageBinding
import com.ua.rensatix.databinding.ItemCheckoutSummaryPromoBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class CheckoutSummaryBottomSheetDialog : BottomSheetDialogFragment() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The factory runs lazily on first viewModel access. Without an attached activity, both image
     * dimensions fall back to 0.
     */
    private val viewModel: CheckoutSummaryViewModel by viewModels {
        CheckoutSummaryViewModel.Factory(
            CheckoutSummaryViewModel.SummaryImageSize(
                activity?.resources?.getDimensionPixelSize(R.dimen.summary_product_image_width)
                    ?: 0,
                activity?.resources?.getDimensionPixelSize(R.dimen.summary_product_image_height)
                    ?: 0,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(
        savedInstanceState
    ).apply {
        (this as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Caps the sheet at three quarters of the screen height, e.g. 1800 px on a 2400 px
        // display. STATE_EXPANDED opens it up to that cap. (The behavior of the material version
        // linked here has no maxHeight, so the sheet's view is capped once the dialog shows.)
        val maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
        setOnShowListener {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                if (sheet.height > maxHeight) sheet.layoutParams = sheet.layoutParams.apply { height = maxHeight }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = FragmentCheckoutSummaryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the root already inflated in onCreateView rather than inflating again.
        val binding = FragmentCheckoutSummaryDialogBinding.bind(view)

        val summaryImageAdapter = CheckoutSummaryImageListAdapter()
        binding.recyclerViewPictures.adapter = summaryImageAdapter

        val summaryPromosAdapter = CheckoutSummaryPromosAdapter()
        binding.recyclerViewPromos.adapter = summaryPromosAdapter

        // Each emitted state rewrites every field, so nothing shown is left over from an earlier
        // state.
        viewModel.viewStateObservable.subscribe({ viewState ->
            with(binding) {
                labelSubtotal.text = root.context.getString(
                    R.string.subtotal_items_amount, viewState.itemsAmount
                )

                valueSubtotal.text = viewState.subtotal

                groupGiftCard.visibility =
                    if (viewState.isGiftCardVisible) View.VISIBLE else View.GONE

                // giftCardTitle is a string resource id. It is resolved even when the gift card
                // group is hidden.
                labelGiftCard.text = root.context.getString(viewState.giftCardTitle)


                valueGiftCard.text = viewState.giftCardTotal

                valueTaxes.text = viewState.taxes

                // LoyaltyPoints
                groupLoyaltyPoints.visibility =
                    if (viewState.isLoyaltyItemVisible) View.VISIBLE else View.GONE

                valueLoyaltyPoints.text = viewState.loyaltyPoints

                valueTotal.text = viewState.total

                // This when is used as a value with no else branch, so each ShippingInfo subtype
                // must have its own case.
                valueShipping.text = when (val item = viewState.shipping) {
                    is CheckoutSummaryViewModel.ShippingInfo.Free -> root.context.getString(
                        R.string.free
                    ).uppercase()
                    is CheckoutSummaryViewModel.ShippingInfo.Price -> item.price
                }
            }
            summaryImageAdapter.submitList(viewState.imageUrls)
            summaryPromosAdapter.submitList(viewState.promos)
        }, { error ->
            Timber.e(error, "CheckoutSummaryBottomSheetDialog")
        }).also(compositeDisposable::add)
    }

}

/** The product images of the checkout summary. */
internal class CheckoutSummaryImageListAdapter :
    ListAdapter<String, CheckoutSummaryImageListAdapter.ViewHolder>(StringDiff) {

    class ViewHolder(val binding: ItemCheckoutSummaryImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCheckoutSummaryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.binding.image).load(getItem(position))
            .placeholder(R.drawable.product_ua_logo_placeholder_cart)
            .error(R.drawable.ua_logo_red)
            .into(holder.binding.image)
    }

    private object StringDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}

/** The promotions of the checkout summary: each one's description and its discount. */
internal class CheckoutSummaryPromosAdapter :
    ListAdapter<CheckoutSummaryViewModel.PromoDiscount, CheckoutSummaryPromosAdapter.ViewHolder>(PromoDiff) {

    class ViewHolder(val binding: ItemCheckoutSummaryPromoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCheckoutSummaryPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.label.text = getItem(position).description
        holder.binding.value.text = getItem(position).discountPrice
    }

    private object PromoDiff : DiffUtil.ItemCallback<CheckoutSummaryViewModel.PromoDiscount>() {
        override fun areItemsTheSame(oldItem: CheckoutSummaryViewModel.PromoDiscount, newItem: CheckoutSummaryViewModel.PromoDiscount) =
            oldItem.description == newItem.description
        override fun areContentsTheSame(oldItem: CheckoutSummaryViewModel.PromoDiscount, newItem: CheckoutSummaryViewModel.PromoDiscount) =
            oldItem == newItem
    }
}
