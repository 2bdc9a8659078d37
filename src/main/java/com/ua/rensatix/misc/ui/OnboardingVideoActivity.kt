/*
 * Drives one reused adapter across the categories. onCreate injects, builds the adapter with the
 * stored selections, shows loading and binds the presenter, which answers with onPreferences or
 * onError. showCategory puts in the header texts, a new two-column grid and the options for the
 * given index, and finishes once the index runs past the last category. finishActivity marks
 * onboarding as watched, sends the stored selections as tags, and opens the main screen unless the
 * intent sets re_onboarding.
 */
package com.ua.rensatix.misc.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.picasso.Picasso
import com.ua.velsania.model.preferences.PreferencesCategory
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.databinding.ActivityOnboardingVideoBinding
import javax.inject.Inject
import timber.log.Timber

/**
 * First-run (and re-onboarding) preferences: one grid of options for each onboarding category, Next
 * moves on, Skip or the last Next keeps the choices (the adapter stores them as they are tapped),
 * sends them to the marketing cloud as tags and opens the main screen.
 */
class OnboardingVideoActivity : BaseActivity(), OnboardingContract.View {

    @Inject
    internal lateinit var onboardingPresenter: OnboardingPresenter

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var sfmcManager: SFMCManager

    private lateinit var binding: ActivityOnboardingVideoBinding
    private lateinit var adapter: OnboardingAdapter
    private var categories: List<PreferencesCategory> = emptyList()
    private var categoryIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)
        binding = ActivityOnboardingVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = OnboardingAdapter(screenWidth = resources.displayMetrics.widthPixels, preferenceManager = preferenceManager,
            analyticsManager = analyticsManager, picasso = picasso)
        // Starting from the stored options keeps earlier choices checked when onboarding is run
        // again.
        adapter.setSelectedOptions(preferenceManager.selectedUserPreferenceOptions.toMutableList())
        binding.recyclerView.adapter = adapter
        binding.nextButton.setOnClickListener { showCategory(categoryIndex + 1) }
        binding.skip.setOnClickListener { finishActivity() }
        binding.loadingIndicatorView.visibility = View.VISIBLE
        // Bound after the adapter and the listeners exist, since the presenter's answer leads to
        // showCategory.
        onboardingPresenter.bindView(this, false, "onboarding")
    }

    override fun onDestroy() {
        onboardingPresenter.unBindView()
        super.onDestroy()
    }

    override fun onPreferences(categories: List<PreferencesCategory>) {
        binding.loadingIndicatorView.visibility = View.GONE
        this.categories = categories
        showCategory(0)
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "OnboardingVideoActivity.onError")
        finishActivity()
    }

    private fun showCategory(index: Int) {
        // Example: with 3 categories, Next at index 2 asks for 3, which getOrNull turns into null,
        // so the screen finishes. An empty category list finishes straight away.
        val category = categories.getOrNull(index) ?: return finishActivity()
        categoryIndex = index
        binding.header.text = category.title
        binding.subtext.text = category.message
        // A new layout manager for each category; its span size lookup is built from this
        // category's option count, and the adapter is handed the same manager.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = OnboardingVideoActivitySetLayoutManagerClosure(category.options.size)
        binding.recyclerView.layoutManager = layoutManager
        adapter.setLayoutManager(layoutManager)
        // the screen's header shows the title: the list's own header row stays empty (it showed the title a second time)
        adapter.updateOptionsList(category.categoryKey, null, category.options, category.title ?: "")
        // Waits for the next layout so the new rows exist before they are animated.
        binding.recyclerView.doOnNextLayout { adapter.animateIn() }
    }

    private fun finishActivity() {
        // Marked as watched before leaving, so an error, Skip and the last Next all count as done.
        preferenceManager.setOnboardingVideoWatched(true)
        val tags = preferenceManager.selectedUserPreferenceOptions
        // The tags are whatever the adapter stored, read back from preferences. The outcome is
        // only logged, and the screen does not wait for it.
        sfmcManager.savePersonalizationPreferencesTags(true, *tags.toTypedArray())
            .subscribe({ Timber.d("OnboardingVideoActivity.finishActivity: tags saved") }, OnboardingVideoActivityFinishActivityClosure2x2)
        // A re-onboarding run only closes this screen.
        if (!intent.getBooleanExtra("re_onboarding", false)) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
