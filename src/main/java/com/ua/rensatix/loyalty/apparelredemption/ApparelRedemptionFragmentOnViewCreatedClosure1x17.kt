package com.ua.rensatix.loyalty.apparelredemption

import kotlin.reflect.KProperty1

/**
 * Gets the second pair value.
 */
internal val ApparelRedemptionFragmentOnViewCreatedClosure1x17: KProperty1<Pair<*, *>, Any?> = Pair<*, *>::second
