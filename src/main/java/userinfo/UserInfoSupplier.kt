package userinfo

import model.UserInfo

/**
 * The interface used to supply [UserInfo].
 */
public interface UserInfoSupplier{
    /**
     * Read-only here, so a supplier never lets callers replace the stored instance.
     */
    public val userInfo: UserInfo
}
