package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.d_2
import b.c.a.h.h

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

class GetSavedItemsQueryVariablesClosure internal constructor(private val query: GetSavedItemsQuery) : h.b_2() {
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            // "first" is always sent, whether or not a cursor is present.
            put("first", query.first)

            // "b" is the input's defined flag, "a" its value
            if (query.after.b) put("after", query.after.a)
        }
    }

    override fun marshaller(): d_2 {
        return d_2 { writer ->
            writer.a("first", query.first)

            // "after" is written only when its defined flag is set; an unset cursor is left out of
            // the request instead of being sent as null, matching valueMap above.
            if (query.after.b)
                writer.b(
                    "after",
                    CustomType.PAGINATIONCURSOR,
                    query.after.a
                )
        }
    }
}
