package app.storage

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.datadog.android.core.internal.metrics.RemovalReason
import context.DatadogContext
import persistence.Article

/**
 * Reading and removal must run on a worker thread. provideWriter may be called from any thread and
 * hands its writer to the callback instead of returning it, so callers must not assume the
 * callback has run when it returns.
 */
interface BatchStorage {
    /**
     * Reads the next pending batch, if any.
     * @return the (Batch) object of the next pending batch, or null if none.
     */
    @WorkerThread
    fun readNextBatch(): Batch?

    /**
     * Gets a writer to persist events.
     *
     * The writer is passed to [callback].
     *
     * @param datadogContext current Datadog context
     * @param forceNewBatch `true` if you need to write to a fresh new batch (not the
     * latest opened one), `false` if you can write to any opened batch.
     * @param callback the callback to pass the result to.
     */
    @AnyThread
    fun provideWriter(
        datadogContext: DatadogContext,
        forceNewBatch: Boolean,
        callback: (Article) -> Unit
    )

    /**
     * Removes a batch of events and their associated metadata.
     *
     * @param batchId The identifier of the [Batch].
     * @param removalReason The reason for the batch deletion.
     * @param deleteBatch Whether to delete the batch.
     */
    @WorkerThread
    fun removeBatch(batchId: BatchId, removalReason: RemovalReason, deleteBatch: Boolean)
}
