package com.ua.velsania.model.common

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Story(
    val modules: Modules? = null,
    val categories: List<SFCategory> = emptyList(),
    @SerializedName("_links")
    val links: Links? = null,
    val options: Options? = null,
    @SerializedName("rules")
    val rulesList: List<Rule> = emptyList(),
    val content: Content? = null,
    val title: String? = null,
    @SerializedName("creation_date")
    val creationDate: Date? = null,
    @SerializedName("modification_date")
    val modificationDate: Date? = null,
    val priority: Int = 0,
    @SerializedName("pin")
    val isPin: Boolean = false,
    val platforms: List<String> = emptyList(),
    @SerializedName("test_group")
    val testGroup: String? = null,
    val groupKey: String? = null,
    val storyPosition: Int = 0
) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var score: Double = 0.0
    /**
     * Null whenever links, self or the self id is missing.
     */
    val id: String?
        get() = links?.self?.id

    companion object {

        // Newer modification dates come first when both stories have one.
        val modificationDateComparator = Comparator<Story> { o1, o2 ->
            val t0 = o1.modificationDate
            val t1 = o2.modificationDate
            if (t0 != null && t1 != null) {
                t1.compareTo(t0)
            } else if (t0 != null) {
                // A story with a date sorts after one without, so undated stories lead.
                1
            } else if (t1 != null) {
                -1
            } else {
                0
            }
        }
    }

}
