package com.ua.velsania.model.commonV2

data class EditorialCopy(
    val content: Editorial.CopyContent
) : Editorial {
    /**
     * The empty companion object is kept so that extension functions can be declared on
     * EditorialCopy.Companion.
     */
    companion object
}
