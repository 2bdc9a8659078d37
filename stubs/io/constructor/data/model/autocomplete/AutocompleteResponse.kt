// Stand-in for a model of the Constructor.io client (not served; the rest of its models are in src/main/java):
// the suggestions for typed text, by section.
package io.constructor.data.model.autocomplete

import com.squareup.moshi.Json
import io.constructor.data.model.common.Result

data class AutocompleteResponse(
    @Json(name = "sections") val sections: Map<String, List<Result>>?,
    @Json(name = "result_id") val resultId: String? = null,
)
