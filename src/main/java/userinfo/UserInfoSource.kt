package userinfo

/**
 * A basic contract for data sources which also have access to [UserInfo].
 */
internal interface UserInfoSource : UserInfoSupplier
