package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.Bind
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.rensatix.common.ui.BaseActivity

@Deprecated("Account Activity deprecated")
class AccountActivity : BaseActivity() {

    @Bind(com.paypal.pyplcheckout.R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Bind(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @Bind(R.id.account_view_pager)
    lateinit var viewPager: ViewPager

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Must match the number of titles getPageTitle returns; indexes at or past this are never
     * requested.
     */
    private var pageCount = 2

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    private fun initTabLayout() {
        tabLayout.setupWithViewPager(viewPager)
        for (i in 0 until viewPagerAdapter.count) {
            tabLayout.getTabAt(i)
                ?.apply {
                    // use a custom title view for each tab
                    setCustomView(R.layout.account_tab_title_view)
                    // Set after the custom view so the title lands in it.
                    text = viewPagerAdapter.getPageTitle(i)
                }
        }

        // Defaults to the first tab when no index is passed. If the requested tab is already
        // selected, select() would not trigger onPageSelected, so the visit event is reported
        // directly here.
        val viewIndex = intent.getIntExtra("ScreenIndex", 0)
        if (viewIndex == tabLayout.selectedTabPosition) {
            reportScreenFlowVisitedEvent(viewIndex)
        } else {
            tabLayout.getTabAt(viewIndex)?.select()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationIcon(R.drawable.appbar_back_white)
        setToolbarTitle()
    }

    private fun reportScreenFlowVisitedEvent(viewPagerPosition: Int) {
        // Position 0 counts as registration start and 1 as login start; other positions report
        // nothing.
        if (viewPagerPosition == 0) {
            analyticsManager.registrationStart()
        } else if (viewPagerPosition == 1) {
            analyticsManager.loginPageStart()
        }
    }

    private fun setToolbarTitle() {
        val titleTextView = findViewById<ArmourTextView>(R.id.toolbar_title)
        titleTextView.text = getString(R.string.title_activity_account)
    }

    private fun setViewPager() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPager.adapter = viewPagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                reportScreenFlowVisitedEvent(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                // Fires on every scroll frame, so the check avoids hiding the keyboard repeatedly
                // when nothing holds focus.
                if (currentFocus != null) {
                    hideKeyboard()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        component().inject(this)
        // Binding must come before initToolbar and setViewPager, which read the bound views.
        ButterKnife.bind(this)
        initToolbar()
        setViewPager()
        // Runs after setViewPager so the adapter exists when tabs are linked and counted.
        initTabLayout()
    }

    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        /**
         * Every index throws, so any page the pager tries to create fails even though the count is
         * two.
         */
        override fun getItem(i: Int): Fragment = when (i) {
            else -> throw IndexOutOfBoundsException("$i not available")
        }

        override fun getPageTitle(i: Int): CharSequence? = when (i) {
            0 -> getString(R.string.login_create_account)
            1 -> getString(R.string.title_activity_log_in)
            else -> null
        }

        override fun getCount(): Int = pageCount
    }
}
