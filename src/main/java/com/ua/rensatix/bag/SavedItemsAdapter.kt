package com.ua.rensatix.bag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.squareup.picasso.Picasso
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ItemBannerBinding
import com.ua.rensatix.databinding.ItemDiscountSavedBinding
import com.ua.rensatix.databinding.ItemSavedBag2Binding
import com.ua.rensatix.databinding.ItemUnavailableBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The defaults are read from ShopApplication.applicationInstance when the adapter is built, so its
 * component must already exist unless all three arguments are passed in.
 */
class SavedItemsAdapter(
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso(),
    private val sizeDisplayNames: Map<String, String> =
        ShopApplication.applicationInstance.component().provideShopConfig().sizeDisplayNames,
    scheduler: Scheduler = Schedulers.computation(),
) : PagingDataAdapter<SavedItems, SavedItemBaseViewHolder>(
    diffCallback = SavedItemDiffTool(),
) {
    private val savedBagEventSubject: BehaviorSubject<SavedBagEvent> = BehaviorSubject.create()
    /**
     * Subjects emit on the thread that calls onNext, which here is the main thread for click
     * listeners. subscribeOn only moves the subscribe call onto the scheduler. Because this is a
     * BehaviorSubject, a new subscriber first gets the last event sent, even if that click was
     * already handled.
     */
    val savedBagEventObservable: Observable<SavedBagEvent> =
        savedBagEventSubject.subscribeOn(scheduler)

    companion object {
        // These values link getItemViewType to onCreateViewHolder. A new item type needs a
        // constant here and a branch in both methods.
        private const val banner = 0
        private const val savedItem = 1
        private const val discount = 2
        private const val unavailable = 3
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SavedBanner -> banner
            is SavedItem -> savedItem
            is SavedDiscount -> discount
            is SavedUnavailable -> unavailable
            // Paging returns null for a position that has not loaded yet. -1 matches no branch in
            // onCreateViewHolder, so it reaches the else there and throws.
            null -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: SavedItemBaseViewHolder, position: Int) {
        // The holder class follows getItemViewType for this position, so it normally matches the
        // item. A mismatch, including a null item, is only logged, and the holder keeps showing
        // whatever it was last bound to.
        when (holder) {
            is SavedBannerViewHolder -> {
                when (val item = getItem(position)) {
                    is SavedBanner -> {
                        holder.binding.bannerText.text = item.message
                    }

                    is SavedDiscount,
                    is SavedItem,
                    is SavedUnavailable,
                    null,
                    -> {
                        Timber.e("SavedItemsAdapter.onBindViewHolder.SavedBannerViewHolder: $item")
                    }
                }
            }

            is SavedItemViewHolder -> {
                when (val item = getItem(position)) {
                    is SavedItem -> {
                        val binding = holder.binding
                        // Picasso shows the placeholder while loading and the error drawable if
                        // the load fails. Loading into a recycled ImageView replaces the request
                        // made for its earlier item.
                        picasso
                            .load(item.scene7Url)
                            .error(com.ua.rensatix.R.drawable.ua_logo_red)
                            .placeholder(com.ua.rensatix.R.drawable.product_ua_logo_placeholder_cart)
                            .into(binding.productImage)

                        when (val product = item.product) {
                            is MasterProduct -> {
                                binding.productTitle.text = product.savedItemDTO.product.name
                                    ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)
                                binding.sizeColor.text =
                                    binding.root.context.getString(com.ua.rensatix.R.string.select_color)
                                binding.sku.text =
                                    binding.root.context.getString(com.ua.rensatix.R.string.select_size)
                                // A missing prices, listPrices or listMax falls back to 0.0, which
                                // is then formatted like a real total.
                                binding.price.text =
                                    binding.root.context.getString(
                                        com.ua.rensatix.R.string.order_details_header_total_value,
                                        product.savedItemDTO.product.prices?.listPrices?.listMax
                                            ?: 0.0,
                                    )
                                // Listeners are set again on every bind because holders are
                                // recycled. Each call replaces the previous listener, so a click
                                // sends the item bound now, not one shown earlier.
                                binding.moveToBag.setOnClickListener {
                                    savedBagEventSubject.onNext(
                                        MoveMasterToBag(
                                            product.savedItemDTO,
                                        ),
                                    )
                                }
                                binding.cartItem.setOnClickListener {
                                    savedBagEventSubject.onNext(
                                        SelectItem(
                                            product.savedItemDTO,
                                        ),
                                    )
                                }
                            }

                            is VariantProduct -> {
                                binding.productTitle.text = product.savedItemDTO.product.name
                                    ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)
                                // Size, colour and SKU all come from the first variant of the
                                // first colour. A null anywhere on that path shows the
                                // placeholder; a size code with no entry in sizeDisplayNames shows
                                // as-is. For example, "Red / LG".
                                val sizeCode = product.savedItemDTO.product.colors.firstOrNull()
                                    ?.variants?.firstOrNull()?.sizeCode
                                    ?.let { sizeDisplayNames[it] ?: it } ?: binding.root.context.getString(
                                    com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder,
                                )
                                val colorCode = product.savedItemDTO.product.colors.firstOrNull()
                                    ?.variants?.firstOrNull()?.colorWay
                                    ?: binding.root.context.getString(
                                    com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder,
                                )
                                val sizeColorText = String.format("%s / %s", colorCode, sizeCode)
                                binding.sizeColor.text = sizeColorText
                                binding.sku.text =
                                    product.savedItemDTO.product.colors.firstOrNull()?.variants?.firstOrNull()?.sku
                                        ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)

                                binding.price.text =
                                    binding.root.context.getString(
                                        com.ua.rensatix.R.string.order_details_header_total_value,
                                        product.savedItemDTO.product.prices?.listPrices?.listMax
                                            ?: 0.0,
                                    )
                                binding.moveToBag.setOnClickListener {
                                    savedBagEventSubject.onNext(MoveToBag(product.savedItemDTO))
                                }
                                binding.cartItem.setOnClickListener {
                                    savedBagEventSubject.onNext(SelectItem(product.savedItemDTO))
                                }
                            }
                        }
                        // The position sent with RemoveItem is the one this holder was bound at.
                        // The listener does not read it again when clicked.
                        binding.remove.setOnClickListener {
                            savedBagEventSubject.onNext(
                                RemoveItem(
                                    item.product.savedItemDTO,
                                    position,
                                ),
                            )
                        }
                    }

                    is SavedBanner,
                    is SavedDiscount,
                    is SavedUnavailable,
                    null,
                    -> {
                        Timber.e("SavedItemsAdapter.onBindViewHolder.SavedItem2ViewHolder: $item")
                    }
                }
            }

            is SavedDiscountViewHolder -> {
                when (val item = getItem(position)) {
                    is SavedDiscount -> {
                        val binding = holder.binding
                        picasso
                            .load(item.scene7Url)
                            .error(com.ua.rensatix.R.drawable.ua_logo_red)
                            .placeholder(com.ua.rensatix.R.drawable.product_ua_logo_placeholder_cart)
                            .into(binding.productImage)
                        binding.originalPrice.setStrikethrough(true)

                        when (val product = item.product) {
                            is MasterProduct -> {
                                binding.productTitle.text = product.savedItemDTO.product.name
                                    ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)
                                binding.sizeColor.text =
                                    binding.root.context.getString(com.ua.rensatix.R.string.select_color)
                                binding.sku.text =
                                    binding.root.context.getString(com.ua.rensatix.R.string.select_size)
                                binding.originalPrice.text =
                                    binding.root.context.getString(
                                        com.ua.rensatix.R.string.order_details_header_total_value,
                                        product.savedItemDTO.product.prices?.listPrices?.listMax
                                            ?: 0.0,
                                    )
                                // originalPrice takes listMax and price takes saleMax. Each falls
                                // back to 0.0 on its own, so one can read 0.0 while the other
                                // shows a real amount.
                                binding.price.text =
                                    binding.root.context.getString(
                                        com.ua.rensatix.R.string.order_details_header_total_value,
                                        product.savedItemDTO.product.prices?.salePrices?.saleMax
                                            ?: 0.0,
                                    )
                                binding.cartItem.setOnClickListener {
                                    savedBagEventSubject.onNext(
                                        SelectItem(
                                            product.savedItemDTO,
                                        ),
                                    )
                                }
                                binding.moveToBag.setOnClickListener {
                                    savedBagEventSubject.onNext(
                                        MoveMasterToBag(
                                            product.savedItemDTO,
                                        ),
                                    )
                                }
                            }

                            is VariantProduct -> {
                                binding.productTitle.text = product.savedItemDTO.product.name
                                    ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)
                                val sizeCode = product.savedItemDTO.product.colors.firstOrNull()
                                    ?.variants?.firstOrNull()?.sizeCode
                                    ?.let { sizeDisplayNames[it] ?: it } ?: binding.root.context.getString(
                                    com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder,
                                )
                                val colorCode = product.savedItemDTO.product.colors.firstOrNull()
                                    ?.variants?.firstOrNull()?.colorWay
                                    ?: binding.root.context.getString(
                                    com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder,
                                )
                                val sizeColorText = String.format("%s / %s", colorCode, sizeCode)
                                binding.sizeColor.text = sizeColorText
                                binding.sku.text =
                                    product.savedItemDTO.product.colors.firstOrNull()?.variants?.firstOrNull()?.sku
                                        ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)

                                binding.originalPrice.text =
                                    binding.root.context.getString(
                                        com.ua.rensatix.R.string.order_details_header_total_value,
                                        product.savedItemDTO.product.prices?.listPrices?.listMax
                                            ?: 0.0,
                                    )
                                binding.price.text =
                                    binding.root.context.getString(
                                        com.ua.rensatix.R.string.order_details_header_total_value,
                                        product.savedItemDTO.product.prices?.salePrices?.saleMax
                                            ?: 0.0,
                                    )
                                binding.cartItem.setOnClickListener {
                                    savedBagEventSubject.onNext(
                                        SelectItem(
                                            product.savedItemDTO,
                                        ),
                                    )
                                }
                                binding.moveToBag.setOnClickListener {
                                    savedBagEventSubject.onNext(MoveToBag(product.savedItemDTO))
                                }
                            }
                        }
                        binding.remove.setOnClickListener {
                            savedBagEventSubject.onNext(
                                RemoveItem(
                                    item.product.savedItemDTO,
                                    position,
                                ),
                            )
                        }
                    }

                    is SavedBanner,
                    is SavedItem,
                    is SavedUnavailable,
                    null,
                    -> {
                        Timber.e("SavedItemsAdapter.onBindViewHolder.SavedDiscountViewHolder: $item")
                    }
                }
            }

            is SavedUnavailableViewHolder -> {
                when (val item = getItem(position)) {
                    is SavedUnavailable -> {
                        val binding = holder.binding
                        picasso
                            .load(item.scene7Url)
                            .error(com.ua.rensatix.R.drawable.ua_logo_red)
                            .placeholder(com.ua.rensatix.R.drawable.product_ua_logo_placeholder_cart)
                            .into(binding.productImage)
                        binding.productTitle.text = item.product.savedItemDTO.product.name
                            ?: binding.root.context.getString(com.ua.zenvenix.ecomm.components.R.string.not_applicable_placeholder)
                        binding.remove.setOnClickListener {
                            savedBagEventSubject.onNext(
                                RemoveItem(
                                    item.product.savedItemDTO,
                                    position,
                                ),
                            )
                        }
                        // Unavailable rows only offer remove. Tapping the row sends
                        // UnavailableItem, which carries no item data.
                        binding.cartItem.setOnClickListener {
                            savedBagEventSubject.onNext(
                                UnavailableItem,
                            )
                        }
                    }

                    is SavedBanner,
                    is SavedDiscount,
                    is SavedItem,
                    null,
                    -> {
                        Timber.e("SavedItemsAdapter.onBindViewHolder.UnavailableViewHolder: $item")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedItemBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            banner -> {
                // attachToParent is false because RecyclerView attaches the view itself. Passing
                // parent still gives the root view its layout params.
                val binding = ItemBannerBinding.inflate(layoutInflater, parent, false)
                SavedBannerViewHolder(binding)
            }

            savedItem -> {
                val binding = ItemSavedBag2Binding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                SavedItemViewHolder(binding)
            }

            discount -> {
                val binding = ItemDiscountSavedBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                SavedDiscountViewHolder(binding)
            }

            unavailable -> {
                val binding = ItemUnavailableBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                SavedUnavailableViewHolder(binding)
            }

            else -> {
                // Reached by the -1 given for a null item, or by any value other than the four
                // constants.
                throw IllegalArgumentException("SavedItemsAdapter.Unrecognized.viewType:$viewType")
            }
        }
    }
}
