package com.ua.rensatix.foryou.ui

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.databinding.ItemSocialShoppingBinding
import com.ua.rensatix.foryou.data.CmsListData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows a titled grid of up to four social post images.
 */
class CmsSocialContentViewHolder(
    private val binding: ItemSocialShoppingBinding
) : CmsListAdapter.CmsViewHolder(binding.root) {

    /**
     * There are only four image slots. bind takes at most four posts so that index never exceeds
     * this list.
     */
    private val imageViews = listOf(
        binding.photoImage1,
        binding.photoImage2,
        binding.photoImage3,
        binding.photoImage4
    )
    
    private val contentClickSubject = PublishSubject.create<ContentClickEvent>()
    override val contentClickObservable: Observable<ContentClickEvent> =
        contentClickSubject

    fun bind(socialContent: CmsListData.SocialContent) {
        binding.socialShoppingModuleTitle.text = socialContent.title
        // The group is visible only when there is at least one post. With zero posts, takeIf gives
        // null, no images load and the group hides. With fewer than four posts, the unused slots
        // are cleared.
        binding.socialContentGroup.isVisible = socialContent
            .socialPosts.takeIf { it.isNotEmpty() }
            ?.apply {
            val context = binding.root.context
                // Example: with 6 posts, posts 0..3 fill photoImage1..4 and the rest are ignored.
                take(4).forEachIndexed { index, socialPost ->
                    Glide
                        .with(context)
                        .load(socialPost.imageUrl)
                        .fallback(R.drawable.ua_logo_blue)
                        .placeholder(R.drawable.ua_logo_placeholder)
                        .error(R.drawable.ua_logo_red)
                        .dontAnimate()
                        .into(imageViews[index])
                }
                imageViews.drop(size).forEach { Glide.with(context).clear(it) }
        } != null

        // The listener is replaced on every bind. Each bind leaves one listener, which emits the
        // fixed SocialContent event without the item.
        binding.rootView.setOnClickListener {
            contentClickSubject.onNext(SocialContent)
        }
    }
}
