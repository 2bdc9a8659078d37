package com.ua.velsania.model.elevatedcontent

import com.ua.velsania.model.common.Modules

/**
 * Both fields have defaults, so an entry with no style codes or modules still builds.
 */
data class ElevatedProduct(val styleCodes: List<String> = emptyList(),
                           val modules: Modules? = null)
