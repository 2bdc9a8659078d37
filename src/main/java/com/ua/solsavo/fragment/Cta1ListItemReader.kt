/*
 * Reads one element of a Cta1 list by opening it as a nested object and handing that object to
 * Cta1's parser.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Cta1ListItemReader : Function1<ResponseReader.ListItemReader, Content.Cta1> {
    /**
     * Each list item is read as a nested object and built by Cta1's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content.Cta1 = reader.readObject<Content.Cta1> { reader ->
        Content.Cta1.invoke(reader)
    }
}
