package com.ua.rensatix.bag

/**
 * Drops the first count and pairs the second, the saved-item count, with the cart state.
 */
internal object BagFragmentOnViewCreatedClosure1x11 : io.reactivex.rxjava3.functions.BiFunction<Pair<Int,
        Int>, CartState, Pair<Int, CartState>> {
    override fun apply(
        itemsCount: Pair<Int, Int>,
        cartState: CartState
    ): Pair<Int, CartState> = Pair(itemsCount.second, cartState)
}
