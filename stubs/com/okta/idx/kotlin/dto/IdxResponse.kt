// Stand-in for the Okta IDX SDK's response of a sign-in step (not served).
package com.okta.idx.kotlin.dto

class IdxResponse(
    val remediations: IdxRemediationCollection,
    val isLoginSuccessful: Boolean,
    val messages: List<IdxMessage> = emptyList(),
)

class IdxMessage(val message: String)

class IdxRemediationCollection(private val remediations: List<IdxRemediation>) {
    operator fun get(type: IdxRemediation.Type): IdxRemediation? = remediations.firstOrNull { it.type == type }
}

/** One step the user can take, with the form fields it needs filled. */
class IdxRemediation(val type: Type, val form: Form) {
    enum class Type { IDENTIFY, ISSUE }

    class Form(fieldNames: List<String>) {
        private val fields = fieldNames.map { Field(it) }

        operator fun get(name: String): Field? = fields.firstOrNull { it.name == name }
    }

    class Field(val name: String) {
        var value: Any? = null
    }
}
