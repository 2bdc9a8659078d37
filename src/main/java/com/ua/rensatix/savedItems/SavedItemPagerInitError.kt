package com.ua.rensatix.savedItems

/**
 * Indicates when an error has occurred when initializing the saved item pager.
 */
class SavedItemPagerInitError(throwable: Throwable) :
    SavedItemRepositoryStateError(
        msg = "SavedItemRepository.SavedItemPagerInitError",
        throwable = throwable
    )
