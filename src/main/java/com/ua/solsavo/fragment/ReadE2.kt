package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadE2 : Function1<ResponseReader.ListItemReader, Content2.SecondCta> {
    /**
     * Each list item is read as a nested object and built by SecondCta's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content2.SecondCta = reader.readObject<Content2.SecondCta> { reader ->
        Content2.SecondCta.invoke(reader)
    }
}
