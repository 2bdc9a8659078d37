package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.ScalarType

/**
 * Maps each custom GraphQL scalar name to the Kotlin class its values are read as.
 */
public enum class CustomType : ScalarType {
    DATETIME {
        override fun typeName() = "DateTime"

        // Declared as kotlin.Any, so DateTime values reach callers without being parsed into a
        // date type.
        override fun className() = "kotlin.Any"
    },
    /**
     * HexColor is a Hex color string (eg. #f56a00)
     */
    HEXCOLOR {
        override fun typeName() = "HexColor"

        override fun className() = "kotlin.Any"
    },
    /**
     * Represents a unique identifier, internally represented as a string.
     */
    ID {
        override fun typeName() = "ID"

        // ID is the only scalar here mapped to kotlin.String; the rest stay kotlin.Any.
        override fun className() = "kotlin.String"
    },
    /**
     * YYYY-MM-DD date format.
     */
    OIS_DATEONLY {
        override fun typeName() = "OIS_DateOnly"

        override fun className() = "kotlin.Any"
    },
    /**
     * DateTime scalar type.
     */
    OIS_DATETIME {
        override fun typeName() = "OIS_DateTime"

        override fun className() = "kotlin.Any"
    },
    /**
     * A cursor for use in pagination
     */
    OIS_PAGECURSOR {
        override fun typeName() = "OIS_PageCursor"

        override fun className() = "kotlin.Any"
    },
    OIS_URI {
        override fun typeName() = "OIS_URI"

        override fun className() = "kotlin.Any"
    },
    /**
     * A cursor for use in pagination
     */
    PAGINATIONCURSOR {
        override fun typeName() = "PaginationCursor"

        override fun className() = "kotlin.Any"
    },
    SEARCHATTRIBUTEFILTERSTATE {
        // typeName must match the schema's scalar name exactly, or values of that scalar will not
        // map to this entry.
        override fun typeName() = "SearchAttributeFilterState"

        override fun className() = "kotlin.Any"
    },
    /**
     * A Uniform Resource Identifier.
     */
    URI {
        override fun typeName() = "URI"

        override fun className() = "kotlin.Any"
    }
}
