package com.ua.rensatix.bag

/**
 * The saved items could not be loaded from their repository.
 */
object ReposErrorViewData : SavedItemsErrorViewData
