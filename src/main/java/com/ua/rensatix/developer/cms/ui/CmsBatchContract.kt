package com.ua.rensatix.developer.cms.ui

import com.ua.rensatix.developer.cms.data.model.Batches

interface CmsBatchContract {

    interface View {

        /**
         * Called with the body of a successful response; empty bodies are never passed.
         */
        fun onBatches(body: Batches)

        fun onError(e: Throwable)
    }
}
