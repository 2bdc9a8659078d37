package com.ua.rensatix.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.ua.rensatix.common.data.Scene7HeadersProvider
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import timber.log.Timber
import java.io.InputStream

/**
 * Glide loader for plain String models that fetches through the wrapped GlideUrl loader with
 * headers from Scene7HeadersProvider attached.
 */
class HeaderLoader constructor(
    concreteLoader: ModelLoader<GlideUrl, InputStream>
) : BaseGlideUrlLoader<String>(concreteLoader) {

    /**
     * Claims every String model, so any string passed to Glide with this loader registered goes
     * through the header path.
     */
    override fun handles(model: String): Boolean {
        return true
    }

    /**
     * Headers are read from the provider on each request, so changes to the provider's map apply
     * to later loads.
     */
    override fun getHeaders(model: String?, width: Int, height: Int, options: Options?): Headers {
        val headersMap = Scene7HeadersProvider.getInstance().headers

        return LazyHeaders.Builder().apply {
            // Only header names are logged; values may carry credentials
            Timber.d("HeaderLoader.getHeaders: headers:${headersMap.keys}")
            headersMap.forEach { addHeader(it.key, it.value) }
        }.build()
    }

    /**
     * The model string is used unchanged as the URL; width and height do not alter it.
     */
    override fun getUrl(model: String, width: Int, height: Int, options: Options?): String {
        return model
    }
}
