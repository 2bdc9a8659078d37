package app.storage

import persistence.Article
import persistence.Tag

internal class NoOpEventWriter : Article {
    /**
     * Reports success, so callers treat discarded events as written.
     */
    override fun write(event: Tag, batchMetadata: ByteArray?): Boolean {
        return true
    }
}
