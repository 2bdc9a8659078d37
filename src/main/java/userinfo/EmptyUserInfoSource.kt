package userinfo

import model.UserInfo

/**
 * An empty implementation of [UserInfoSource] which holds a default [UserInfo].
 */
internal class EmptyUserInfoSource : UserInfoSource {
    /**
     * Builds a fresh default on every read, so changes to one copy never persist.
     */
    override val userInfo: UserInfo
        get() = UserInfo()
}
