package com.ua.rensatix.misc.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.databinding.ActivityPrivacyCenterBinding

/**
 * Menu of privacy links, each one opening its own screen and logging its own analytics event.
 */
class PrivacyCenterActivity: BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any click listener or analyticsManager is used in this method.
        component().inject(this)

        val binding = ActivityPrivacyCenterBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)

        binding.privacyCenterTermsConditions.setOnClickListener {
            goToTermsAndConditionsActivity()
            analyticsManager.privacyCenterTermsAndConditionsItemClicked()
        }

        binding.privacyCenterPrivacy.setOnClickListener {
            goToPrivacyPolicy()
            analyticsManager.privacyCenterPrivacyItemClicked()
        }

        binding.privacyCenterDataManagement.setOnClickListener { 
            gotoDataManagement()
            analyticsManager.privacyCenterDataManagementItemClicked()
        }

        // The content view is set before supportActionBar is read, after setSupportActionBar has
        // attached the toolbar.
        setContentView(binding.root)
        supportActionBar?.also {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }
        // Logged once per creation, not on every resume.
        analyticsManager.privacyCenterViewed()

    }

    private fun goToPrivacyPolicy() {
        val intent = Intent(this, PrivacyActivity::class.java)
        startActivity(intent)
    }

    private fun goToTermsAndConditionsActivity() {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        startActivity(intent)
    }

  private fun gotoDataManagement(){
    val intent = Intent(this, DataManagementActivity::class.java)
    startActivity(intent)
  }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true with no inflated items keeps the menu empty while still allowing it to
        // show.
        return true
    }

    /**
     * Every menu item, including the home-as-up arrow, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

  /**
   * MobileCore lifecycle tracking starts here and is paused in onPause.
   */
  override fun onResume() {
    super.onResume()

    MobileCore.lifecycleStart(null)
  }

  override fun onPause() {
    super.onPause()

    MobileCore.lifecyclePause()
  }

}
