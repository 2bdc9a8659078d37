package com.ua.rensatix.returns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ListItemReturnConfirmationBinding

/**
 * returnItems is fixed at construction, and this adapter never calls a notify method.
 */
class ConfirmReturnItemsAdapter(
    private val returnItems: List<ReturnItem>,
    private val scene7ImageHelper: Scene7ImageHelper =
        ShopApplication.applicationInstance.component().provideScene7ImageHelper(),
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso()
) :
    RecyclerView.Adapter<ConfirmItem>() {

    /**
     * The pixel width is computed on the first bind and cached for later binds, since every row
     * uses the same dimension.
     */
    private var listItemWidth: Int? = null

    override fun getItemCount(): Int = returnItems.size

    override fun onBindViewHolder(holder: ConfirmItem, position: Int) {
        returnItems.getOrNull(position)?.let { item ->
            with(holder.binding) {
                productName.text = item.name
                sku.text = item.sku
                size.text = item.size
                color.text = item.color
                returnReason.setText(item.returnReason)
                feedbackComment.text = item.feedback
                // The feedback row is hidden when the text is null, empty or whitespace, while
                // feedbackComment still receives the value.
                feedback.visibility = if (item.feedback.isNullOrBlank()) View.GONE else View.VISIBLE
                quantity.text = item.pickedQuantity.toString()
                // getDimension already returns pixels, and multiplying by density scales it again.
                // For example, 100dp at density 2 gives 200 from getDimension and then 400 here.
                val width = listItemWidth ?: root.resources.run {
                    (displayMetrics.density * getDimension(R.dimen.list_item_width)).toInt()
                        .also { listItemWidth = it }
                }
                // A blue logo means an asset exists but the helper returned no URL, and the plain
                // logo means there is no asset. The error and placeholder drawables apply only
                // while Picasso loads a URL.
                item.assetDTO?.let { asset ->
                    productImage.apply {
                        scene7ImageHelper.loadListProductImage(width, asset.assetName, asset.recipeCode)?.let {
                            picasso.load(it)
                                .error(R.drawable.ua_logo_red)
                                .placeholder(R.drawable.ua_logo_placeholder)
                                .into(this)
                        } ?: setImageResource(R.drawable.ua_logo_blue)
                    }

                } ?: run { productImage.setImageResource(R.drawable.ua_logo) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmItem {
        val binding = ListItemReturnConfirmationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConfirmItem(binding)
    }
}
