package app.events

/**
 * A null result from map means the event is dropped rather than passed on.
 */
interface EventMapper<T : Any> {
    fun map(event: T): T?
}
