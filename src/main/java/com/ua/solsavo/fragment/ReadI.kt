package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadI : Function1<ResponseReader.ListItemReader, Content2.SecondMedia> {
    /**
     * Each list item is read as a nested object and built by SecondMedia's own parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Content2.SecondMedia = reader.readObject<Content2.SecondMedia> { reader ->
        Content2.SecondMedia.invoke(reader)
    }
}
