package com.ua.velsania.model.elevatedcontent

import com.ua.velsania.model.commonV2.ModuleCollectionV2

/**
 * Same shape as ElevatedProduct, but modules use ModuleCollectionV2 and the field may be null.
 */
data class ElevatedProductV2(val styleCodes: List<String> = emptyList(),
                             val modules: ModuleCollectionV2? = null)
