package app.storage

import androidx.annotation.WorkerThread
import com.datadog.android.core.internal.persistence.file.FilePersistenceConfig
import com.datadog.android.core.internal.persistence.file.g
import com.datadog.android.core.internal.persistence.file.h_2
import logging.InternalLogger
import java.io.File
import java.util.Locale
import persistence.Article
import persistence.Tag

/**
 * Each event is handed to eventsWriter for batchFile. Metadata goes to metadataFile only after
 * that succeeds.
 */
internal class BatchFileWriter(
    private val batchFile: File,
    private val metadataFile: File?,
    private val eventsWriter: h_2<Tag>,
    private val metadataReaderWriter: g,
    private val filePersistenceConfig: FilePersistenceConfig,
    private val internalLogger: InternalLogger
) : Article {
    private fun isEventSizeValid(eventSize: Int): Boolean {
        // A size equal to maxItemSize is still accepted. Only larger events are rejected and
        // logged.
        if (eventSize <= filePersistenceConfig.maxItemSize) {
            return true
        }
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.USER,
            {
                String.format(
                    Locale.US,
                    "Can't write data with size %d (max item size is %d)",
                    eventSize,
                    filePersistenceConfig.maxItemSize
                )
            }
        )
        return false
    }

    @WorkerThread
    private fun writeMetadata(metadataFile: File, metadata: ByteArray) {
        // A failed metadata write is only logged. write() still returns true because the event
        // itself went through.
        if (!metadataReaderWriter.b(metadataFile, metadata, false)) {
            internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                {
                    String.format(
                        Locale.US,
                        "Unable to write metadata file: %s",
                        metadataFile.path
                    )
                }
            )
        }
    }

    @WorkerThread
    override fun write(event: Tag, batchMetadata: ByteArray?): Boolean {
        // Empty events are skipped and still count as written
        if (event.data.isEmpty()) return true
        if (isEventSizeValid(event.data.size)) {
            if (eventsWriter.b(batchFile, event, true)) {
                // Null or empty metadata skips the metadata step entirely.
                val isBatchMetadataValid = batchMetadata != null && batchMetadata.isNotEmpty()
                if (isBatchMetadataValid) {
                    metadataFile?.let {
                        // batchMetadata is non-null here, as isBatchMetadataValid checked.
                        writeMetadata(it, batchMetadata!!)
                    }
                }
                return true
            }
        }
        // Oversized events and failed event writes both return false, and no metadata is written.
        return false
    }

    companion object
}
