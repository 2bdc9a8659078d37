package com.ua.rensatix.bag

/**
 * Banner row in the saved list; message can be set only inside this class.
 */
class SavedBanner : SavedItems {
    var message: String? = null
        private set

    private var scene7Url: String? = null

    /**
     * Equality compares message and scene7Url, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedBanner) return false

        if (message != other.message) return false
        if (scene7Url != other.scene7Url) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, so equal banners hash alike.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (scene7Url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedBanner(message=$message, scene7Url=$scene7Url)"
    }
}
