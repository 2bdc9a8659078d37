package com.ua.rensatix.bag

/**
 * The sealed root for adapter row data. Every row type lives in this package.
 */
sealed interface CurrentBagAdapterViewData
