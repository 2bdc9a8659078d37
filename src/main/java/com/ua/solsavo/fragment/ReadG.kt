package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadG : Function1<ResponseReader.ListItemReader, Content2.CarouselEntry> {
    /**
     * Each list item is read as a nested object and built by CarouselEntry's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content2.CarouselEntry = reader.readObject<Content2.CarouselEntry> { reader ->
        Content2.CarouselEntry.invoke(reader)
    }
}
