package com.ua.rensatix.pdp.viewmodel

/**
 * A failed reviews or ratings read from Bazaarvoice, logged with where it happened.
 */
class BVProductReviewsError(msg: String, throwable: Throwable) : Throwable(msg, throwable)
