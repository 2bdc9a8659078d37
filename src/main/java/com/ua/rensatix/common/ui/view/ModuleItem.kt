package com.ua.rensatix.common.ui.view

import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

/**
 * A single adapter row. When shorter constructors are used, storyPosition and moduleIndex default
 * to 0, and storyTitleText and storyId default to null.
 */
class ModuleItem(
    val cardSection: Object?,
    products: List<ProductDTO?>?,
    val viewType: Int,
    val storyTitleText: String?,
    val storyId: String?,
    val moduleIndex: Int,
    val storyPosition: Int
) {
    /**
     * The list is cast, not copied. A read-only list passed in may throw when it is mutated, and
     * changes made here also affect the caller's list.
     */
    var products: MutableList<ProductDTO?>? = products as MutableList<ProductDTO?>?
    var productId: String? = null
        private set
    var isInvalidProductsDefined: Boolean = false

    constructor(
        cardSection: Object?,
        products: List<ProductDTO?>?,
        viewType: Int,
        storyTitleText: String?,
        storyId: String?,
        moduleIndex: Int
    ) : this(cardSection, products, viewType, storyTitleText, storyId, moduleIndex, 0)

    constructor(
        cardSection: Object?,
        products: List<ProductDTO?>?,
        viewType: Int
    ) : this(cardSection, products, viewType, null, null, 0, 0)
}
