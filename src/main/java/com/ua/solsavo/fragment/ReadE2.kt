package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadE2 : Function1<ResponseReader.ListItemReader, Content.Cta1> {
    /**
     * Each list item is read as a nested object and built by SecondCta's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content.Cta1 = reader.readObject<Content.Cta1> { reader ->
        Content.Cta1.invoke(reader)
    }
}
