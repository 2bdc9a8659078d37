package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ua.rensatix.R
import com.ua.rensatix.common.util.navigateToPlayStore

/**
 * Inflates its own layout at construction, so it works from XML or code alike; populate takes no
 * data and changes nothing.
 */
class UnsupportedModuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var button: View? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.module_unsupported, this)
        setBackgroundResource(R.drawable.unsupported_module_bg)
        button = findViewById(R.id.rectangle_button)
        // Tapping the button only sends the user to the Play Store.
        button?.setOnClickListener { context.navigateToPlayStore() }
    }

    fun populate() {
    }
}
