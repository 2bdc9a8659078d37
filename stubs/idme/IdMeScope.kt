/*
 * Stand-in for the ID.me web verification SDK's scope type (the SDK is not served by the Maven
 * registry): the verification group a shopper proves membership of (military, nurse, ...).
 */
package idme

interface IdMeScope {
    /** The scope's id as the verification service names it. */
    fun getScopeId(): String
}
