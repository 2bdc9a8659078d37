package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Variant.colorCode.
internal object ProductDetailsViewModelClosure10 : PropertyReference1Impl(
        Variant::class.java, "colorCode", "getColorCode()Ljava/lang/String;", 0
) {
    /**
     * Casts the receiver to Variant, so any other receiver type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Variant).colorCode
}
