package io.uacf.net.retrofit

/**
 * Two values handed back together.
 */
data class UacfTuple<A, B>(val item1: A, val item2: B)
