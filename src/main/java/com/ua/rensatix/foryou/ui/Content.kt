package com.ua.rensatix.foryou.ui

import com.ua.rensatix.foryou.data.CtaButton

/**
 * Click on a row CTA, carrying the adapter position at the moment of the click.
 */
data class Content(
    val ctaContent: CtaButton,
    val position: Int
) : ContentClickEvent
