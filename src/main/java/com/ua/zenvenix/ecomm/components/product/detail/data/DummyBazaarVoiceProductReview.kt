package com.ua.zenvenix.ecomm.components.product.detail.data

import com.bazaarvoice.bvandroidsdk.Review

/**
 * An empty Review with no fields set, usable where a Review instance is required.
 */
class DummyBazaarVoiceProductReview : Review() {}
