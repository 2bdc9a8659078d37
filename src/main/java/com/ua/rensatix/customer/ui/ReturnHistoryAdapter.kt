package com.ua.rensatix.customer.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryItemDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnProductDTO
import com.ua.rensatix.R
import timber.log.Timber

class ReturnHistoryAdapter(
    private val context: Context,
    private val returnClickedListener: ReturnClickedListener?,
    private val picasso: Picasso,
    private val scene7UrlBuilder: Scene7UrlBuilder,
    returnHistories: List<ReturnHistoryItemDTO>?,
    private val showReturnsInitiationButtonV2: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemTypeYear: Int = 1
    private var itemTypeReturn: Int = 0
    private val itemReturnInitiationMessage: Int = 2
    private val inflater: LayoutInflater
    private var returnAdapterItems : MutableList<ReturnAdapterItem>? = null

    /**
     * updateData calls notifyDataSetChanged before any observer is attached, which has no visible
     * effect here; inflater is set after, since generation does not use it.
     */
    init {
        returnHistories?.let { updateData(it) }
        inflater = LayoutInflater.from(context)
    }

    private fun generateReturnYearData(returnHistories: List<ReturnHistoryItemDTO>?) {
        returnAdapterItems = ArrayList()

        if (!showReturnsInitiationButtonV2) {
            // Placeholder row for the initiation message, which getItemViewType maps by position
            // 0, not by this value, so it must stay first in the list.
            returnAdapterItems?.add(ReturnAdapterItem(0))
        }

        // collect all non-null rma numbers
        val uniqueRMAsList: MutableList<String> = ArrayList()
        returnHistories?.forEach {
            it.rmaNumber?.let { rmaNumber -> uniqueRMAsList.add(rmaNumber) }
        }

        // -1 never matches a parsed year, so the first history always opens a year header. Headers
        // are emitted on each change of year, so input must already be grouped by year, or a year
        // repeats, e.g. 2023, 2022, 2023 gives three headers.
        var currentYear = -1
        returnHistories?.forEach {
            val year = EcommUiUtils.getYearFromDateString(it.creationDate)

            if (year != currentYear) {
                currentYear = year
                returnAdapterItems?.add(ReturnAdapterItem(year))
            }
            // Histories with a null rmaNumber are skipped as rows, yet their year can still have
            // emitted a header, which may then stand with no returns under it.
            if (uniqueRMAsList.contains(it.rmaNumber)) {
                returnAdapterItems?.add(ReturnAdapterItem(it))
            }
        }
    }

    /**
     * Loads image into specified view
     *
     * @param assetDTO      an asset DTO to load an image
     * @param imageView     an [ImageView] reference
     * @param picasso       a Picasso instance
     * @param scene7Builder a Scene7Builder instance
     */
    private fun loadAssetImage(assetDTO: AssetDTO,
                               imageView: ImageView,
                               picasso: Picasso,
                               scene7Builder: Scene7UrlBuilder
    ) {
        // Both name and recipe code are needed to build the Scene7 URL; if either is missing a
        // placeholder logo on a tinted background is shown instead.
        if (assetDTO.assetName == null || assetDTO.recipeCode == null) {
            imageView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.quinary_background))
            picasso.load(R.drawable.product_ua_logo_placeholder_cart).into(imageView)
        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))
            Scene7ImageHelper.loadListProductImage(imageView, picasso, scene7Builder, assetDTO.assetName, assetDTO.recipeCode)
        }
    }

    /**
     * Loads product images into an ImageView
     *
     * @param imageView  An ImageView to load the image into
     * @param productDTO The product DTO to load the image of
     */
    private fun loadImage(imageView: ImageView, productDTO: ReturnProductDTO) {
        imageView.visibility = View.VISIBLE
        // Without an asset the view is made visible but no image is loaded into it, so it keeps
        // whatever the recycled view last showed.
        if (null != productDTO.asset)
            productDTO.asset?.let { loadAssetImage(it, imageView, picasso, scene7UrlBuilder) }
    }

    private fun updateData(returnHistories: List<ReturnHistoryItemDTO>?) {
        generateReturnYearData(returnHistories)
        notifyDataSetChanged()
    }

    override fun getItemCount() : Int {
        return if (null == returnAdapterItems && returnAdapterItems == null) {
            0
        } else {
            returnAdapterItems?.size!!
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (!showReturnsInitiationButtonV2 && position == 0) {
            return itemReturnInitiationMessage
        } else {
        // A row is a return exactly when its year is still -1, the default left by the return
        // constructor; every year row holds a real year. The initiation-message row also holds
        // year 0, but position 0 is caught above first.
        return if (null != returnAdapterItems && returnAdapterItems?.get(position)!!.year < 0) {
            itemTypeReturn
        } else {
            itemTypeYear
        }}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReturnItemViewHolder) {
            val productReturn = returnAdapterItems?.get(position)?.returnHistoryDetail
            productReturn?.let {
                val returnProducts =  productReturn.products

                // The listener reads rmaNumber at click time and does nothing when it is null.
                holder.view.setOnClickListener { view: View? ->
                    val rmaNumber =  productReturn.rmaNumber
                    if (null != rmaNumber) {
                        returnClickedListener?.returnClicked(rmaNumber)
                    }
                }

                holder.returnDate.text = EcommUiUtils.getMonthDayYearDate(productReturn.creationDate)
                holder.returnName.text = productReturn.rmaNumber
                holder.returnStatus.text = EcommUiUtils.toTitleCase(productReturn.status)

                // Views are recycled, so every thumbnail and the "more" label are hidden first and
                // only the slots used below are shown again.
                holder.resetVisibility()
                when (returnProducts.size) {
                    // No products leaves all thumbnails hidden; this returns from
                    // onBindViewHolder, which is fine only because nothing follows the when.
                    0 -> return
                    // Thumbnails fill from the right: one product uses the right slot, two use
                    // center and right, three or more use all three.
                    1 -> loadImage(holder.rightThumbnail, returnProducts[0])
                    2 -> {
                        loadImage(holder.centerThumbnail, returnProducts[0])
                        loadImage(holder.rightThumbnail, returnProducts[1])
                    }
                    3 -> {
                        loadImage(holder.leftThumbnail, returnProducts[0])
                        loadImage(holder.centerThumbnail, returnProducts[1])
                        loadImage(holder.rightThumbnail, returnProducts[2])
                    }
                    else -> {
                        loadImage(holder.leftThumbnail, returnProducts[0])
                        loadImage(holder.centerThumbnail, returnProducts[1])
                        loadImage(holder.rightThumbnail, returnProducts[2])
                        holder.moreTextContainer.visibility = View.VISIBLE
                        // Only three thumbnails fit, so the rest are counted, e.g. 5 products show
                        // 3 images and "2" more.
                        holder.moreItemsText.text = String.format(context.getString(R.string.order_list_more_items), returnProducts.size - 3)
                        holder.moreItemsText.visibility = View.VISIBLE
                    }
                }
            }
        } else if (holder is YearItemViewHolder) {
            val year = returnAdapterItems?.get(position)?.year
            holder.returnYear.text = year.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Left unset for an unknown view type, so the return below throws after the log call.
        lateinit var viewHolder: RecyclerView.ViewHolder
    when {
            viewType == itemTypeReturn -> {
                val orderItemView: View = inflater.inflate(R.layout.item_order, parent, false)
                viewHolder = ReturnItemViewHolder(orderItemView)
            }
            viewType == itemTypeYear -> {
                val orderYear: View = inflater.inflate(R.layout.item_order_year, parent, false)
                viewHolder = YearItemViewHolder(orderYear)
            }
            viewType == itemReturnInitiationMessage -> {
                val messageItemView: View = inflater.inflate(R.layout.returns_initiation_message, parent, false)
                viewHolder = InitiationMessageViewHolder(messageItemView)
            }
            else -> Timber.e("Invalid View Type")
        }
        return viewHolder
    }

    /**
     * Holds either a year header (year set) or a return (detail set, year left at -1), chosen by
     * constructor.
     */
    private inner class ReturnAdapterItem {
        var year = -1
            private set
        var returnHistoryDetail: ReturnHistoryItemDTO? = null
            private set

        constructor(returnHistory: ReturnHistoryItemDTO?) {
            returnHistoryDetail = returnHistory
        }

        constructor(yearNum: Int) {
            year = yearNum
        }
    }

    private class ReturnItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val returnDate: ArmourTextView = view.findViewById(R.id.order_date)
        val returnName: ArmourTextView = view.findViewById(R.id.order_name)
        val returnStatus: ArmourTextView = view.findViewById(R.id.order_status)
        val moreItemsText: ArmourTextView =  view.findViewById(R.id.order_thumb_more_text)
        val leftThumbnail: ImageView = view.findViewById(R.id.order_list_thumb_image1)
        val centerThumbnail: ImageView = view.findViewById(R.id.order_list_thumb_image2)
        val rightThumbnail: ImageView = view.findViewById(R.id.order_list_thumb_image3)
        val moreTextContainer: RelativeLayout = view.findViewById(R.id.order_thumb_more_container)

        /**
         * Resets visibility of thumbnails and text
         */
        fun resetVisibility() {
            leftThumbnail.visibility = View.GONE
            centerThumbnail.visibility = View.GONE
            rightThumbnail.visibility = View.GONE
            moreItemsText.visibility = View.GONE
            moreTextContainer.visibility = View.GONE
        }
    }

    private class InitiationMessageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class YearItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val returnYear: ArmourTextView = view.findViewById(R.id.order_year)
    }

    /**
     * Callback receiving the RMA number of a clicked return
     */
    interface ReturnClickedListener {
        fun returnClicked(returnNumber: String)
    }


}
