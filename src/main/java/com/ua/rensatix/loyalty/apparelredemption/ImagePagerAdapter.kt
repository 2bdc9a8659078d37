package com.ua.rensatix.loyalty.apparelredemption


import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView


import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ImageSliderItemBinding

import io.reactivex.rxjava3.core.Observable

import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

class ImagePagerAdapter(
    urls: Observable<List<String>>
) : ListAdapter<String, ImagePagerHolder>(ImageUrlDiff()) {

    /**
     * Holds the url subscription so it can be cleared when the adapter leaves its RecyclerView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing here means reattaching this same adapter will not resubscribe, because the
        // subscription is made only in init.
        compositeDisposable.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    init {
        compositeDisposable.add(
            urls.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        Timber.d("ImagePagerAdapter.urls: $it")
                        // Updates are observed on the main thread because submitList needs it.
                        submitList(it)
                    },
                    Consumer { Timber.e(it, "ImagePagerAdapter.urls: ") }
                )
        )
    }

    override fun onBindViewHolder(holder: ImagePagerHolder, position: Int) {
        val url = getItem(position)
        val ctx = holder.itemView.context
        // Each image loads with a placeholder while pending and a different drawable when the load
        // fails.
        Glide.with(ctx)
            .load(url)
            .fallback(R.drawable.ua_logo_blue)
            .error(R.drawable.ua_logo_red)
            .into(holder.binding.sliderItemImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePagerHolder {
        val binding = ImageSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagePagerHolder(binding)
    }
}

/**
 * Holds the binding of one product image of the pager so the adapter fills its views directly.
 */
class ImagePagerHolder(val binding: ImageSliderItemBinding) : RecyclerView.ViewHolder(binding.root)
