/*
 * userId is fixed at construction; region stays null and the link list empty until callers set
 * them.
 */
package io.uacf.identity.sdk.model

/**
 * Changes to a (v1) user: the region and the account links (with their consents).
 */
class UacfPatchUser(val userId: Long?) {
    var region: String? = null
    var userAccountLinks: MutableList<UacfUserAccountLink> = mutableListOf()
}
