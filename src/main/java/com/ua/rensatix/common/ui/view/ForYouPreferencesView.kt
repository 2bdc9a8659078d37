package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.navigation.findNavController

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.foryou.ui.ForYouFragmentDirections

/** Default preferences module, inflates and populates the view.  */

class ForYouPreferencesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), ModuleValidator {

    private var rootViewLayout: RelativeLayout?
    private var titleTextView: ArmourTextView?
    private var subTitleTextView: ArmourTextView?

    private lateinit var analyticsManager: AnalyticsManagerImpl
    /**
     * These lateinit fields are set only by populateDynamicPreferencesModule. Calling setupViews
     * first would throw.
     */
    private lateinit var preferenceManager: ShopPreferenceManager
    private lateinit var shopConfig: ShopConfig

    private var listener: ModuleCompletedListener? = null

    init {
        inflate(context, R.layout.for_you_preferences_view, this)

        rootViewLayout = findViewById<RelativeLayout>(R.id.dynamic_preferences_module_root)
        titleTextView = findViewById<ArmourTextView>(R.id.dynamic_preferences_module_title)
        subTitleTextView = findViewById<ArmourTextView>(R.id.dynamic_preferences_module_subtitle)
    }

    /**
     * Populate Dynamic Preferences Module with data and set local data.
     *
     * @param analyticsManager  The AnalyticsManagerImpl instance.
     * @param preferenceManager The ShopPreferenceManager instance.
     * @param shopConfig        The ShopConfig instance.
     */
    fun populateDynamicPreferencesModule(
        analyticsManager: AnalyticsManagerImpl,
        preferenceManager: ShopPreferenceManager,
        shopConfig: ShopConfig
    ) {
        this.analyticsManager = analyticsManager
        this.preferenceManager = preferenceManager
        this.shopConfig = shopConfig

        setupViews()
    }

    private fun setupViews() {
        // Config text is used only when both title and subtitle are non-empty. Otherwise the
        // layout's title stays and a fallback subtitle is shown.
        if (shopConfig.dynamicPreferencesHeaderTitle.isNotEmpty() && shopConfig.dynamicPreferencesHeaderSubtitle.isNotEmpty()) {
            titleTextView?.text = shopConfig.dynamicPreferencesHeaderTitle
            subTitleTextView?.text = shopConfig.dynamicPreferencesHeaderSubtitle

            // With config text, tapping is enabled only when configured as tappable.
            if (shopConfig.isDynamicPreferencesHeaderTappable) {
                setModuleClickListener()
            }

            moduleViewCompleted()
        } else {
            subTitleTextView?.setText(R.string.dynamic_pref_module_subtitle_without_preferences)
            // The fallback header is always tappable, so the user can reach preferences.
            setModuleClickListener()
            moduleViewCompleted()
        }
    }

    /**
     * Completion is reported only to a listener registered before populating. Setting one later
     * misses this call.
     */
    private fun moduleViewCompleted() {
        if (listener != null) {
            listener!!.moduleCompleted()
        }
    }

    private fun setModuleClickListener() {
        rootViewLayout?.setOnClickListener {
            // This navigates with the nav controller found from this view, so the view must be
            // inside a navigation host.
            findNavController().navigate(ForYouFragmentDirections.forYouToForYouPreferences())
        }
    }

    override fun isModuleValid(): Boolean {
        return true
    }

    /**
     * This must be called before populateDynamicPreferencesModule to receive the completion
     * callback.
     */
    fun setListener(listener: ModuleCompletedListener?) {
        this.listener = listener
    }
}
