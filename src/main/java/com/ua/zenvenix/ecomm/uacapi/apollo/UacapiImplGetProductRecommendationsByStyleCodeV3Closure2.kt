package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.v2.ProductRecommendation
import com.ua.zenvenix.ecomm.mapping.fragments.toProductRecommendations
import com.ua.zenvenix.ecomm.uacapi.model.GetProductRecommendationsByStyleCodeQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map to apollo response to the [ProductRecommendation].
 */
internal object UacapiImplGetProductRecommendationsByStyleCodeV3Closure2 :
    Function<Response<GetProductRecommendationsByStyleCodeQuery.Data>,
    List<ProductRecommendation>> {

    /**
     * Only a missing data, productRecommendations or recommendations node throws. An empty
     * recommendations list maps to an empty result.
     */
    override fun apply(
        response: Response<GetProductRecommendationsByStyleCodeQuery.Data>
    ): List<ProductRecommendation> {
        // Null items and items lacking the fragment are skipped rather than failing the whole
        // response, so one bad entry never breaks the list.
        return response.data?.productRecommendations?.recommendations?.mapNotNull { item ->
            item?.fragments?.productRecommendations?.toProductRecommendations()
        } ?: throw UacapiParsingException(
            "Parsing GetProductRecommendationsByStyleCodeQuery.Data:${response.data}"
        )
    }
}
