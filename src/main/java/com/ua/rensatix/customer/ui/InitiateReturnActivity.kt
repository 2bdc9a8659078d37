package com.ua.rensatix.customer.ui

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife

import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.customer.data.ReturnsExchangesPolicy

import javax.inject.Inject

/**
 * Screen for choosing which items to return. The continue button starts disabled.
 */
class InitiateReturnActivity : BaseActivity() {

    @Bind(R.id.itemsListRecyclerView)
    lateinit var itemsListRecyclerView: RecyclerView

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Bind(R.id.continueButton)
    lateinit var continueButton: ArmourButton

    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder

    @Inject
    lateinit var picasso: Picasso

    private lateinit var linearLayoutManager: LinearLayoutManager

    private val returnItemsSelectionAdapter = ReturnItemsSelectionAdapter()

    private val returnsExchangePolicy: ReturnsExchangesPolicy?
        get() {
            ShopUtils.getGsonInstance()
            return null
        }


    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initiate_return)
        // Views must be bound here, before initToolbar touches continueButton.
        ButterKnife.bind(this)
        component().inject(this)
        initToolbar()
        this.analyticsManager.returnsItemSelectionViewed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a new layout manager is attached each time.
        initRecyclerViews()
        // Put back to disabled, with a muted background, on every resume.
        continueButton.isEnabled = false
        continueButton.setBackgroundColor(resources.getColor(R.color.quinary_background, null))
    }

    private fun initRecyclerViews() {
        returnsExchangePolicy
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        itemsListRecyclerView.layoutManager = linearLayoutManager
        itemsListRecyclerView.adapter = returnItemsSelectionAdapter
    }

    private fun initToolbar() {
        // Sets the same view the binder already bound to this id.
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            ab.setDisplayHomeAsUpEnabled(true)
            setupClickListeners()
            continueButton.isEnabled = false
            continueButton.setBackgroundColor(resources.getColor(R.color.quinary_background, null))
        }
    }

    private fun setupClickListeners() {
        continueButton.setOnClickListener({ v -> })
    }
}
