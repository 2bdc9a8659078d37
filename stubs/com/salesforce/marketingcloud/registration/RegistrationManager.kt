// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager (not served on Maven Central):
// the device's contact key, attributes and tags, kept in memory; an edit takes effect on commit
// (tags cleared first, then the removed ones dropped and the added ones kept).
package com.salesforce.marketingcloud.registration

class RegistrationManager {
    var contactKey: String? = null
        private set
    val attributes: Map<String, String> get() = committedAttributes
    private val committedAttributes = mutableMapOf<String, String>()
    private val tags = mutableSetOf<String>()

    fun getTags(): Set<String> = tags.toSet()

    fun edit() = Editor()

    inner class Editor {
        private var key: String? = contactKey
        private val changes = mutableMapOf<String, String?>()
        private var clearTags = false
        private val added = mutableSetOf<String>()
        private val removed = mutableSetOf<String>()

        fun setContactKey(contactKey: String?) = apply { key = contactKey }

        fun setAttribute(name: String, value: String) = apply { changes[name] = value }

        fun clearAttribute(name: String) = apply { changes[name] = null }

        fun clearTags() = apply { clearTags = true }

        fun addTags(tags: Collection<String>) = apply { added += tags; removed -= tags.toSet() }

        fun removeTags(tags: Collection<String>) = apply { removed += tags; added -= tags.toSet() }

        fun commit(): Boolean {
            contactKey = key
            changes.forEach { (name, value) -> if (value == null) committedAttributes.remove(name) else committedAttributes[name] = value }
            if (clearTags) tags.clear()
            tags -= removed
            tags += added
            return true
        }
    }
}
