package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.JoinWaitListMutation
import com.ua.zenvenix.ecomm.uacapi.model.type.LoyaltyJoinWaitListStatus
import io.reactivex.rxjava3.functions.Function

/**
 * A missing payload, a null status or any status other than SUCCESS all yield false; this closure
 * never throws on a partial response.
 */
internal object UacapiImplJoinWaitListClosure2 : Function<Response<JoinWaitListMutation.Data>, Boolean> {
    override fun apply(response: Response<JoinWaitListMutation.Data>): Boolean {
        return response.data()?.joinLoyaltyWaitList?.status == LoyaltyJoinWaitListStatus.SUCCESS
    }
}
