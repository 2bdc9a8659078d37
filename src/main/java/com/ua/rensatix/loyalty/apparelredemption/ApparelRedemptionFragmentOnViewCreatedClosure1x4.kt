package com.ua.rensatix.loyalty.apparelredemption

import kotlin.reflect.KProperty1

/**
 * Gets the first pair value.
 */
internal val ApparelRedemptionFragmentOnViewCreatedClosure1x4: KProperty1<Pair<*, *>, Any?> = Pair<*, *>::first
