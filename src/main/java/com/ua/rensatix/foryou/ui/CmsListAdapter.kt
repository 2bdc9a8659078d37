package com.ua.rensatix.foryou.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.NestedRecyclerViewStateRecoverAdapter
import com.ua.rensatix.databinding.ItemBiteSizedImageBinding
import com.ua.rensatix.databinding.ItemBiteSizedVideoBinding
import com.ua.rensatix.databinding.ItemCarouselModuleBinding
import com.ua.rensatix.databinding.ItemLoadingBinding
import com.ua.rensatix.databinding.ItemSignInPromptGridBinding
import com.ua.rensatix.databinding.ItemSocialShoppingBinding
import com.ua.rensatix.foryou.data.CmsListData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * Adapter for the CMS feed. Each row's view type is its layout resource id, and per-holder click
 * streams are merged into the adapter-level observables below.
 */
class CmsListAdapter(
    private val scheduler: Scheduler = Schedulers.io()
) : NestedRecyclerViewStateRecoverAdapter<CmsListData, CmsListAdapter.CmsViewHolder>(
    CmsListAdapterDiffCallback()
) {

    private val cmsContentClickSubject =
        PublishSubject.create<ContentClickEvent>()
    val cmsContentClickObservable: Observable<ContentClickEvent> = cmsContentClickSubject

    private val onMediaClickSubject =
        PublishSubject.create<Pair<Long, CmsListData.BiteSizedVideoContent>>()

    val onMediaClickObservable: Observable<Pair<Long, CmsListData.BiteSizedVideoContent>> =
        onMediaClickSubject

    private val videoClickAnalyticsSubject =
        PublishSubject.create<VideoClickAnalyticsEvent>()

    val videoClickAnalyticsObservable: Observable<VideoClickAnalyticsEvent> =
        videoClickAnalyticsSubject


    /**
     * Holds the per-holder containers for subscriptions made in onBindViewHolder. It is cleared
     * when the adapter is detached; each holder's container is cleared again on every rebind.
     */
    private val compositeDisposable = CompositeDisposable()

    private val holderDisposables = mutableMapOf<CmsViewHolder, CompositeDisposable>()

    fun getContentItem(position: Int): CmsListData {
        return getItem(position)
    }

    /**
     * The view type is the item's layout id, which onCreateViewHolder matches against R.layout
     * values. Any id not matched there gets a LoadingViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    abstract class CmsViewHolder(
        v: View
    ) : RecyclerView.ViewHolder(v) {
        abstract val contentClickObservable: Observable<ContentClickEvent>
    }

    /**
     * Disposes all click forwarding at once. Holders bound after this add to the same container
     * again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.d("CmsListAdapter.onDetachedFromRecyclerView:")
        compositeDisposable.clear()
        holderDisposables.clear()
    }

    /**
     * Each bind subscribes to the holder's click stream again, after disposing the subscriptions
     * from the holder's previous bind.
     */
    override fun onBindViewHolder(holder: CmsViewHolder, position: Int) {
        val holderDisposable = holderDisposables.getOrPut(holder) {
            CompositeDisposable().also { compositeDisposable.add(it) }
        }
        holderDisposable.clear()
        // Clicks are forwarded on the given scheduler (io by default), so subscribers to
        // cmsContentClickObservable receive events off the main thread unless they observe
        // elsewhere.
        holder
            .contentClickObservable
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                { clickEvent ->
                    Timber.d("CmsListAdapter.onBindViewHolder.contentClickObservable: " +
                            "$clickEvent"
                    )
                    cmsContentClickSubject.onNext(clickEvent)
                },
                { throwable ->
                    Timber.e(
                        throwable,
                        "CmsListAdapter.onBindViewHolder.contentClickObservable: "
                    )
                },
                {
                    Timber.w(
                        "CmsListAdapter.onBindViewHolder.contentClickObservable: "
                    )
                },
                holderDisposable
            )

        // The holder type and item type are checked separately. If the item at this position does
        // not match the holder, bind is skipped and only a debug log is written.
        if (holder is CmsImageContentViewHolder) {
            val item = getItem(position)
            if (item is CmsListData.BiteSizedImageContent) {
                holder.bind(item)
            } else {
                Timber.d("CmsListAdapter.onBindViewHolder: $item")
            }
        } else if (holder is CmsVideoContentViewHolder) {
            val item = getItem(position)
            if (item is CmsListData.BiteSizedVideoContent) {
                // The media and analytics streams are only wired when the item really is video
                // content. They go into the adapter-wide container, not one owned by the holder.
                holder
                    .onMediaClickObservable
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe(
                        {
                            Timber.d(
                                "CmsListAdapter.onBindViewHolder.onMediaClickObservable: " +
                                        "$it"
                            )
                            onMediaClickSubject.onNext(
                                it
                            )
                        },
                        {
                            Timber.e(
                                it,
                                "CmsListAdapter.onBindViewHolder.onMediaClickObservable: "
                            )
                        },
                        {
                            Timber.w(
                                "CmsListAdapter.onBindViewHolder.onMediaClickObservable: "
                            )
                        },
                        holderDisposable
                    )

                holder
                    .videoClickAnalyticsObservable
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe(
                        {
                            Timber.d(
                                "CmsListAdapter.onBindViewHolder.videoClickAnalyticsObservable: " +
                                        "$it"
                            )
                            videoClickAnalyticsSubject.onNext(
                                it
                            )
                        },
                        {
                            Timber.e(
                                it,
                                "CmsListAdapter.onBindViewHolder.videoClickAnalyticsObservable: "
                            )
                        },
                        {
                            Timber.w(
                                "CmsListAdapter.onBindViewHolder.videoClickAnalyticsObservable: "
                            )
                        },
                        holderDisposable
                    )

                // Binding comes after the subscriptions, so events the holder emits while binding
                // are already forwarded.
                holder.bind(item)
            } else {
                Timber.d("CmsListAdapter.onBindViewHolder: $item")
            }
        } else if (holder is CmsCarouselContentViewHolder) {
            val item = getItem(position)
            if (item is CmsListData.CarouselContent) {
                // The carousel gets its adapter position as an id before binding, presumably used
                // to key its nested scroll state.
                holder.setId(position)
                holder.bind(item)
            } else {
                Timber.d("CmsListAdapter.onBindViewHolder: $item")
            }
        } else if (holder is CmsSocialContentViewHolder) {
            val item = getItem(position)
            if (item is CmsListData.SocialContent) {
                holder.bind(item)
            } else {
                Timber.d("CmsListAdapter.onBindViewHolder: $item")
            }
        } else if (holder is LoadingViewHolder) {

        } else if (holder is SignInPromptViewHolder) {

        }

        // The base class call runs last, after the subclass bind, so the nested state restore
        // applies to content that is already bound.
        super.onBindViewHolder(
            holder,
            position
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CmsViewHolder {

        // Rows are inflated with attachToParent false because RecyclerView attaches the views
        // itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_bite_sized_image -> {
                CmsImageContentViewHolder(
                    ItemBiteSizedImageBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            R.layout.item_bite_sized_video -> {
                CmsVideoContentViewHolder(
                    ItemBiteSizedVideoBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            R.layout.item_carousel_module -> {
                CmsCarouselContentViewHolder(
                    ItemCarouselModuleBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            R.layout.item_sign_in_prompt_grid -> {
                SignInPromptViewHolder(
                    ItemSignInPromptGridBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            R.layout.item_social_shopping -> {
                CmsSocialContentViewHolder(
                    ItemSocialShoppingBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
            else -> {
                LoadingViewHolder(
                    ItemLoadingBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
        }
    }


    /**
     * Rows are released when they scroll out. The video listener is cleared first so no callback
     * reaches the holder during pause and release, and the player is nulled so the next bind
     * creates a fresh one.
     */
    override fun onViewRecycled(holder: CmsViewHolder) {
        if (holder is CmsVideoContentViewHolder) {
            holder.videoPlayer?.setListener(null)
            holder.videoPlayer?.pause()
            holder.videoPlayer?.release()
            holder.videoPlayer = null

        } else if (holder is CmsCarouselContentViewHolder) {
            // Only the carousel's own subscriptions are cleared here. Adapter-level subscriptions
            // to this holder stay in compositeDisposable.
            holder.compositeDisposable.clear()
        }

        super.onViewRecycled(holder)
    }


    /**
     * Placeholder row. Its subject never emits, so its forwarding subscription only logs on
     * dispose.
     */
    inner class LoadingViewHolder(
        binding: ItemLoadingBinding
    ) : CmsViewHolder(binding.root) {
        private val contentClickSubject = PublishSubject.create<ContentClickEvent>()
        override val contentClickObservable: Observable<ContentClickEvent> = contentClickSubject
    }

    inner class SignInPromptViewHolder(
        private val binding: ItemSignInPromptGridBinding
    ) : CmsViewHolder(binding.root) {
        private val contentClickSubject = PublishSubject.create<ContentClickEvent>()
        override val contentClickObservable: Observable<ContentClickEvent> = contentClickSubject

        /**
         * The listener is set once at creation, not per bind, because every sign-in row emits the
         * same event.
         */
        init {
            binding.signUpPromptCard.setOnClickListener {
                contentClickSubject.onNext(SignIn)
            }
        }
    }

}
