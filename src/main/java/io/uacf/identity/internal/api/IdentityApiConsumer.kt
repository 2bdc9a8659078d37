package io.uacf.identity.internal.api

import io.uacf.identity.internal.model.ClientKey
import io.uacf.identity.internal.model.ConnectSocialMediaLinkRequest
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.PatchUser
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.ServerKey
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitRequest
import io.uacf.identity.internal.model.apiRequest.AccountVerificationInitResponse
import io.uacf.identity.internal.model.apiRequest.ChangeEmailRequest
import io.uacf.identity.internal.model.apiRequest.PasswordResetRequest
import io.uacf.identity.internal.model.apiRequest.VerifyEmailRequest
import io.uacf.identity.internal.model.v2.FacebookRegistrationRequest
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface IdentityApiConsumer {
    /**
     * The two flags control whether profile and email data are included in the returned User.
     */
    @GET("users/{user_id}")
    fun getUser(@Path("user_id") userId: Long, @Query("fetch_profile") fetchProfile: Boolean, @Query("fetch_emails") fetchProfileEmails: Boolean): Call<User>

    @POST("connect_social")
    fun addSocialLink(@Body requestMedia: ConnectSocialMediaLinkRequest): Call<Void>

    @POST("disconnect_social")
    fun removeSocialLink(@Body requestMedia: ConnectSocialMediaLinkRequest): Call<Void>

    @GET("users/search")
    fun findUserByEmail(@Query("emailAddress") emailAddress: String): Call<List<User>>


    /**
     * Only the response status and headers matter here, since the body is read as Void.
     */
    @FormUrlEncoded
    @POST("oauth/authorize")
    fun getAuthorizationCode(@Field("client_id") clientId: String, @Field("credentials") credentials: String,
                             @Field("nonce") nonce: Int, @Field("redirect_uri") redirectUri: String, @Field("response_type") responseType: String,
                             @Field("scope") scope: String): Call<Void>

    @FormUrlEncoded
    @POST("oauth/token")
    fun getClientToken(@Field("client_id") clientId: String, @Field("client_secret") clientSecret: String,
                       @Field("grant_type") grantType: String):
            Call<OAuthTokenInfo>

    /**
     * Uses the same token endpoint as the client and refresh grants; only grant_type and the
     * fields sent differ. auto_create_account_link goes in the query string, not the form body.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getUserToken(@Field("grant_type") grantType: String, @Field("code") code: String,
                     @Field("redirect_uri") redirectUri: String, @Query("auto_create_account_link") autoCreateAccountLink: Boolean = false):
            Call<OAuthTokenInfo>

    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshAuthToken(@Field("grant_type") grantType: String, @Field("refresh_token") refreshToken: String):
            Call<OAuthTokenInfo>

    @GET("clientKeys")
    fun fetchClientKeys(): Call<ClientKey>

    @GET("jwks.json")
    fun fetchServerKeys(): Call<ServerKey>

    @PATCH("users/{user_id}")
    fun updateUser(@Path("user_id") userId: Long?, @Body userInfo: PatchUserInfo, @Query("full") isFullUser : Boolean = true): Call<User?>

    /**
     * With the default null, Retrofit omits the "full" query parameter entirely.
     */
    @PATCH("users/{user_id}")
    fun updateUserPassword(@Path("user_id") userId: Long?, @Body user: PatchUser, @Query("full") isFullUser : Boolean? = null): Call<User?>

    @POST("profiles/{user_id}/emails/verify")
    fun sendVerificationEmail(@Path("user_id") userId: Long, @Body request: VerifyEmailRequest): Call<Void>

    @POST("password_reset")
    fun resetPassword(@Query("operation") operation: String, @Query("app_name") appName: String, @Body request: PasswordResetRequest): Call<Void>

    /**
     * A leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL; the other "/v2/" paths behave the same.
     */
    @POST("/v2/users")
    fun createV2User(@Body v2PostEcommUser: V2PostEcommUserInfo): Call<V2User>

    @GET("/v2/users/{user_id}")
    fun getV2User(@Path("user_id") userId: Long): Call<V2User>

    @PATCH("/v2/users/{user_id}")
    fun updateV2User(@Path("user_id") userId: Long?, @Body v2PatchUser : V2PatchUser): Call<V2User>

    @POST("profiles/{user_id}/emails/change")
    fun changeEmail(@Path("user_id") userId: Long, @Body request: ChangeEmailRequest): Call<ProfileEmailContainer>

    @POST("profiles/{user_id}/emails/cancel-change")
    fun cancelEmailChange(@Path("user_id") userId: Long): Call<ProfileEmailContainer>

    /**
     * The response object from this call is sent back as the body of confirmAccountVerification.
     */
    @POST("sms/init-verification")
    fun initiateAccountVerification(@Body request: AccountVerificationInitRequest): Call<AccountVerificationInitResponse>

    @POST("sms/confirm-verification")
    fun confirmAccountVerification(@Body request: AccountVerificationInitResponse): Call<Void>

    /**
     * Kotlin overloads createV2User by body type; this one posts a FacebookRegistrationRequest to
     * a different path.
     */
    @POST("/v2/users/social")
    fun createV2User(@Body facebookRegistrationRequest: FacebookRegistrationRequest): Call<V2User>
}
