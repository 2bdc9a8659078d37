/*
 * Reads one element of a Media list by opening it as a nested object and handing that object to
 * Media's parser.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MediaListItemReader : Function1<ResponseReader.ListItemReader, Content.Media> {
    /**
     * Each list item is read as a nested object and built by Media's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content.Media = reader.readObject<Content.Media> { reader ->
        Content.Media.invoke(reader)
    }
}
