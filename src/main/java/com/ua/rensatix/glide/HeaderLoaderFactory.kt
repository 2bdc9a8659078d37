package com.ua.rensatix.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Builds a HeaderLoader around whatever loader the registry holds for GlideUrl to InputStream.
 */
class HeaderLoaderFactory : ModelLoaderFactory<String, InputStream> {
    /**
     * Called by Glide's registry; the inner loader comes from multiFactory so it follows that
     * registry's GlideUrl loader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return HeaderLoader(
            multiFactory.build(
                GlideUrl::class.java,
                InputStream::class.java
            )
        )
    }

    /** Nothing is held between builds. */
    override fun teardown() = Unit
}
