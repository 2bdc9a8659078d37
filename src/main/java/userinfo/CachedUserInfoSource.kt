package userinfo

import model.UserInfo
import persistence.DataWriter

/**
 * The base implementation of [UserInfoSource] which keeps a copy of [UserInfo] in memory
 * and holds on to the dataWriter.
 */
internal class CachedUserInfoSource(
    private val dataWriter: DataWriter<UserInfo>
):UserInfoSource{

    /**
     * [UserInfo] that is kept in memory. It starts with a default instance.
     */
    override var userInfo: UserInfo = UserInfo()
}
