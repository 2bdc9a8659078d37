package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses a Content2.Item from the reader by delegating to its companion.
 */
internal object ParseF2 : Function1<ResponseReader, Content2.Item> {
    override fun invoke(reader: ResponseReader): Content2.Item = Content2.Item.invoke(reader)
}
