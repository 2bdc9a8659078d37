package com.ua.rensatix.bag

/**
 * A stateless list entry for the footer. One shared instance serves every list.
 */
object BopisFooter : BasketItems
