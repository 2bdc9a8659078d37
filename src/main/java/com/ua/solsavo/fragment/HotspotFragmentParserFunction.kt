/*
 * Wraps HotspotFragment.map as a stateless singleton function, so reader calls can take it
 * directly.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets HotspotFragment.map be passed where a reader function is expected.
 */
internal object HotspotFragmentParserFunction: Function1<ResponseReader, HotspotFragment> {
  override fun invoke(reader: ResponseReader): com.ua.solsavo.fragment.HotspotFragment = HotspotFragment.map(reader)
}
