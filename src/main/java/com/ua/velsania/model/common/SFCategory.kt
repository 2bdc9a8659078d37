package com.ua.velsania.model.common

data class SFCategory(val id: String? = null, val name: String? = null) : Comparable<SFCategory> {
    /**
     * A null id on either side compares as equal, so ordering among such categories is unspecified
     * and inconsistent with equals.
     */
    override fun compareTo(other: SFCategory): Int {
        val otherCategoryId = other.id
        if (otherCategoryId != null && id != null) {
            return id.compareTo(otherCategoryId)
        }
        return 0
    }
}
