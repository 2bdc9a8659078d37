/*
 * in T lets a serializer for a supertype serve any subtype.
 */
package serialization

/**
 * Writes a model as a string; null when it is not to be written.
 */
interface Serializer<in T : Any> {
    fun serialize(model: T): String?
}
