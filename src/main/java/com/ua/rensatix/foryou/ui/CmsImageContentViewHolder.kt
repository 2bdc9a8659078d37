package com.ua.rensatix.foryou.ui

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemBiteSizedImageBinding
import com.ua.rensatix.foryou.data.CmsListData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CmsImageContentViewHolder(private val binding: ItemBiteSizedImageBinding) :
    CmsListAdapter.CmsViewHolder(binding.root) {

    private val contentClickSubject: PublishSubject<ContentClickEvent> = PublishSubject.create()
    override val contentClickObservable: Observable<ContentClickEvent> = contentClickSubject

    fun bind(content: CmsListData.BiteSizedImageContent) {
        with(binding) {
            title.text = content.title
            description.text = content.description
            description.isVisible = content.description.isNotEmpty()
            with(image) {
                updateLayoutParams {
                    // The height comes from the content so the slot is sized before Glide loads
                    // the image.
                    height = content.imageHeight
                }
            }


            Glide
                .with(root.context)
                .load(content.imageUrl)
                .fallback(R.drawable.ua_logo_blue)
                .placeholder(R.drawable.ua_logo_placeholder)
                .error(R.drawable.ua_logo_red)
                .dontAnimate()
                .into(image)

            // The click listener and CTA views are cleared first so a recycled holder shows no
            // CTA from an earlier bind when this content has none.
            root.setOnClickListener(null)
            ctaTitle.isVisible = false
            ctaLeftIcon.isVisible = false
            ctaRightIcon.isVisible = false
            content.ctaButton?.let { cta ->
                ctaTitle.text = cta.title
                ctaTitle.isVisible = cta.title.isNotEmpty()

                root.setOnClickListener {
                    // The position is read at click time, not bind time, so it stays correct after
                    // items move; it may be NO_POSITION if the holder is detached.
                    contentClickSubject.onNext(Content(cta, absoluteAdapterPosition))
                }

                ctaLeftIcon.setColorFilter(content.contentColor)
                ctaLeftIcon.isVisible = cta.title.isNotEmpty() && cta.showLeftIcon

                ctaRightIcon.setColorFilter(content.contentColor)
                // Exactly one icon shows for a non-empty title: left when showLeftIcon is true,
                // right otherwise.
                ctaRightIcon.isVisible = cta.title.isNotEmpty() && !cta.showLeftIcon
            }
        }
    }
}
