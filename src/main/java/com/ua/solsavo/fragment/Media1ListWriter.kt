/*
 * Serialises a Media1 list item by item, with each element writing itself through its own
 * marshaller.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object Media1ListWriter : Function2<List<Content.Media1?>?, ListItemWriter, Unit> {
    /**
     * A null list writes nothing; a null element writes a null object item, keeping list
     * positions.
     */
    override fun invoke(list: List<Content.Media1?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
