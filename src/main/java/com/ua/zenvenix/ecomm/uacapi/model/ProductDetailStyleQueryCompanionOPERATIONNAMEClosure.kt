package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name "ProductDetailStyleQuery", the same string for every instance.
 */
internal object ProductDetailStyleQueryCompanionOPERATIONNAMEClosure : i {
    override fun name(): String = "ProductDetailStyleQuery"
}
