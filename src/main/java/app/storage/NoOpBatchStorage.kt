package app.storage

import com.datadog.android.core.internal.metrics.RemovalReason
import context.DatadogContext
import persistence.Article

/**
 * Holds nothing: reads always return null, and provideWriter never invokes its callback.
 */
internal class NoOpBatchStorage : BatchStorage {
    override fun readNextBatch(): Batch? {
        return null
    }

    override fun provideWriter(
        datadogContext: DatadogContext,
        forceNewBatch: Boolean,
        callback: (Article) -> Unit
    ) {
        // no operation
    }

    override fun removeBatch(
        batchId: BatchId,
        removalReason: RemovalReason,
        deleteBatch: Boolean
    ) {
        // no operation
    }
}
