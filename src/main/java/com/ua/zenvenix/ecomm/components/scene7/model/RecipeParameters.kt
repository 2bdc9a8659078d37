package com.ua.zenvenix.ecomm.components.scene7.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the zoom and center values from these fields, using the names given on each field.
 */
class RecipeParameters(@field:SerializedName("zoom") @field:Expose var zoom: Float,
                       @field:SerializedName("center") @field:Expose var center: Float) {

    override fun toString(): String {
        return "RecipeParams{" +
                "zoom=" + zoom +
                ", center=" + center +
                '}'
    }
}
