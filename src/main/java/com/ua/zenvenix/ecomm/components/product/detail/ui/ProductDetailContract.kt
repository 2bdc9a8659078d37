package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO

/**
 * The view and presenter pair for the product detail page. The presenter pushes results and errors
 * back through View between bindView and unBindView.
 */
interface ProductDetailContract {
    interface View {
        fun onProductRecommendationsError()
        fun onRecommendedProducts(products: List<ProductDTO>)
        fun onProductError()
        fun onProduct(productDTO: ProductDTO)
        fun onBasket(basketViewData: BasketViewData, newlyAddedBasketProductDTO: LineItemProductDTO)
        fun onAddToCartError(sku: String, e: Throwable)
        /** Some item is not available anymore. */
        fun onItemNotAvailable()

        fun sizePreferenceSaveError(errorMessage: String)

        /**
         * Carries the selection state the user had (swatch, swatch and size indices, gift card
         * details) so it can be restored after the Klarna payment is removed.
         */
        fun onKlarnaPaymentRemoved(
                product: ProductDTO,
                swatch: ProductDetailSwatch?,
                currentSwatchIndex: Int,
                currentSizeIndex: Int,
                eGiftCardInfo: EGiftCardDetailsDTO?
        )
    }

    interface Presenter {
        fun bindView(viewListener: View)

        fun doProduct(styleCode: String)

        fun doProductWithUpc(upc: String, isFromPdp: Boolean)

        fun getBasketViewData(): BasketViewData?

        fun doAddProductToBasket(
                sku: String,
                variantProductId: String,
                sizePreferenceType: SizePreferenceTypeDTO?,
                sizePreferenceOption: SizePreferenceOptionDTO?
        )

        fun doAddEGiftCardToBasket(
                sku: String,
                variantProductId: String,
                eGiftCardDetailsDTO: EGiftCardDetailsDTO
        )

        /**
         * Takes the same selection state as onKlarnaPaymentRemoved and passes it through so the
         * view can resume where it left off.
         */
        fun doRemoveKlarnaPaymentMethodFromBasket(
                paymentInstrumentId: String,
                product: ProductDTO,
                swatch: ProductDetailSwatch?,
                currentSwatchIndex: Int,
                currentSizeIndex: Int,
                eGiftCardInfo: EGiftCardDetailsDTO?
        )

        /**
         * Pairs with bindView. After this call the presenter should no longer call the view.
         */
        fun unBindView()
    }
}
