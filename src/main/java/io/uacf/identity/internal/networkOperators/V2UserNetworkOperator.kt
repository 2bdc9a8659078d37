package io.uacf.identity.internal.networkOperators

import android.content.Context
import io.uacf.core.api.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.OAuthTokenInfo
import io.uacf.identity.internal.model.mapper.UacfPatchUserExclusionStrategy
import io.uacf.identity.internal.model.v2.FacebookRegistrationRequest
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import io.uacf.net.retrofit.UacfRetrofitHelper.execute

/**
 * Operator for the v2 user endpoints, built on the same base setup as the other operators.
 */
internal class V2UserNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {

    override fun getConsumerClass(): Class<*> = IdentityApiConsumer::class.java

    /**
     * Creates new v2 user related info.
     *
     * @param v2PostEcommUserInfo user object containing all the information necessary to create a new user
     * @param clientToken client bearer token which is required by server for proper authorization
     *
     * @return created identity2 user object
     *
     */
    @Throws(UacfApiException::class)
    fun createV2User(v2PostEcommUserInfo: V2PostEcommUserInfo, clientToken: OAuthTokenInfo): V2User {
        val createV2UserCall = (getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer)
                .createV2User(v2PostEcommUserInfo)
        return execute<V2User>(createV2UserCall)
    }

    /**
     * Updates related user info of v2 user
     *
     * @param v2PatchUser v2 user which contains all the info necessary to update this user
     * @param userToken user token to authorize this call
     *
     * @return updated v2 user info
     */
    @Throws(UacfApiException::class)
    fun updateV2User(v2PatchUser: V2PatchUser, userToken: String): V2User {
        // Uses a patch-specific consumer whose exclusion strategy serializes only
        // fieldsToBeSerialized. Fields outside that set are left out of the request body.
        val updateUserCall = (getConsumerWithDefaultFieldsAndBearerAuthForV2IdentityPatch(
                userToken, UacfPatchUserExclusionStrategy(v2PatchUser.fieldsToBeSerialized)) as IdentityApiConsumer)
                .updateV2User(v2PatchUser.userId, v2PatchUser)
        return execute<V2User>(updateUserCall)
    }

    /**
     * Fetches the v2 user with the given id.
     *
     * @param userId    the user id to make a get request for
     * @param userToken user token
     * @return The user object
     */
    @Throws(UacfApiException::class)
    fun fetchCurrentV2User(userId: Long, userToken: String): V2User {
        val getUserCall = (getConsumerWithDefaultFieldsAndBearerAuth(userToken) as IdentityApiConsumer)
                .getV2User(userId)
        return execute<V2User>(getUserCall)
    }

    /**
     * Creates a v2 user using facebook using v2 apis
     * 
     * @param facebookRegistrationRequest contains the facebook token and other related info
     * @param clientToken client bearer token which is required by server for proper authorization
     *
     * @return v2 user created using facebook token
     */
    @Throws(UacfApiException::class)
    fun createV2User(facebookRegistrationRequest: FacebookRegistrationRequest, clientToken: OAuthTokenInfo): V2User {
        // Overload of createV2User that takes a facebook registration request. It is authorized
        // with the client token, because the user does not exist yet.
        val getUserCall = (getConsumerWithDefaultFieldsAndBearerAuth(clientToken.accessToken) as IdentityApiConsumer)
                .createV2User(facebookRegistrationRequest)
        return execute<V2User>(getUserCall)
    }

}
