package com.ua.rensatix.misc.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.ShopEnvironmentEnum
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.databinding.ActivitySupportBinding

class SupportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component().inject(this)

        val _binding = binding()

        setSupportActionBar(_binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The lambda parameter is the clicked view; its context starts FaqActivity.
        _binding.supportFaqs.setOnClickListener { intent ->
            startActivity(Intent(intent.context, FaqActivity::class.java))
        }

        // Only PROD gets the prod number; every other environment uses the sandbox string. This
        // number is used only for the SMS option.
        val supportPhoneNumber = preferenceManager.appEnvironment.takeIf { it == ShopEnvironmentEnum.PROD }?.let {
            getString(R.string.text_customer_support_prod)
        } ?: getString(R.string.text_customer_support_sandbox)

        // The SMS option is hidden when no app can handle the intent
        val smsIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("sms:$supportPhoneNumber")
        ).putExtra("sms_body", getString(R.string.support))
            .takeIf { it.resolveActivity(_binding.root.context.packageManager) != null }
        // With no SMS handler, the row and its divider are both hidden so no dead option shows.
        if (smsIntent != null) {
            _binding.textWithCustomerSupport.setOnClickListener {
                startActivity(smsIntent)
            }
        } else {
            _binding.textWithCustomerSupport.isVisible = false
            _binding.textWithCustomerSupportDivider.isVisible = false
        }

        // Dials a separate resource rather than supportPhoneNumber, so the called number is the
        // same in every environment.
        _binding.supportPhoneNumber.setOnClickListener {
            analyticsManager.supportCallOptionClicked()
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.support_phone_number_to_dial)))
            )
        }

        setContentView(_binding.root)
    }

    private fun binding(): ActivitySupportBinding = ActivitySupportBinding.inflate(layoutInflater)

    /**
     * Returns true without inflating items, so only the home/up button is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Any selected item, including home/up, goes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        // Counted on every resume, not just first creation.
        analyticsManager.supportRootScreenViewed()
    }
}
