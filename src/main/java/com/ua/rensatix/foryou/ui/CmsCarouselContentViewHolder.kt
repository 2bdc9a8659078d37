package com.ua.rensatix.foryou.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ua.rensatix.common.ui.view.NestedRecyclerViewViewHolder
import com.ua.rensatix.databinding.ItemCarouselModuleBinding
import com.ua.rensatix.foryou.data.CmsListData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class CmsCarouselContentViewHolder(
    private val binding: ItemCarouselModuleBinding,
    private val scheduler: Scheduler = Schedulers.io()
) : CmsListAdapter.CmsViewHolder(binding.root), NestedRecyclerViewViewHolder {

    private val contentClickSubject: PublishSubject<ContentClickEvent> = PublishSubject.create()
    override val contentClickObservable: Observable<ContentClickEvent> = contentClickSubject
    val compositeDisposable = CompositeDisposable()

    private var position: Int = -1

    fun bind(content: CmsListData.CarouselContent) {
        with(binding) {
            headLine.text = content.title
            headLine.isVisible = content.title.isNotEmpty()

            subHeadLine.text = content.subHeadline
            subHeadLine.isVisible = content.subHeadline.isNotEmpty()

            with(forYouCarouselTabLayout) {
                removeAllTabs()
                content.items.forEach { _ ->
                    addTab(newTab())
                }
                // The tabs act only as a position indicator, so taps on them are disabled and the
                // selection is driven by scrolling alone.
                touchables.forEach { it.isClickable = false }
                // A single item needs no indicator, so tabs show only for two or more items.
                isVisible = content.items.size > 1
            }

            with(forYouCarouselRecycler) {
                // Resets any minimum height carried over from a previous bind, since this holder
                // is recycled and the scroll listener raises it.
                minimumHeight = 0
                val adapter = CarouselItemAdapter()
                adapter.submitList(content.items)
                // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the adapter
                // has items, so a restored offset isn't lost on an empty list.
                adapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

                // Subscriptions go into compositeDisposable, which this class never clears, so
                // earlier adapters' subscriptions stay alive across rebinds.
                adapter.carouselItemClickObservable
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe({
                        Timber.d("CmsCarouselContentViewHolder.carouselItemClickObservable: $it")
                        contentClickSubject.onNext(it)
                    }, {
                        Timber.e(it, "CmsCarouselContentViewHolder.carouselItemClickObservable: ")
                    }, {
                        Timber.w("CmsCarouselContentViewHolder.carouselItemClickObservable: ")
                    }, compositeDisposable)


                this.adapter = adapter
                setHasFixedSize(true)
                // The listener of an earlier bind is removed, so only this content's listener runs.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var isUserScrolling: Boolean = false

                    private var minHeight: Int = 0

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView, newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Keep the tallest measured height so the carousel does not shrink while scrolling
                        val recyclerViewHeight = recyclerView.measuredHeight
                        // minHeight only grows, so the recycler keeps the tallest height seen so
                        // far and never shrinks back when a shorter item scrolls into view.
                        if (recyclerViewHeight > minHeight) {
                            minHeight = recyclerViewHeight
                            forYouCarouselRecycler.minimumHeight = minHeight
                        }


                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> isUserScrolling = false

                            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                                isUserScrolling = true
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Select the tab matching the first fully visible item
                        if (isUserScrolling) {
                            val layoutManager =
                                forYouCarouselRecycler.layoutManager as LinearLayoutManager
                            val firstCompletelyVisibleItemPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()

                            binding.forYouCarouselTabLayout.also { carouselTabLayout ->
                                if (firstCompletelyVisibleItemPosition != carouselTabLayout.selectedTabPosition) {
                                    // findFirstCompletelyVisibleItemPosition returns NO_POSITION
                                    // (-1) when no item fits fully; getTabAt then yields null and
                                    // nothing is selected.
                                    carouselTabLayout.getTabAt(firstCompletelyVisibleItemPosition)
                                        ?.select()
                                }
                            }
                        }

                    }
                })
            }
        }
    }

    override val tabDetails: Pair<Int, TabLayout> get() = with(binding) {
        forYouCarouselTabLayout.selectedTabPosition to forYouCarouselTabLayout
    }


    /**
     * Returns -1 until setId is called.
     */
    override val id: Int get() = position
    override val layoutManager: RecyclerView.LayoutManager? get() =
        binding.forYouCarouselRecycler.layoutManager

    fun setId(id: Int) {
        position = id
    }
}
