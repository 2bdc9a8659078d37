/*
 * Exposes Personalized's factory as a singleton function for reader calls that expect one.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Personalized's companion so the reader stays positioned for that type.
 */
internal object PersonalizedParserFunction : Function1<ResponseReader, Content.Personalized> {
    override fun invoke(reader: ResponseReader): Content.Personalized = Content.Personalized.invoke(reader)
}
