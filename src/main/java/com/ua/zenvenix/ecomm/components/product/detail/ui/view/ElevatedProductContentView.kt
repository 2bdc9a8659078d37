package com.ua.zenvenix.ecomm.components.product.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.squareup.picasso.Picasso
import com.ua.velsania.model.elevatedcontent.ElevatedProduct
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.CmsContentModuleBuilder
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo

import timber.log.Timber

class ElevatedProductContentView : LinearLayout {

    /**
     * These are assigned only in populate() after the module check, so
     * processElevatedProductModules() must not run before populate() has set them.
     */
    private lateinit var lruCache: LruCache<Any, Any>
    private lateinit var picasso: Picasso
    private var elevatedProductContainer: LinearLayout? = null
    private lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor
    private lateinit var scene7UrlBuilder: Scene7UrlBuilder
    private lateinit var shopPersonaRepository: ShopPersonaRepo

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        inflater.inflate(R.layout.elevated_content, this, true)
        elevatedProductContainer = findViewById(R.id.elevated_content_container)
    }

    private fun processElevatedProductModules(elevatedProduct: ElevatedProduct) {
        val cmsContentModuleBuilder = CmsContentModuleBuilder()
        // Nothing is built if the container view was not found in the inflated layout.
        elevatedProductContainer?.let { productContainer ->
            elevatedProduct.modules?.let { modules ->
                cmsContentModuleBuilder.buildContent(
                    context,
                    modules,
                    lruCache,
                    picasso,
                    scene7UrlBuilder,
                    buttonlessCtaProcessor,
                    productContainer,
                    shopPersonaRepository
                )
            }
        }
    }

    fun populate(
        styleCode: String?,
        elevatedProduct: ElevatedProduct,
        picassoInstance: Picasso,
        scene7UrlBuilderInstance: Scene7UrlBuilder,
        lruCacheInstance: LruCache<Any, Any>,
        buttonlessCtaProcessorInstance: ButtonlessCtaProcessor,
        shopPersonaRepo: ShopPersonaRepo
    ) {
        // Old content is cleared first, so an invalid product leaves the container empty rather
        // than showing the previous product.
        elevatedProductContainer?.removeAllViews()
        // A non-null module list with no objects is treated the same as missing modules; a null
        // objects list passes this check.
        if (elevatedProduct.modules == null || elevatedProduct.modules?.objects?.size == 0) {
            Timber.e("Invalid Elevated Content(has no modules) for style code %s", styleCode)
            return
        }
        this.picasso = picassoInstance
        this.scene7UrlBuilder = scene7UrlBuilderInstance
        this.lruCache = lruCacheInstance
        this.buttonlessCtaProcessor = buttonlessCtaProcessorInstance
        this.shopPersonaRepository = shopPersonaRepo
        processElevatedProductModules(elevatedProduct)
    }

}
