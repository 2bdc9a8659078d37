/*
 * Wraps the video settings parse as a stateless singleton function for reader calls that expect
 * one.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets the video settings object be passed as a plain function from reader to value.
 */
internal object VideoSettingsParserFunction: Function1<ResponseReader, MediaFragment.VideoSettings> {
  override fun invoke(reader: ResponseReader): com.ua.solsavo.fragment.MediaFragment.VideoSettings = MediaFragment.VideoSettings.parse(reader)
}
