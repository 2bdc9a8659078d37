// Stand-in for the Constructor.io client's call result (not served): the parsed answer or the failure.
package io.constructor.data

sealed class ConstructorData<out T> {
    data class Success<T>(val data: T) : ConstructorData<T>()
    data class Error(val throwable: Throwable) : ConstructorData<Nothing>()
}
