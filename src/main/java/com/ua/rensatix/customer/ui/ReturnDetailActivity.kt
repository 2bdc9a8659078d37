package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnProductDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.ProductDetailInterimActivity
import javax.inject.Inject

/**
 * Shows one return, identified by the "returnRmaNumber" intent extra.
 */
class ReturnDetailActivity : OrdersReturnsBaseActivity(), ReturnDetailsAdapter.OnItemClickListener {

    @Inject
    lateinit var scene7ImageHelper: Scene7ImageHelper

    private var returnDetailsAdapter: ReturnDetailsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
    }

    override fun onResume() {
        super.onResume()
        startLoadingIndicator()

        // A missing or blank RMA number skips the request, leaving the loading indicator showing.
        intent?.getStringExtra("returnRmaNumber")
            ?.ifBlank { null }
            ?.let { orderNumber ->
                ordersPresenter.doGetReturnDetail(orderNumber)
                // The indicator is already started above, so this second call only repeats it.
                startLoadingIndicator()
            }
    }

    override fun getTitleString(): String = getString(R.string.return_details_toolbar_title)

    override fun setToolbarTitle() {
        findViewById<ArmourTextView>(R.id.toolbar_title).text = getTitleString()
    }

    override fun stopLoadingIndicator() {
        super.stopLoadingIndicator()
        // The list is hidden while loading and revealed only when loading stops.
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * A null detail changes nothing, so the loading indicator stays visible.
     */
    override fun onReturnDetail(returnDetail: ReturnDetailDTO?) {
        returnDetail?.let { returnDrtails ->
            returnDetailsAdapter = ReturnDetailsAdapter(itemClickListener = this).apply {
                returnsDetails = returnDrtails
            }
            recyclerView?.adapter = returnDetailsAdapter
            stopLoadingIndicator()
        }
    }

    override fun onItemClick(item: ReturnProductDTO) {
        // The part before the first "-" of the SKU is used as the product code; a SKU without "-"
        // is passed whole.
        item.sku?.split("-")?.firstOrNull()?.let {
            ProductDetailInterimActivity.createIntent(this, it, null)?.let { intent -> startActivity(intent) }
        }
    }

    override fun onError(e: UacapiApolloException) {
        displayErrorView()
    }
}
