package com.ua.velsania.model.commonV2

/**
 * modules are read from modules.objects in the JSON, objects from the top-level objects array.
 */
data class ModuleCollectionV2(
    val modules: List<ModuleV2> = listOf(),
    val objects: List<ModuleV2> = emptyList(),
    val options: Options? = null,
) : ModuleV2 {
    data class Options(
        val repeat: Boolean = true
    )
}
