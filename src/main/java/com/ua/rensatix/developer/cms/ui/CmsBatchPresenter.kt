package com.ua.rensatix.developer.cms.ui

import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.developer.cms.data.CmsBatchDataManager
import com.ua.rensatix.developer.cms.data.model.Batches

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import retrofit2.adapter.rxjava3.Result

@ActivityScope
class CmsBatchPresenter @Inject constructor(private val shopPreferenceManager: ShopPreferenceManager) {

    private val prodDataManager: CmsBatchDataManager = CmsBatchDataManager(
            ContentEnvironmentEnum.PROD.cmsBaseUrl,
            ContentEnvironmentEnum.PROD.cmsBatchesBaseUrl,
            ContentEnvironmentEnum.PROD.contentUserPrefsUrl
    )

    private val stagingDataManager: CmsBatchDataManager = CmsBatchDataManager(
            ContentEnvironmentEnum.STAGING.cmsBaseUrl,
            ContentEnvironmentEnum.STAGING.cmsBatchesBaseUrl,
            ContentEnvironmentEnum.STAGING.contentUserPrefsUrl
    )

    private var viewListener: CmsBatchContract.View? = null

    /**
     * Every bind starts a new batch request.
     */
    fun bindView(view: CmsBatchContract.View) {
        viewListener = view
        doBatches()
    }

    fun unBindView() {
        viewListener = null
    }

    /**
     * Reading the property runs its getter, so each call issues a request.
     */
    private fun doBatches () = cmsBatchesSubscription

    // Loads batches from the CMS environment selected in the preferences (staging or prod).
    private val cmsBatchesSubscription: Unit
        get() {

            // Case-insensitive match; any other value, including empty, falls back to prod.
            val dataManager = if (shopPreferenceManager.cloudCmsEnvironment.equals(ContentEnvironmentEnum.STAGING.cmsEnv, true)) {
                stagingDataManager
            } else {
                prodDataManager
            }

            dataManager.getBatches()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BatchesSubscriber(viewListener))
        }

    /**
     * Holds the view passed at subscribe time, so a later unBindView does not reach a request
     * already in flight.
     */
    private inner class BatchesSubscriber(
            private val listener: CmsBatchContract.View?
    ) : Observer<Result<Batches>> {

        private var disposable: Disposable? = null

        override fun onNext(result: Result<Batches>) {
            // Result wraps HTTP and network failures, so a failed call arrives here with no body
            // and is ignored rather than reported.
            result.response()?.body()?.let {
                listener?.onBatches(it)
            }
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onComplete() {
            disposable?.dispose()
        }

        /**
         * Only errors from the stream itself reach here.
         */
        override fun onError(e: Throwable) {
            listener?.onError(e)
            disposable?.dispose()
        }
    }
}
