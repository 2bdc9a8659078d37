package com.ua.zenvenix.ecomm.components.common.ui

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * The Interface to decouple communication between the MVP Presenter and view implementation.
 */
interface SavedItemsContract {
    interface View {
        /**
         * A null map or pageInfo means no saved items are available; the presenter sends an empty
         * map with null pageInfo in that case.
         */
        fun onSavedItems(
            savedItemsMap: Map<String, SavedItemDTO>,
            pageInfo: PageInfoDTO?
        )

        fun onSavedItemsError(
            e: Throwable
        )

        fun onNextSavedItemsError(
            e: Throwable
        )

        fun onSavedItemAdded()

        /**
         * The flag is true when the product is no longer in the saved list once removal completes.
         */
        fun onSavedItemRemoved(
            savedItemRemoved: Boolean
        )
    }

    interface Presenter {
        /**
         * Pass the previous page's end cursor to load the next page, or null for the first page.
         */
        fun getSavedItems(previousEndCursor: String? = null)

        fun bindView(view: View)

        fun unBindView()

        fun addSavedItem(productId: String)

        fun removeSavedItem(productId: String)

        fun isSavedItem(productId: String?): Boolean
    }
}
