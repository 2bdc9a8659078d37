package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object WriteStringList : Function2<List<String>?, ListItemWriter, Unit> {
    /**
     * A null list writes nothing at all; each string becomes one list item, in order.
     */
    override fun invoke(list: List<String>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeString(it) }
    }
}
