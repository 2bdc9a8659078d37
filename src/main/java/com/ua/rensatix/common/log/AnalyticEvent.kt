package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Unchanged prices give "pid" plus style code, while a sale price gives "pcid".
 */
internal fun Variant.analyticId(): String {
    val prefix = if (listPrice == salePrice) "pid" else "pcid"
    return "$prefix$styleCode"
}
