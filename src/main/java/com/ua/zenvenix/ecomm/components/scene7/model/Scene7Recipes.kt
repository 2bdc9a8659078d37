package com.ua.zenvenix.ecomm.components.scene7.model

class Scene7Recipes {
    /**
     * Starts as an empty map, so a lookup on a fresh instance finds nothing rather than failing.
     */
    var recipeMap: Map<String, Recipe> = HashMap()
}
