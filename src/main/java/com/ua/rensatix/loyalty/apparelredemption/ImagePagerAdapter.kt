package com.ua.rensatix.loyalty.apparelredemption

import a9.b_2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import b9.g_2

import com.bumptech.glide.c_2
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ImageSliderItemBinding

import io.reactivex.rxjava3.core.Observable

import timber.log.Timber

class ImagePagerAdapter(
    urls: Observable<List<String>>
) : ListAdapter<String, ImagePagerHolder>(ImageUrlDiff()) {

    /**
     * Holds the url subscription so it can be cleared when the adapter leaves its RecyclerView.
     */
    private val compositeDisposable = b_2()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing here means reattaching this same adapter will not resubscribe, because the
        // subscription is made only in init.
        compositeDisposable.f()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    init {
        compositeDisposable.a(
            urls.observeOn(z8.b_2.c())
                .subscribe(
                    g_2 {
                        Timber.d("ImagePagerAdapter.urls: $it")
                        // Updates are observed on the main thread because submitList needs it.
                        submitList(it)
                    },
                    g_2 { Timber.e(it, "ImagePagerAdapter.urls: ") }
                )
        )
    }

    override fun onBindViewHolder(holder: ImagePagerHolder, position: Int) {
        val url = getItem(position)
        val ctx = holder.itemView.context
        // Each image loads with a placeholder while pending and a different drawable when the load
        // fails.
        c_2.t(ctx)
            .r(url)
            .i(R.drawable.ua_logo_blue)
            .g(R.drawable.ua_logo_red)
            .r0(holder.binding.sliderItemImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePagerHolder {
        val binding = ImageSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagePagerHolder(binding)
    }
}
