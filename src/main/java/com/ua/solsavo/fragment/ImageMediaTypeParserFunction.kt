/*
 * Wraps the image media variant's parse as a stateless singleton function for reader calls that
 * expect one.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets the image media variant be passed as a plain function from reader to value.
 */
internal object ImageMediaTypeParserFunction: Function1<ResponseReader, MediaFragment.AsImageMediaType> {
  override fun invoke(reader: ResponseReader): com.ua.solsavo.fragment.MediaFragment.AsImageMediaType = MediaFragment.AsImageMediaType.parse(reader)
}
