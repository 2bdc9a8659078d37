package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets HotspotFragment.fromReader be passed where a reader function is expected.
 */
internal object DFragmentReader: Function1<ResponseReader, HotspotFragment> {
  override fun invoke(reader: ResponseReader): com.ua.solsavo.fragment.HotspotFragment = HotspotFragment.map(reader)
}
