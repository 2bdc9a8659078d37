package com.ua.velsania.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Navigation node. The nested "navigation" key holds child nodes of this same type, so the tree
 * can have any depth.
 */
class Navigation {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("categories")
    @Expose
    var categories: MutableList<SFCategory> = ArrayList()

    @SerializedName("navigation")
    @Expose
    var navigationsList: MutableList<Navigation> = ArrayList()
}
