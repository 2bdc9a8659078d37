package io.uacf.identity.internal.model.mapper

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

import java.util.Locale

/**
 * Serializes only fields listed as "uacf" + lowercase class simple name + "." + field name, e.g.
 * "uacfv2user.region".
 */
class UacfPatchUserExclusionStrategy(private val propertiesToSerialize: ArrayList<String>) : ExclusionStrategy {
    companion object {
        const val UACF_PREFIX = "UACF"
    }

    override fun shouldSkipClass(clazz: Class<*>?) = false

    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        if (f != null) {
            // Only the class part is lowercased, so the field name must match its case exactly.
            val propertyName = "$UACF_PREFIX${f.declaringClass.simpleName}".lowercase(Locale.ENGLISH)+"."+f.name
            return !propertiesToSerialize.contains(propertyName)
        }
        // A null field is always skipped.
        return true
    }
}
