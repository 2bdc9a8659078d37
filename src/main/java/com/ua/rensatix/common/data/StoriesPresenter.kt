package com.ua.rensatix.common.data

import com.ua.velsania.model.common.Story
import com.ua.rensatix.common.ui.StoriesContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class StoriesPresenter @Inject constructor(
    private val shopStartupDataManager: ShopStartupManager,
) {

    private var viewListener: StoriesContract.View? = null

    fun bindView(viewListener: StoriesContract.View) {
        this.viewListener = viewListener
        shopStartupDataManager
            .getExploreStoriesV2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(cmsStoriesSubscriber)
    }

    /**
     * Only the listener is cleared; the subscription stays active until it errors or completes.
     */
    fun unBindView() {
        this.viewListener = null
    }

    /**
     * A single observer instance is reused for every bindView call.
     */
    private val cmsStoriesSubscriber = object : Observer<List<Story>> {

        private var disposable: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        // An empty list is reported to the view as an error, not shown as no stories.
        override fun onNext(cmsStories: List<Story>) {
            if (cmsStories.isNotEmpty()) {
                viewListener?.onCmsStories(cmsStories)
            } else {
                Timber.e("StoriesPresenter.cmsStoriesSubscriber.onError : No Stories")
                viewListener?.onError()
            }
        }

        // viewListener is read at delivery time, so events after unBindView are dropped.
        override fun onError(e: Throwable) {
            Timber.e(e, "StoriesPresenter.cmsStoriesSubscriber.onError")
            viewListener?.onError()
            disposable?.dispose()
        }

        override fun onComplete() {
            disposable?.dispose()
        }
    }
}
