@file:JvmName("ProductModuleViewKt")

package com.ua.rensatix.common.ui.view

import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

fun ProductModuleView.setListener(listener: ModuleCompletedListener) {
    this.listener = listener
}

/**
 * The requested material code wins even when colors is empty; null only when neither exists.
 */
internal fun ProductDTO.getRequestedOrFirstColorCode(): String? {
    return when {
        requestedMaterialCode != null -> requestedMaterialCode
        colors.isEmpty() -> null
        else -> colors[0].colorCode
    }
}
