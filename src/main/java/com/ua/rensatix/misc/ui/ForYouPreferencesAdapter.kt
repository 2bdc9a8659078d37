package com.ua.rensatix.misc.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.ua.velsania.model.common.SFCategory
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.databinding.ItemForYouPrefsCategoryTitleBinding
import com.ua.rensatix.databinding.ItemForYouPrefsOptionBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class ForYouPreferencesAdapter(
    private val picasso: Picasso = ShopApplication.applicationInstance.component().providePicasso()
) : ListAdapter<ForYouPreferencesAdapter.PreferenceItem, ForYouPreferencesAdapter.PreferencesViewHolder>(
    ForYouPreferencesAdapterDiff()
) {

    /**
     * Clicks are pushed through this subject and exposed as itemClickedObservable without being
     * handled in the adapter.
     */
    private val itemClickedSubject: PublishSubject<PreferenceItem> = PublishSubject.create()

    val itemClickedObservable: Observable<PreferenceItem> = itemClickedSubject

    /**
     * Titles use type 0; onCreateViewHolder treats every other value as an option.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PreferenceItem.CategoryTitle -> 0
        is PreferenceItem.PreferenceOption -> Int.MAX_VALUE - 1
    }

    override fun onBindViewHolder(holder: PreferencesViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // The item and holder kinds are checked together, so a mismatch reaches the else
            // branch and throws instead of binding the wrong layout.
            item is PreferenceItem.CategoryTitle && holder is PreferencesViewHolder.Title -> {
                holder.binding.apply {
                    prefsCategoryTitle.text = item.title
                }
            }

            item is PreferenceItem.PreferenceOption && holder is PreferencesViewHolder.Option -> {
                holder.binding.apply {
                    Timber.d("ForYouPreferencesAdapter.onBindViewHolder: $item")
                    // The listener is set on every bind so that a recycled row reports the item it
                    // currently shows.
                    forYouPrefOption.setOnClickListener { itemClickedSubject.onNext(item) }
                    preferenceOptionCheckbox.isVisible = item.isSelected
                    preferenceOptionTitle.text = item.title
                    picasso.load(item.scene7Url)
                        .placeholder(R.drawable.ua_logo_placeholder)
                        .error(R.drawable.ua_logo_red)
                        .transform(CircleTransform())
                        .into(preferenceOptionThumbnail)
                }
            }

            else -> throw IllegalArgumentException("Invalid view holder for item: $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferencesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val binding = ItemForYouPrefsCategoryTitleBinding.inflate(
                    layoutInflater, parent, false
                )
                PreferencesViewHolder.Title(binding)
            }

            else -> {
                val binding = ItemForYouPrefsOptionBinding.inflate(
                    layoutInflater, parent, false
                )
                PreferencesViewHolder.Option(binding)
            }
        }
    }

    private class ForYouPreferencesAdapterDiff : DiffUtil.ItemCallback<PreferenceItem>() {
        /**
         * Identity is full equality, so toggling isSelected counts as a new item, giving a remove
         * and insert rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: PreferenceItem, newItem: PreferenceItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PreferenceItem, newItem: PreferenceItem) =
            oldItem == newItem
    }

    private class CircleTransform : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            // Crops to the shorter side; for example a 200x120 source gives a 120x120 output with
            // radius 60.
            val size = Math.min(source.width, source.height)
            val output = Bitmap.createBitmap(size, size, source.config)

            // CLAMP repeats the edge pixels, so the shader draws from the source's top-left corner
            // and anything beyond the square is left out.
            val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val paint = Paint()
            paint.shader = shader
            paint.isAntiAlias = true

            val radius = size / 2f
            val canvas = Canvas(output)
            canvas.drawCircle(radius, radius, radius, paint)

            // Picasso expects the source to be recycled when a new bitmap is returned; here output
            // is always a new bitmap, so the source is always recycled.
            if (output != source) {
                source.recycle()
            }
            return output
        }

        override fun key(): String {
            // Picasso includes this key in its cache key, so changing the transform's output
            // requires a new key.
            return "circle"
        }
    }

    sealed class PreferenceItem {
        data class CategoryTitle(val title: String) : PreferenceItem()
        data class PreferenceOption(
            val optionId: String,
            val title: String,
            val scene7Url: String,
            val isSelected: Boolean,
            val categories: List<SFCategory>
        ) : PreferenceItem()
    }

    sealed class PreferencesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Title(val binding: ItemForYouPrefsCategoryTitleBinding) : PreferencesViewHolder(binding.root)
        class Option(val binding: ItemForYouPrefsOptionBinding) : PreferencesViewHolder(binding.root)
    }
}
