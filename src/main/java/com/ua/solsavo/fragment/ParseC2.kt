package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same behaviour as ParseC; also delegates CtaFragment parsing to its companion.
 */
internal object ParseC2 : Function1<ResponseReader, CtaFragment> {
    override fun invoke(reader: ResponseReader): CtaFragment = CtaFragment.map(reader)
}
