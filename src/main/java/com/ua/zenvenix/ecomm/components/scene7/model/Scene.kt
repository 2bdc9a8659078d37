package com.ua.zenvenix.ecomm.components.scene7.model

class Scene(var assetImage: String?, assetRecipeCode: String?, var absoluteAssetUrl: String?, imageContext: ImageContext?) {
    var assetRecipeCode: String
    var imageContext: ImageContext?

    init {
        // Needs a recipe code, an image context, and at least one of assetImage or
        // absoluteAssetUrl.
        if (assetRecipeCode == null || imageContext == null || assetImage == null && absoluteAssetUrl == null) {
            throw IllegalArgumentException("Invalid constructor arguments")
        }
        // These assignments come after the null check, so the non-null assetRecipeCode is always
        // set.
        this.assetRecipeCode = assetRecipeCode
        this.imageContext = imageContext
    }

    override fun toString(): String {
        return "Scene{" +
                "assetImage='" + assetImage + '\'' +
                ", assetRecipeCode='" + assetRecipeCode + '\'' +
                ", imageContext=" + imageContext +
                '}'
    }
}
