package com.ua.rensatix.bag

/**
 * Sealed root so subtotal rows can be matched exhaustively.
 */
sealed class SubtotalViewData
