package app.events

import serialization.Serializer

class MappingSerializer<in T : Any>(
    private val eventMapper: EventMapper<T>,
    private val serializer: Serializer<T>
) : Serializer<T> {
    override fun serialize(model: T): String? {
        // When the mapper returns null, serialization is skipped and null is returned, without
        // calling the wrapped serializer.
        val mappedEvent = eventMapper.map(model) ?: return null
        return serializer.serialize(mappedEvent)
    }
}
