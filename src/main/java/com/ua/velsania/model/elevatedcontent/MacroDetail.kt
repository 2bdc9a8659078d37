package com.ua.velsania.model.elevatedcontent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MacroDetail {
    @SerializedName("macro_header")
    @Expose
    var macroHeader: String? = null

    @SerializedName("macro_image")
    @Expose
    var macroImage: String? = null

    @SerializedName("macro_sub_title")
    @Expose
    var macroSubTitle: String? = null

    /**
     * Both a null header and an empty one count as having no header.
     */
    fun hasHeader(): Boolean {
        return macroHeader != null && macroHeader!!.isNotEmpty()
    }

    /**
     * Sub-sections are shown only when both the header and the subtitle are non-empty.
     */
    fun hasSubSections(): Boolean {
        return hasHeader() && hasSubTitle()
    }

    fun hasSubTitle(): Boolean {
        return macroSubTitle != null && macroSubTitle!!.isNotEmpty()
    }

    /**
     * Only the image is required here. An empty image string still counts as valid.
     */
    fun isValid(): Boolean {
        return macroImage != null
    }
}
