/*
 * A content-feed card that shows up to three texts and a title image, each view hidden when its
 * value is empty, and then hands the CTA to the ButtonlessCtaProcessor.
 * populateEditorialCopyModule stores the card first, because isModuleValid reads it. A card with
 * no text skips all rendering, yet the listener still hears moduleCompleted. Colours are looked up
 * per card in the shared LruCache, with a resource colour as the fallback, and follow the current
 * dark-mode setting.
 */
package com.ua.zenvenix.content.ui.view

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.textstyle.TextColor
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils

/**
 * Editorial copy module (the editorial "copy" subtype): a text card of title image or title,
 * subtitle and description in the card's text colours, then its CTA. A text field that is absent
 * hides its view.
 */
class EditorialCopyModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ModuleValidator {

    private lateinit var cardSection: Object
    private var listener: ModuleCompletedListener? = null
    private val titleImage: ImageView
    private val title: TextView
    private val subtitle: TextView
    private val description: TextView

    init {
        inflate(context, R.layout.module_editorial_copy, this)
        id = R.id.editorial_copy_module
        titleImage = findViewById(R.id.editorial_copy_title_image)
        title = findViewById(R.id.editorial_copy_title)
        subtitle = findViewById(R.id.editorial_copy_subtitle)
        description = findViewById(R.id.editorial_copy_description)
    }

    /** A copy card needs some text to show. */
    override fun isModuleValid(): Boolean = cardSection.content?.run {
        !title.isNullOrEmpty() || !subtitle.isNullOrEmpty() || !description.isNullOrEmpty()
    } == true

    fun populateEditorialCopyModule(
        editorialCopyModule: Object,
        picasso: Picasso,
        lruCache: LruCache<Any, Any>,
        storyId: String?,
        cardName: String?,
        nextCardSectionToProcess: Int,
        buttonlessCtaProcessor: ButtonlessCtaProcessor,
        contentPageAnalytics: Boolean
    ) {
        cardSection = editorialCopyModule
        if (isModuleValid()) {
            val content = editorialCopyModule.content
            // The card's colours come from the cached "TextStyles" map, else the module text colour.
            val isInDarkMode = EcommUiUtils.isInDarkUIMode(context)
            // as? gives null when the cache entry is missing or is not a Map, and a missing
            // textColorId or unknown id also ends in null. Every null falls back to defaultColor.
            @Suppress("UNCHECKED_CAST")
            val textColor = content?.textColorId?.let { (lruCache["TextStyles"] as? Map<String, TextColor>)?.get(it) }
            // The fallback is the resource colour's ARGB int written as hex; for example,
            // 0xFF333333 becomes "ff333333".
            val defaultColor = Integer.toHexString(context.getColor(R.color.content_module_text_color))
            title.show(content?.title, EcommUiUtils.getColor(textColor?.getV2TitleColor(isInDarkMode), defaultColor))
            subtitle.show(content?.subtitle, EcommUiUtils.getColor(textColor?.getV2SubtitleColor(isInDarkMode), defaultColor))
            description.show(content?.description, EcommUiUtils.getColor(textColor?.getV2DescriptionColor(isInDarkMode), defaultColor))
            // This uses plain let, so the block still runs when content is null and then hides the
            // image.
            content?.titleImageHref.let { href ->
                titleImage.visibility = if (href.isNullOrEmpty()) GONE else VISIBLE
                if (!href.isNullOrEmpty()) picasso.load(href).into(titleImage)
            }
            // "editorial>copy" is the module-type label handed to the CTA processor with the
            // card's story position.
            buttonlessCtaProcessor.processCta(
                editorialCopyModule, this, storyId, cardName, nextCardSectionToProcess, "editorial>copy"
            )
        }
        // Runs for valid and invalid cards alike, so each populate ends in exactly one completion
        // call once a listener is set.
        listener?.moduleCompleted()
    }

    /**
     * The text and colour are set even when the view is hidden.
     */
    private fun TextView.show(value: String?, color: Int) {
        visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        text = value
        setTextColor(color)
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }

    private var moduleViewedEventLogged = false

    /** Records the module's first view on the feed (once per view) in the log. */
    fun recordModuleViewedEvent() {
        // The flag never resets, so only the first call on a given view instance logs anything.
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        Timber.d("editorial copy module viewed")
    }
}
