// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// an untyped JSON object as Moshi reads it.
package io.constructor.data.model.common

typealias RestrictMap = Map<String, Any?>
