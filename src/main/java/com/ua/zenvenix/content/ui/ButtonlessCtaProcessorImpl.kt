package com.ua.zenvenix.content.ui

import android.content.Context
import android.view.View
import com.ua.velsania.CmsContentUtils
import com.ua.velsania.model.common.Cta
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.util.CtaNavigationHelper
import com.ua.zenvenix.ecomm.components.common.util.EcommAnalyticsManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ButtonlessCtaProcessorImpl @Inject constructor(
    private val ctaNavigationHelper: CtaNavigationHelper,
    private val analyticsHelper: EcommAnalyticsManager
) : ButtonlessCtaProcessor {

    private fun processCtaAction(
        context: Context,
        cta: Cta?,
        exploreCardName: String?,
        storyId: String?,
        moduleTypeSubtype: String,
        storyPosition: Int
    ) {
        Timber.d("ButtonlessCtaProcessorImpl.processCtaAction: ctaType:" + cta?.type)
        // A null CTA does nothing, though the type is still logged as null.
        if (cta == null) return

        if ("grid" == cta.type) {
            if (exploreCardName != null) {
                val delimitedCategories = CmsContentUtils.getDelimitedCategoryNames(cta.categories, ">").toString()
                analyticsHelper.exploreCardGoToGridAction(exploreCardName, moduleTypeSubtype, delimitedCategories, storyPosition)
            }
        } else if ("product" == cta.type) {
            var productId = cta.getCtaString("product")
            var variantId: String? = null

            // A "product-variant" CTA string is split into its product and variant parts
            if (productId == null || productId.indexOf('-') != -1) {
                variantId = productId?.substring(productId.indexOf('-') + 1)
                productId = productId?.substring(0, productId.indexOf('-'))
            }

            if (exploreCardName != null && productId != null) {
                analyticsHelper.exploreCardProductClicked(exploreCardName, moduleTypeSubtype, productId)
            }

            if (productId != null) {
                ctaNavigationHelper.goToProductDetailActivity(productId, variantId)
            }
        } else if ("url" == cta.type) {
            val url = cta.getCtaString("url")

            // The blog check uses the "url" CTA string, but the events log cta.url, which may
            // differ.
            if (url != null && url.contains("blog")) {
                analyticsHelper.logCFBlogClicked(cta.url)
                analyticsHelper.blogLinkClicked(cta.url)
            }

            // Only the "internal" and "internal_reader_mode" subtypes open the in-app web view;
            // every other subtype, including null, uses the other web view.
            if (cta.subtype != null && (cta.subtype == "internal" || cta.subtype == "internal_reader_mode")) {
                ctaNavigationHelper.startInternalWebViewActivity(url)
            } else {
                ctaNavigationHelper.startWebViewWithUrl(url)
            }
        } else if ("story" == cta.type) {
            // The second argument is true whenever this module already sits inside a story.
            ctaNavigationHelper.goToStoryActivity(cta.getCtaString("story"), storyId != null)
        } else if ("app_experience" == cta.type && "loyalty_pilot" == cta.experience) {
            ctaNavigationHelper.goToLoyaltyPilot(context)
        }
    }

    private fun setCtaAction(
        cta: Cta?,
        view: View,
        storyId: String?,
        exploreCardName: String?,
        moduleIndex: Int,
        moduleTypeSubtype: String
    ) {
        // The CTA is read at tap time, so nothing navigates until the user clicks.
        view.setOnClickListener {
            processCtaAction(it.context, cta, exploreCardName, storyId, moduleTypeSubtype, moduleIndex)
        }
    }

    override fun processCta(
        cardSection: Object,
        view: View,
        storyId: String?,
        exploreCardName: String?,
        moduleIndex: Int,
        moduleTypeSubtype: String
    ) {
        // Clears any earlier handler first, because views are reused and a section with no usable
        // CTA must not keep a stale action.
        view.setOnClickListener(null)
        val ctas = cardSection.content?.links?.ctas
        // Returns on a null or empty CTA list, leaving the view with no click handler.
        if (ctas.isNullOrEmpty()) return
        if (ctas[0].type == null) return

        val cta = ctas[0]
        // Only the first CTA counts, and only if it marks the module tappable; later CTAs are
        // never bound.
        if (!cta.isModuleTappable) return

        setCtaAction(cta, view, storyId, exploreCardName, moduleIndex, moduleTypeSubtype)
    }

}
