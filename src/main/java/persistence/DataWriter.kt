package persistence

/**
 * Where models of type T are persisted.
 */
interface DataWriter<T>
