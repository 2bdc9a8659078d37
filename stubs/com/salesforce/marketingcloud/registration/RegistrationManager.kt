// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager (not served on Maven Central):
// the device's contact key, attributes and tags, kept in memory; an edit takes effect on commit.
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

        fun setContactKey(contactKey: String?) = apply { key = contactKey }

        fun setAttribute(name: String, value: String) = apply { changes[name] = value }

        fun clearAttribute(name: String) = apply { changes[name] = null }

        fun clearTags() = apply { clearTags = true }

        fun commit(): Boolean {
            contactKey = key
            changes.forEach { (name, value) -> if (value == null) committedAttributes.remove(name) else committedAttributes[name] = value }
            if (clearTags) tags.clear()
            return true
        }
    }
}
