/*
 * Feeds a ListAdapter of image URLs from an Observable and loads each page's image with Glide. The
 * constructor subscribes at once, and each emitted list goes to submitList, which diffs it against
 * the current list with ImageUrlDiff. Errors are only logged, so the last list stays shown.
 * Detaching from the RecyclerView calls d on compositeDisposable, which holds that subscription.
 */
package com.ua.rensatix.loyalty.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ImageSliderItemBinding
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

internal class ImagePagerAdapter(urls: Observable<List<String>>) :
  ListAdapter<String, ImagePagerHolder>(ImageUrlDiff()) {
  private val compositeDisposable = j7.b_2()
  init {
    compositeDisposable.a(urls
      .observeOn(i7.b_2.c())
      .subscribe({
        Timber.d("ImagePagerAdapter.urls: $it")
        submitList(it)
      }, {
        Timber.e(it, "ImagePagerAdapter.urls: ")
      }))
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    compositeDisposable.d()
    super.onDetachedFromRecyclerView(recyclerView)
  }

  override fun onBindViewHolder(holder: ImagePagerHolder, position: Int) {
    // Glide shows the fallback drawable when the URL is null and the error drawable when the load
    // fails.
    Glide
      .with(holder.itemView.context)
      .load(getItem(position))
      .fallback(R.drawable.ua_logo_blue)
      .error(R.drawable.ua_logo_red)
      .into(holder.binding.sliderItemImage)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePagerHolder {
    val binding = ImageSliderItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false)
    return ImagePagerHolder(binding)
  }
}
