package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnProductDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentReturnDetailBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg

class ReturnDetailFragment: Fragment(R.layout.fragment_return_detail), ReturnDetailsAdapter.OnItemClickListener, OrdersContract.View {
    private val navArgs: ReturnDetailFragmentArgs by navArgs()
    private var binding: FragmentReturnDetailBinding? = null
    /**
     * Created once per fragment, so it survives view recreation while the binding does not.
     */
    private val returnDetailsAdapter = ReturnDetailsAdapter(itemClickListener = this)

    /**
     * Built directly rather than injected, so it belongs to this fragment alone.
     */
    private var ordersPresenter: OrdersPresenter = OrdersPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentReturnDetailBinding.bind(view).apply {
            NavigationUI.setupWithNavController(toolbar, findNavController())
            orderListRecyclerview.adapter = returnDetailsAdapter
        }
        setErrorMessage()
        // Bound before the request so a fast result still reaches this view.
        ordersPresenter.bindView(this)
        ordersPresenter.doGetReturnDetail(navArgs.rmaNumber)
        // Called after the request is started, so a result delivered synchronously would be hidden
        // again by this call.
        startLoadingIndicator()
    }

    fun setErrorMessage() {
        binding?.contentOrdersError?.errorMessage?.let { view ->
            view.text = view.context.getString(R.string.page_error_message, view.context.getString(R.string.return_details_toolbar_title))
        }
    }

    private fun startLoadingIndicator() {
        binding?.loadingIndicatorView?.visibility = View.VISIBLE
        binding?.orderListRecyclerview?.visibility = View.GONE
    }

    private fun stopLoadingIndicator() {
        binding?.loadingIndicatorView?.visibility = View.GONE
    }

    /**
     * A null detail leaves the loading indicator in place.
     */
    override fun onReturnDetail(returnDetail: ReturnDetailDTO?) {
        returnDetail?.let { returnDrtails ->
            returnDetailsAdapter.returnsDetails = returnDrtails
            stopLoadingIndicator()
            binding?.orderListRecyclerview?.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(item: ReturnProductDTO) {
        // The text before the first "-" in the SKU is the style-colour-size code; a null SKU
        // ignores the click.
        item.sku?.split("-")?.firstOrNull()?.let { styleColorSizeCode ->
            findSafeNavController(R.id.return_detail_fragment)?.navigate(
                    ReturnDetailFragmentDirections.toMiniProductDetailDialog(
                        ProductDetailNavArg.StyleColorSizeCode(styleColorSizeCode)
                    )
                )
        }
    }

    private fun displayErrorView() {
        stopLoadingIndicator()
        binding?.orderListRecyclerview?.visibility = View.GONE
        binding?.contentOrdersError?.root?.visibility = View.VISIBLE
    }

    override fun onError(e: UacapiApolloException) {
        displayErrorView()
    }

    override fun onDestroyView() {
        // Unbinding here cancels a pending request; onViewCreated makes it again for a new view.
        ordersPresenter.unBindView()
        // Cleared so the destroyed view hierarchy is not retained; all binding uses are null-safe
        // for that reason.
        binding = null
        super.onDestroyView()
    }
}
