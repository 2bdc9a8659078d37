package com.ua.velsania

import com.ua.velsania.model.common.SFCategory

class CmsContentUtils{
    companion object{
        @JvmStatic
        fun getCategoryIds(categories: List<SFCategory>): List<String> {
            categories.sorted()
            // Categories with a null id are dropped, so the result may be shorter than the input.
            return categories.mapNotNull { category ->
                category.id
            }
        }

        @JvmStatic
        fun getCommaSeparatedCategoryIds(categories: List<SFCategory>): StringBuilder {
            categories.sorted()
            val builder = StringBuilder()
            for (category in categories) {
                // A separator goes before every id but the first, so an empty list gives an empty
                // builder.
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                // A null id is appended as the text "null" here, unlike getCategoryIds, which
                // drops it.
                builder.append(category.id)
            }
            return builder
        }

        @JvmStatic
        fun getDelimitedCategoryNames(categories: List<SFCategory>, separator: String): StringBuilder {
            categories.sorted()
            val builder = StringBuilder()
            for (category in categories) {
                if (builder.isNotEmpty()) {
                    builder.append(separator)
                }
                // A null name is appended as the text "null".
                builder.append(category.name)
            }
            return builder
        }
    }
}
