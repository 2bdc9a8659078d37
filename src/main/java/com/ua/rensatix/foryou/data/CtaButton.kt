package com.ua.rensatix.foryou.data

import com.ua.velsania.model.commonV2.CtaV2

/**
 * All fields default, so an empty button is valid; navData null means it carries no navigation
 * target.
 */
data class CtaButton(
    val title : String = "",
    val cardName : String = "",
    val moduleType : String = "",
    val showLeftIcon : Boolean = false,
    val navData : CtaV2? = null
)
