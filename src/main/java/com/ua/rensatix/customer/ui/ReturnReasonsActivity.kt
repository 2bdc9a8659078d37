package com.ua.rensatix.customer.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import com.paypal.pyplcheckout.R
import com.squareup.picasso.Picasso
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.rensatix.common.ui.BaseActivity

import javax.inject.Inject

/**
 * Screen where the chosen return items get reasons. Continuing opens the email-label step.
 */
class ReturnReasonsActivity : BaseActivity() {
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var scene7UrlBuilder: Scene7UrlBuilder


    @Bind(com.ua.rensatix.R.id.selected_return_items_recyclerview)
    lateinit var selectedReturnItemsRecyclerView: RecyclerView

    @Bind(com.ua.rensatix.R.id.continue_return_button)
    lateinit var continueButton: ArmourButton

    @Bind(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private val returnItemsSelectionAdapter = ReturnReasonsAdapter()
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Bound by ButterKnife to the continue button. The generated binder wraps it in a debouncing
     * listener.
     */
    @OnClick(com.ua.rensatix.R.id.continue_return_button)
    fun call(){
        startActivity(Intent(this, ReturnsEmailLabelActivity::class.java))
    }


    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        selectedReturnItemsRecyclerView.layoutManager = linearLayoutManager
        selectedReturnItemsRecyclerView.adapter = returnItemsSelectionAdapter
    }


    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }


    /**
     * The layout must be set before ButterKnife.bind so the bound views exist. Injection runs
     * before any setup that might use injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.ua.rensatix.R.layout.activity_return_reasons)
        ButterKnife.bind(this)
        component().inject(this)
        initToolbar()
        initRecyclerView()
        // The button starts disabled and shown with the quinary background colour.
        continueButton.isEnabled = false
        continueButton.setBackgroundColor(resources.getColor(com.ua.rensatix.R.color.quinary_background, null))
        analyticsManager.returnsReasonsViewed()
    }
}
