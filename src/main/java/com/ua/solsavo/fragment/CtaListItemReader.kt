/*
 * Reads one element of a Cta list by opening it as a nested object and handing that object to
 * Cta's parser.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CtaListItemReader : Function1<ResponseReader.ListItemReader, Content.Cta> {
    /**
     * Each list item is read as a nested object and built by Cta's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content.Cta = reader.readObject<Content.Cta> { reader ->
        Content.Cta.invoke(reader)
    }
}
