package com.ua.rensatix.developer.cms.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.CloudCmsPreferences
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.ActivityCmsBatchBinding
import com.ua.rensatix.developer.cms.data.model.Batch
import com.ua.rensatix.developer.cms.data.model.Batches
import javax.inject.Inject
import timber.log.Timber

class CmsBatchActivity : AppCompatActivity(), CmsBatchContract.View {

    private var activityComponent: ActivityComponent? = null

    @Inject
    lateinit var cmsBatchPresenter: CmsBatchPresenter

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var identityManager: IdentityManager

    private var binding: ActivityCmsBatchBinding? = null
    private var adapter: CmsBatchAdapter? = null

    /**
     * The restart dialog is skipped when the tapped batch has the stored branchId and URL.
     */
    private fun getCmsBatchListener() = object : CmsBatchAdapter.BatchListener {
        override fun onClick(batch: Batch) {
            Timber.d(batch.title)

            // Don't do anything if the selected batch is the current one.
            if (batch.branchId == preferenceManager.cloudCmsPreferences?.branchId && batch.baseUrl == preferenceManager.cmsUrl) {
                // The elvis with null adds nothing; the title may already be null.
                Timber.d("Branch %s is already the selected one.", preferenceManager.cloudCmsPreferences?.batchTitle ?: null)
                return
            }

            // Show warning dialog
            ArmourDialog.show(
                this@CmsBatchActivity,
                getString(R.string.dialog_title_restart),
                getString(R.string.dialog_message_restart),
                true,
                {
                    Timber.i("Changing CMS Batch")

                    // Save selected batch.
                    val cloudCmsPreferences = CloudCmsPreferences(batch.branchId, batch.title)
                    // Every preference is written before state is reset and the app restarted, so
                    // the new process starts on the chosen batch.
                    preferenceManager.cloudCmsPreferences = cloudCmsPreferences

                    // Save cms url.
                    preferenceManager.cmsUrl = batch.baseUrl
                    preferenceManager.contentUserPrefsUrl = batch.userPrefsUrl
                    preferenceManager.setNonCdnBranch(batch.isNonCdnBranch)

                    // onboarding flow reset.
                    preferenceManager.resetOnboardingState()
                    identityManager.resetAppState()
                    // Finishing the whole task before restarting keeps no stale screens on the old
                    // content.
                    finishAffinity()

                    ShopUtils.restartApp(this@CmsBatchActivity)
                }
            )
        }
    }

    /**
     * An empty list leaves the loading indicator showing and the previous data in place.
     */
    override fun onBatches(body: Batches) {
        if (body.batches.isNotEmpty()) {
            adapter?.updateData(body.batches)
            binding?.loadingIndicatorView?.visibility = View.GONE
        }
    }

    /**
     * Built lazily once and reused for the life of the activity.
     */
    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }

        return activityComponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCmsBatchBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Injection must come before the adapter is built, since the adapter reads the injected
        // preferenceManager.
        component().inject(this)

        // Action Bar
        binding?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                // Removes the default title.
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        adapter = CmsBatchAdapter(this, getCmsBatchListener(), preferenceManager)

        (findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@CmsBatchActivity, RecyclerView.VERTICAL, false)
            adapter = this@CmsBatchActivity.adapter
        }
    }

    /**
     * Drops the binding reference so callbacks arriving later find null through the safe calls.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onError(e: Throwable) {
        Timber.w(e.message)

        // Falls back to a fixed message when the throwable has none.
        val message = if (e.message != null) e.message.toString() else "Unexpected error when trying to retrieve CMS batches"
        Timber.e(LoggingAnalyticEvent.CmsContentError(
            message,
            "CMS Batches",
            preferenceManager.cmsUrl,
            preferenceManager.cloudCmsPreferences?.batchTitle))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Unbinding first stops presenter callbacks from reaching the paused view.
     */
    override fun onPause() {
        cmsBatchPresenter.unBindView()
        super.onPause()
        MobileCore.lifecyclePause()
    }

    /**
     * The indicator is shown on every resume because binding the presenter loads the list again.
     */
    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        cmsBatchPresenter.bindView(this)
        binding?.loadingIndicatorView?.visibility = View.VISIBLE
    }
}
