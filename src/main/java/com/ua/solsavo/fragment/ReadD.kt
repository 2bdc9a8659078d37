package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadD : Function1<ResponseReader.ListItemReader, Content2.Cta2> {
    /**
     * Each list item is read as a nested object and built by Cta2's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content2.Cta2 = reader.readObject<Content2.Cta2> { reader ->
        Content2.Cta2.invoke(reader)
    }
}
