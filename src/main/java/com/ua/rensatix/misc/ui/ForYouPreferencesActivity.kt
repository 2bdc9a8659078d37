package com.ua.rensatix.misc.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.squareup.picasso.Picasso
import com.ua.velsania.model.preferences.PreferencesCategory
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.rensatix.R
import com.ua.rensatix.common.data.SalesForceMarketingCloudManager
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.misc.data.GetPreferencesListener
import com.ua.rensatix.misc.data.SetPreferencesListener

import javax.inject.Inject

import timber.log.Timber

class ForYouPreferencesActivity : BaseActivity(), OnboardingContract.View {


    private var adapter: ForYouPreferencesAdapter? = null

    private var categoryList: List<PreferencesCategory>? = null

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder

    @Inject
    lateinit var onboardingPresenter: OnboardingPresenter

    @Bind(R.id.save_btn)
    lateinit var saveButton: ImageButton

    @Bind(R.id.cancel_btn)
    lateinit var cancelButton: ImageButton

    @Bind(R.id.for_you_preferences_recycler_view)
    lateinit var recyclerView: RecyclerView

    @Bind(R.id.for_you_loading_indicator)
    lateinit var loadingIndicator: LoadingIndicatorView

    /**
     * This raw id must stay equal to the one the view binder looks up for
     * settingsFailedToLoadLayout.
     */
    @Bind(2131363596)
    lateinit var settingsFailedToLoadLayout: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_for_you_preferences)
        ButterKnife.bind(this)
        // Injection must happen before the adapter is built, since the adapter takes the injected
        // scene7UrlBuilder and picasso.
        component().inject(this)
        adapter = ForYouPreferencesAdapter(
                this,
                scene7UrlBuilder,
                preferenceManager,
                picasso
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The spinner stays up until onPreferences or onError hides it.
        loadingIndicator.visibility = View.VISIBLE
        saveButton.setOnClickListener { onSave() }
        cancelButton.setOnClickListener { finish() }
    }


    /**
     * The spinner is shown here and hidden only in the listener's onComplete.
     */
    private fun onSave() {
        loadingIndicator.visibility = View.VISIBLE
        onUserSelectionsUpdated()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }


    fun onUserSelectionsUpdated() {
        val updatedPreferences: List<PreferencesOption>? = adapter?.getUpdatedSelections()
        if (updatedPreferences == null) {
            return
        }
        onboardingPresenter.setSelectedPersonalizationPreferences(updatedPreferences, object : SetPreferencesListener {
            fun onComplete() {
                loadingIndicator.visibility = View.GONE
                // If the extra is absent, the default is true. In that case saving returns to
                // MainActivity, and CLEAR_TOP drops activities above an existing instance. Either
                // way this screen finishes.
                if (intent.getBooleanExtra("open_for_you_on_save_preferences", true)) {
                    val mainActivityIntent = Intent(this@ForYouPreferencesActivity, MainActivity::class.java)
                    mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(mainActivityIntent)
                }
                finish()
            }

            override fun onSuccess() {
                Timber.e("Sending up preferences(tags) to SFMC")
                SalesForceMarketingCloudManager.saveTagsForUser(
                        "PERS_PREFS:",
                        ShopUtils.getTagsForPreferences(updatedPreferences),
                        true
                )
                // These flags are set before onComplete so MainActivity sees them as soon as it is
                // started.
                preferenceManager.setPreferencesModified(true)
                preferenceManager.setReloadForYouFeed(true)
                onComplete()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)

        Timber.e("!")
        // bindView here pairs with unBindView in onPause, so the presenter only holds the view
        // while it is in the foreground.
        onboardingPresenter.bindView(this, true, "settings")
        analyticsManager!!.exploreSettingsViewed()
    }


    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
        onboardingPresenter.unBindView()
    }


    override fun onPreferences(preferencesCategories: List<PreferencesCategory>?) {
        // Null or empty categories only hide the spinner; the list and categoryList are left
        // unchanged.
        if (preferencesCategories.isNullOrEmpty()) {
            loadingIndicator.visibility = View.GONE
            return
        }
        categoryList = preferencesCategories

        onboardingPresenter.getSelectedPersonalizationPreferences(object : GetPreferencesListener {

            override fun onSuccess(selections: List<PreferencesOption>) {
                onComplete(selections)
            }

            fun onComplete(selections: List<PreferencesOption>) {
                adapter?.updateCategories(preferencesCategories, selections)
                // The cast requires the adapter to implement StickyHeaderAdapter. A
                // ClassCastException is thrown here otherwise.
                recyclerView.addItemDecoration(StickyHeaderDecoration(adapter as StickyHeaderAdapter<*>))
                loadingIndicator.visibility = View.GONE
            }
        })
    }


    /**
     * On failure the list and save button are hidden and the failure layout is shown. Cancel stays
     * available.
     */
    override fun onError(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        loadingIndicator.visibility = View.GONE
        recyclerView.visibility = View.GONE
        settingsFailedToLoadLayout.visibility = View.VISIBLE
        saveButton.visibility = View.GONE
    }

}
