/*
 * Reads one element of a Media1 list by opening it as a nested object and handing that object to
 * Media1's parser.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Media1ListItemReader : Function1<ResponseReader.ListItemReader, Content.Media1> {
    /**
     * Each list item is read as a nested object and built by Media1's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content.Media1 = reader.readObject<Content.Media1> { reader ->
        Content.Media1.invoke(reader)
    }
}
