package app.events

class IdentityEventMapper<T : Any> : EventMapper<T> {
    override fun map(event: T): T = event
    /**
     * Every instance maps the same way, so all instances compare equal regardless of type
     * argument.
     */
    override fun equals(other: Any?): Boolean = other is IdentityEventMapper<*>
    /**
     * Constant hash keeps hashCode consistent with equals across all instances.
     */
    override fun hashCode(): Int = 0
}
