/*
 * Wires a scan screen to ProductDetailPresenter. onCreate injects the presenter and binds this
 * view. A scanned UPC hides the alert, shows loading and asks for the product, and the presenter
 * answers through onProduct or onProductError. A product with a style code finishes the screen
 * with that code as its result, and all other presenter callbacks do nothing.
 */
package com.ua.rensatix.misc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailContract
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.databinding.ActivityBarcodeScanBinding
import javax.inject.Inject

/**
 * Scans a product's UPC and hands its style code back to the caller (action ACTION_GO_TO_PDP,
 * extra STYLE_CODE_EXTRA); a code that matches no product shows the alert instead.
 */
class BarcodeScanActivity : BaseActivity(), ProductDetailContract.View {

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    private lateinit var binding: ActivityBarcodeScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before bindView below, since the lateinit presenter is unset until then.
        component().inject(this)
        binding = ActivityBarcodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binding last means any presenter callback finds the view binding already set.
        productDetailPresenter.bindView(this)
    }

    override fun onDestroy() {
        productDetailPresenter.unBindView()
        super.onDestroy()
    }

    /** A code read from the camera: looked up as a UPC. */
    fun onBarcodeScanned(upc: String) {
        // Hidden first so that a retry after a miss does not leave the alert showing over the
        // loader.
        binding.alertContainer.visibility = View.GONE
        binding.loadingContainer.visibility = View.VISIBLE
        productDetailPresenter.doProductWithUpc(upc, false)
    }

    override fun onProduct(productDTO: ProductDTO) {
        binding.loadingContainer.visibility = View.GONE
        // A product without a style code is treated as a miss and shows the alert, because the
        // result must carry the code.
        val styleCode = productDTO.styleCode ?: return onProductError()
        setResult(Activity.RESULT_OK, Intent("ACTION_GO_TO_PDP").putExtra("STYLE_CODE_EXTRA", styleCode))
        finish()
    }

    override fun onProductError() {
        binding.loadingContainer.visibility = View.GONE
        binding.alertContainer.visibility = View.VISIBLE
    }

    /**
     * These callbacks do nothing here; the screen uses only the product lookup.
     */
    override fun onProductRecommendationsError() = Unit
    override fun onRecommendedProducts(products: List<ProductDTO>) = Unit
    override fun onBasket(basketViewData: BasketViewData, newlyAddedBasketProductDTO: LineItemProductDTO) = Unit
    override fun onAddToCartError(sku: String, e: Throwable) = Unit
    override fun onItemNotAvailable() = Unit
    override fun sizePreferenceSaveError(errorMessage: String) = Unit
    override fun onKlarnaPaymentRemoved(product: ProductDTO, swatch: ProductDetailSwatch?, currentSwatchIndex: Int, currentSizeIndex: Int, eGiftCardInfo: EGiftCardDetailsDTO?) = Unit
}
