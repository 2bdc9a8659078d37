package com.ua.zenvenix.content.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import kotlin.jvm.JvmOverloads
import timber.log.Timber

/**
 * Module that displays a category header.
 */
class CategoryHeaderModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ModuleValidator {

    /**
     * Optional; completion is only reported if a listener was set before population.
     */
    private var listener: ModuleCompletedListener? = null
    private lateinit var ctaProcessor: ButtonlessCtaProcessor

    private lateinit var categoryHeaderLayout: LinearLayout
    private lateinit var editorialProductTitle: TextView
    /**
     * Must be set by populateCategoryHeaderModule before isModuleValid runs, or the lateinit read
     * throws.
     */
    private lateinit var cardSection: Object

    private var moduleIndex: Int = 0
    private var storyId: String? = null
    private var exploreCardName: String? = null

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.module_category_header, this)
        // Fixes the view id, so each parent should hold only one such module.
        id = R.id.category_header_module

        categoryHeaderLayout = findViewById(R.id.container)
        editorialProductTitle = findViewById(R.id.category_header_text)
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    private fun setCategoryHeaderTitle() {
        editorialProductTitle.text = cardSection.content?.title
        moduleViewCompleted()
    }

    override fun isModuleValid(): Boolean {
        return cardSection.content?.title != null
    }

    fun populateCategoryHeaderModule(
        cardSection: Object,
        storyId: String?,
        cardName: String?,
        moduleIndex: Int,
        ctaProcessor: ButtonlessCtaProcessor
    ) {
        this.cardSection = cardSection
        this.storyId = storyId
        this.exploreCardName = cardName
        this.moduleIndex = moduleIndex
        this.ctaProcessor = ctaProcessor

        // Without a title the module hides its content but still reports completion, so the parent
        // is not left waiting; no CTA is bound then.
        if (!isModuleValid()) {
            Timber.i("Invalid Category Header Module")
            categoryHeaderLayout.visibility = View.GONE
            moduleViewCompleted()
            return
        }

        categoryHeaderLayout.visibility = View.VISIBLE
        // The title is set and completion reported before the CTA handler is bound.
        setCategoryHeaderTitle()
        ctaProcessor.processCta(this.cardSection, this, this.storyId, exploreCardName, this.moduleIndex, "category_header")
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }

}
