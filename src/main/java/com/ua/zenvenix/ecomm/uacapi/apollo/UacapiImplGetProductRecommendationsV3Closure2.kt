package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.product.v2.ProductRecommendation
import com.ua.zenvenix.ecomm.mapping.fragments.toProductRecommendations
import com.ua.zenvenix.ecomm.uacapi.model.GetGenericProductRecommendationsQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper to map to apollo response to the [ProductRecommendation].
 */
internal object UacapiImplGetProductRecommendationsV3Closure2 :
    Function<Response<GetGenericProductRecommendationsQuery.Data>,
    List<ProductRecommendation>> {

    /**
     * A missing data, productRecommendations or recommendations node throws, while an empty
     * recommendations list maps to an empty result.
     */
    override fun apply(
        response: Response<GetGenericProductRecommendationsQuery.Data>
    ): List<ProductRecommendation> {
        // Null items and items lacking the fragment are skipped, so the result may hold fewer
        // entries than the response.
        return response.data?.productRecommendations?.recommendations?.mapNotNull { item ->
            item?.fragments?.productRecommendations?.toProductRecommendations()
        } ?: throw UacapiParsingException(
            "Parsing GetGenericProductRecommendationsQuery.Data:${response.data}"
        )
    }
}
