package com.ua.rensatix.customer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.customer.data.ReturnsExchangesPolicy

import java.text.NumberFormat

import timber.log.Timber

/**
 * Adapter for the return-item selection list with a header row, order-item rows and a
 * return-policy footer. View types come from each AdapterItem's type.
 */
internal class ReturnItemsSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    private lateinit var inflater: LayoutInflater
    private var adapterItems : List<AdapterItem> = emptyList()
    private var returnsExchangesPolicy: ReturnsExchangesPolicy? = null
    private var viewTypeHeader = 0
    private var viewTypeOrderItem = 1

    /**
     * The whole policy block is hidden when no policy has been set. The title and description
     * fields are left untouched in that case.
     */
    private fun populateReturnPolicy(footerViewHolder: FooterViewHolder) {
        val returnPolicy = returnsExchangesPolicy
        if (returnPolicy == null) {
            footerViewHolder.policyContainer.visibility = View.GONE
            return
        }

        //Populating return policy field
        footerViewHolder.returnPolicyTitle.text = returnPolicy.returnsPolicy?.title
        // A missing policy, link or address gives an empty String here, so no link is made for it.
        val returnPolicyText = returnPolicy.returnsPolicy?.policy.orEmpty()
        val returnLinkText = returnPolicy.returnsPolicy?.links?.firstOrNull()?.text.orEmpty()
        val returnHref = returnPolicy.returnsPolicy?.links?.firstOrNull()?.href
        setupPolicyClickStrings(returnPolicyText, returnLinkText, returnHref.orEmpty(),
                footerViewHolder.returnPolicyDesc)

        //Populating refund policy field
        footerViewHolder.refundsTitle.text = returnPolicy.refundsPolicy?.title
        footerViewHolder.refundsDesc.text = returnPolicy.refundsPolicy?.policy

        //Populating exchange policy field
        footerViewHolder.exchangesTitle.text = returnPolicy.exchangesPolicy?.title
        val exchangesPolicyText = returnPolicy.exchangesPolicy?.policy.orEmpty()
        val exchangesLinkText = returnPolicy.exchangesPolicy?.links?.firstOrNull()?.text.orEmpty()
        val exchangesHref = returnPolicy.exchangesPolicy?.links?.firstOrNull()?.href
        setupPolicyClickStrings(exchangesPolicyText, exchangesLinkText, exchangesHref.orEmpty(),
                footerViewHolder.exchangesDesc)
    }

    /**
     * Shows fullText in textView and turns the first occurrence of linkText into a link that opens
     * href.
     */
    private fun setupPolicyClickStrings(fullText: String, linkText: String, href: String,
                                        textView: ArmourTextView) {
        val spanableText = SpannableString(fullText)
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { // handle the click here
                if (ShopUtils.isChromeTabSupported(context)) {
                    Timber.e("Launching using Chrome custom tab.")
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()

                    // Assigning flags replaces any flags already on the intent. NO_HISTORY keeps
                    // the opened page off the back stack.
                    customTabsIntent.intent.flags =
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.black))
                    builder.setShowTitle(true)

                    // The href is parsed as it is. A malformed value is only found out when the
                    // tab or browser tries to open it.
                    customTabsIntent.launchUrl(context, Uri.parse(href))
                } else {
                    Timber.e("Launching using browser as Chrome custom tab is not supported.")
                    // Fallback when custom tabs are unavailable: a plain ACTION_VIEW intent lets
                    // any installed browser handle the link.
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(href))
                    intent.flags =
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                    context.startActivity(intent)
                }
            }
        }

        // indexOf finds only the first match. For "See our policy" with linkText "policy", start
        // is 8 and the span covers 8 to 14.
        val start = fullText.indexOf(linkText)
        // Only make the link clickable when it has text and an address and its text occurs in the
        // policy text
        if (linkText.isNotEmpty() && href.isNotEmpty() && start >= 0) {
            spanableText.setSpan(clickSpan, start, start + linkText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spanableText
        // Without LinkMovementMethod the TextView never passes touches to the ClickableSpan, so
        // the link would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private inner class AdapterItem() {

        var type = 0
            private set
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return adapterItems[position].type
    }

    /**
     * Only the footer gets data here. Header and order-item holders keep whatever their layouts
     * show.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapterItems[position]
        val priceFormat = NumberFormat.getCurrencyInstance()

        when (holder) {
            is HeaderViewHolder -> {
                // Nothing is bound for the header
            }
            is FooterViewHolder -> {
                populateReturnPolicy(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than the header or order-item values is inflated as the policy
        // footer.
        when (viewType) {
            viewTypeHeader -> {
                val view = inflater.inflate(R.layout.item_return_selection_header, parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            viewTypeOrderItem -> {
                val view = inflater.inflate(R.layout.order_detail_line_item_selection, parent, false)
                viewHolder = OrderItemViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_return_policy_footer, parent, false)
                viewHolder = FooterViewHolder(view)
            }
        }
        return viewHolder
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val orderNumber: ArmourTextView
        private val errorMessage: LinearLayout

        init {
            orderNumber = view.findViewById<View>(2131363086) as ArmourTextView
            errorMessage = view.findViewById<View>(R.id.initiate_return_error) as LinearLayout
        }
    }

    private class OrderItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val containerLayout: RelativeLayout
        private val title: ArmourTextView
        private val price: ArmourTextView
        private val sku: ArmourTextView
        private val size: ArmourTextView
        private val color: ArmourTextView
        private val quantity: ArmourTextView
        private val image: ImageView

        private val overlay : RelativeLayout
        private val imageOverlay : RelativeLayout

        init {
            containerLayout = view as RelativeLayout
            title = view.findViewById<View>(R.id.order_details_item_title) as ArmourTextView
            price = view.findViewById<View>(R.id.order_details_item_price) as ArmourTextView
            sku = view.findViewById<View>(2131363101) as ArmourTextView
            size = view.findViewById<View>(2131363099) as ArmourTextView
            color = view.findViewById<View>(2131363090) as ArmourTextView
            quantity = view.findViewById<View>(2131363094) as ArmourTextView
            image = view.findViewById<View>(2131363103) as ImageView
            overlay = view.findViewById(2131363108)
            imageOverlay = view.findViewById(R.id.order_item_image_overlay)
        }
    }

    private class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val policyContainer: LinearLayout

        val returnPolicyTitle : ArmourTextView
        val returnPolicyDesc : ArmourTextView

        val refundsTitle : ArmourTextView
        val refundsDesc : ArmourTextView

        val exchangesTitle : ArmourTextView
        val exchangesDesc : ArmourTextView

        init {
            policyContainer = view.findViewById(2131363485)
            returnPolicyTitle = view.findViewById(R.id.return_policy_title)
            returnPolicyDesc = view.findViewById(R.id.return_policy_description)
            refundsTitle = view.findViewById(R.id.refunds_title)
            refundsDesc = view.findViewById(R.id.refunds_description)
            exchangesTitle = view.findViewById(R.id.exchanges_title)
            exchangesDesc = view.findViewById(R.id.exchanges_description)
        }
    }
}
