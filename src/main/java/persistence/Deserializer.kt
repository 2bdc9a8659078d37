/*
 * P and R are non-null types; only the result may be null, never the input.
 */
package persistence

/**
 * Reads a model from its stored form; null when it can't be read.
 */
interface Deserializer<P : Any, R : Any> {
    fun deserialize(model: P): R?
}
