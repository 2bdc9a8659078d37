package com.ua.solsavo

/**
 * Backing store for the current page ID.
 */
interface PageIdStore {
    /**
     * The external ID of the page.
     */
    var pageId: String
}
