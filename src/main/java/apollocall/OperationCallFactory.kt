package apollocall

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ApolloLogger

/**
 * Creates one call for the given operation and logs through the supplied logger.
 */
internal interface OperationCallFactory {
    fun newCall(
        logger: ApolloLogger,
        operation: Operation<*, *, *>
    ): com.apollographql.apollo.ApolloCall<*>
}
