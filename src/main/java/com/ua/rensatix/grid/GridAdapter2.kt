package com.ua.rensatix.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.squareup.picasso.Picasso
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ItemEditorialModuleBinding
import com.ua.rensatix.databinding.ItemGridProductBinding
import com.ua.rensatix.firebase.data.EGiftCardIdentifier
import com.ua.rensatix.firebase.data.GiftCardIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class GridAdapter2(
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso()
) : PagingDataAdapter<GridItem, GridItemViewHolder>(GridProductDiff()) {
    /**
     * Each event stream is exposed only as an Observable, so subscribers can listen but cannot
     * push events into the adapter.
     */
    private val clickSubject = PublishSubject.create<Pair<GridItem.Product, Int>>()
    val clickObservable: Observable<Pair<GridItem.Product, Int>> = clickSubject

    private val ctaClickSubject = PublishSubject.create<GridItem.CtaContent>()
    val ctaClickObservable: Observable<GridItem.CtaContent> = ctaClickSubject

    private val favoriteClickSubject = PublishSubject.create<GridEventFavorite>()
    val favoriteClickObservable: Observable<GridEventFavorite> = favoriteClickSubject

    private val addToBagClickSubject = PublishSubject.create<String>()
    val addToBagClickObservable: Observable<String> = addToBagClickSubject

    /**
     * Both style codes are read once per adapter and compared against every bound product to
     * decide whether quick add to bag is offered.
     */
    private val giftCardStyleCode = GiftCardIdentifier().styleCode
    private val eGiftCardStyleCode = EGiftCardIdentifier().styleCode

    override fun getItemViewType(position: Int): Int {
        // PagingDataAdapter returns null for placeholder positions, and null falls into the else
        // branch, so placeholders are laid out as products.
        return when (getItem(position)) {
            is GridItem.EditorialProductMini -> VIEW_TYPE_EDITORIAL
            is GridItem.OneUp -> VIEW_TYPE_ONE_UP_EDITORIAL
            else -> VIEW_TYPE_PRODUCT
        }
    }

    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
        Timber.d("GridAdapter2.onBindViewHolder: position:$position, holder:$holder")

        val item = getItem(position)

        // The item type and the holder type must both match. Any other pairing reaches the
        // IllegalArgumentException at the end of this method.
        if (item is GridItem.EditorialProductMini && holder is GridItemViewHolder.EditorialProductMiniViewHolder) {
            val binding = holder.binding
            val ctaContent = item.content

            picasso
                .load(ctaContent.imageUrl)
                .error(R.drawable.ua_logo_red)
                .placeholder(R.drawable.ua_logo_placeholder)
                .into(binding.backgroundImage)

            // Each text view is hidden when its string is empty, but the text is still assigned so
            // a recycled view never keeps an older value.
            with(binding.title) {
                visibility = if (ctaContent.title.isNotEmpty()) View.VISIBLE else View.GONE
                text = ctaContent.title
                setTextColor(ctaContent.titleColor)
            }

            with(binding.subtitle) {
                visibility = if (ctaContent.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
                text = ctaContent.subtitle
                setTextColor(ctaContent.titleColor)
            }

            with(binding.description) {
                visibility = if (ctaContent.description.isNotEmpty()) View.VISIBLE else View.GONE
                text = ctaContent.description
                setTextColor(ctaContent.titleColor)
            }

            // A null cta hides the button and both icons. Otherwise the button is shown only when
            // the cta has text.
            ctaContent.cta?.let { cta ->
                with (binding.ctaButton) {
                    visibility = if (cta.text.isNotEmpty()) View.VISIBLE else View.GONE
                    text = cta.text
                    setTextColor(cta.textColor)
                    background = cta.backgroundDrawable
                }

                // Exactly one of the two icons is visible, and the image below is loaded into
                // whichever one that is.
                binding.ctaLeftImage.visibility = if (!cta.isRightIconDisplayed) View.VISIBLE else View.GONE
                binding.ctaRightImage.visibility = if (cta.isRightIconDisplayed) View.VISIBLE else View.GONE

                picasso
                    .load(cta.imageUrl)
                    .error(R.drawable.ua_logo_red)
                    .placeholder(R.drawable.ua_logo_placeholder)
                    .into(if (cta.isRightIconDisplayed) binding.ctaRightImage else binding.ctaLeftImage)

                // Tapping anywhere on the editorial card emits its cta, not only the button.
                binding.root.setOnClickListener {
                    ctaClickSubject.onNext(cta)
                }
            } ?: run {
                binding.ctaButton.visibility = View.GONE
                binding.ctaLeftImage.visibility = View.GONE
                binding.ctaRightImage.visibility = View.GONE
            }
        } else if (item is GridItem.ProductGridItem && holder is GridItemViewHolder.ProductViewHolder) {
            val viewData = item.product.viewData
            val binding = holder.binding

            // An empty image url is passed to Picasso as null
            val imageUrl = viewData.imageUrl.ifEmpty { null }
            picasso
                .load(imageUrl)
                .error(R.drawable.ua_logo_red)
                .placeholder(R.drawable.ua_logo_placeholder)
                .into(binding.image)

            with(binding.favorite) {
                visibility = if (viewData.isSavable) View.VISIBLE else View.GONE
                isSelected = viewData.isSaved
                // The toggle writes the new state back into viewData, so a later rebind of the
                // same item shows the saved state without a reload.
                setOnClickListener {
                    isSelected = !isSelected
                    viewData.isSaved = isSelected
                    favoriteClickSubject.onNext(GridEventFavorite(viewData.productId, viewData.isSaved))
                }
            }

            with(binding.btnQuickAddToBag) {
                // Gift cards and e-gift cards never get the quick add to bag button. Every other
                // style code gets it, with its style code as the payload.
                val notEGiftCard =
                    viewData.styleCode != giftCardStyleCode && viewData.styleCode != eGiftCardStyleCode

                if (notEGiftCard) {
                    setOnClickListener {
                        addToBagClickSubject.onNext(viewData.styleCode)
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }


            // MemberAccess always shows the tag with fixed text in red and hides the badge. Badge
            // drives both views from its own fields.
            when (val badgeState = viewData.badgeState) {
                is GridItem.ViewData.BadgeState.Badge -> {
                    binding.tagBadge.visibility =
                        if (badgeState.isBadgeVisible) View.VISIBLE else View.GONE
                    binding.tag.visibility =
                        if (badgeState.tag.isNotEmpty()) View.VISIBLE else View.GONE
                    with(binding.tag) {
                        text = badgeState.tag
                        setTextColor(badgeState.tagTextColor)
                    }
                }
                GridItem.ViewData.BadgeState.MemberAccess -> {
                    binding.tagBadge.visibility = View.GONE
                    binding.tag.visibility = View.VISIBLE
                    binding.tag.setText(R.string.member_access)
                    binding.tag.setTextColor(binding.tag.context.getColor(R.color.red))
                }
            }

            binding.name.text = viewData.name

            with(binding) {
                colorChip1.setImageDrawable(viewData.colorChip1)
                colorChip2.setImageDrawable(viewData.colorChip2)
                colorChip3.setImageDrawable(viewData.colorChip3)
                // The remaining colour count is shown only when positive. For example, 2 displays
                // the label, while 0 hides it.
                colorAvailability.visibility =
                    if (viewData.remainingColors > 0) View.VISIBLE else View.GONE
                colorAvailability.text = colorAvailability.context.getString(
                    R.string.product_module_remaining_colors, viewData.remainingColors
                )
            }

            binding.price.text = viewData.price

            binding.originalPrice.visibility =
                if (viewData.originalPrice.isNotEmpty()) View.VISIBLE else View.GONE
            binding.originalPrice.text = viewData.originalPrice

            binding.offerDetails.visibility =
                if (viewData.promo.isNotEmpty()) View.VISIBLE else View.GONE
            binding.offerDetails.text = viewData.promo

            // The position is captured at bind time. For example, the first item, at index 0, is
            // reported as 1.
            holder.itemView.setOnClickListener {
                // the position is reported one-based
                clickSubject.onNext(item.product to position + 1)
            }
        } else {
            throw IllegalArgumentException("Invalid view holder for item: $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than the editorial one gets a product holder.
        val holder = if (viewType == VIEW_TYPE_EDITORIAL) {
            val binding = ItemEditorialModuleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            GridItemViewHolder.EditorialProductMiniViewHolder(binding)
        } else {
            val binding = ItemGridProductBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            GridItemViewHolder.ProductViewHolder(binding)
        }

        return holder
    }

    private class GridProductDiff : DiffUtil.ItemCallback<GridItem>() {
        /**
         * Whole-item equality decides identity as well as content, so any changed field is treated
         * as a remove plus an insert rather than an update.
         */
        override fun areItemsTheSame(oldItem: GridItem, newItem: GridItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GridItem, newItem: GridItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * The values must stay distinct. The product type sits far from the small editorial
         * values.
         */
        private const val VIEW_TYPE_PRODUCT = Int.MAX_VALUE - 1
        private const val VIEW_TYPE_EDITORIAL = 0
        private const val VIEW_TYPE_ONE_UP_EDITORIAL = 1
    }
}
