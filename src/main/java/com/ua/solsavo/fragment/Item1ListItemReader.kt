/*
 * Reads one element of an Item1 list by opening it as a nested object and handing that object to
 * Item1's parser.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Item1ListItemReader : Function1<ResponseReader.ListItemReader, Content.Item1> {
    /**
     * Each list item is read as a nested object and built by Item1's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content.Item1 = reader.readObject<Content.Item1> { reader ->
        Content.Item1.invoke(reader)
    }
}
