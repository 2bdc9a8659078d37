// Stand-in for the Constructor.io client's settings (not served): the API key and the search service's base
// URL (a setting; tests point it at 127.0.0.1).
package io.constructor.core

data class ConstructorIoConfig(val apiKey: String, val serviceUrl: String)
