package com.ua.rensatix.foryou

import com.ua.rensatix.foryou.data.CmsConfig
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

// Loads the CoreMedia CMS content for the configured page.
internal class CoreMediaDataDomainImplCoreMediaContentObservableClosure(
    private val cmsConfig: CmsConfig,
    private val impl: CoreMediaDataDomainImpl
) : Consumer<Disposable> {
    /**
     * Runs on subscription, so content loading starts when something subscribes; the disposable
     * itself is ignored.
     */
    override fun accept(d: Disposable) {
        when (cmsConfig) {
            CmsConfig.FOR_YOU -> {
                impl.getCoreMediaCmsContent(
                    impl.coreMediaWrapper.pageId
                )
            }
        }
    }
}
