package com.ua.rensatix.customer.ui

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.ua.rensatix.R

// ButterKnife looks this binder up by the "$$ViewBinder" class name
open class `ReturnsEmailLabelActivity$$ViewBinder`<T : ReturnsEmailLabelActivity> : ButterKnife.ViewBinder<T> {
    /**
     * Finds each view by its layout ID; findRequiredView throws, naming the field, if one is
     * missing, so a layout without any of these IDs fails at bind time.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any?): Unit {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'")
        target.inputEmail = finder.castView(finder.findRequiredView(source, R.id.return_email_label_input, "field 'inputEmail'"), R.id.return_email_label_input, "field 'inputEmail'")
        target.loadingIndicatorView = finder.castView(finder.findRequiredView(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'"), R.id.loading_indicator_view, "field 'loadingIndicatorView'")
        val view: View = finder.findRequiredView(source, R.id.return_email_label_submit_return_button, "field 'submitReturnButton' and method 'submitReturnButtonClicked'")
        target.submitReturnButton = finder.castView(view, R.id.return_email_label_submit_return_button, "field 'submitReturnButton'")
        // DebouncingOnClickListener drops taps that arrive while one click is being handled, so a
        // double tap runs submitReturnButtonClicked once.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View?): Unit = target.submitReturnButtonClicked()
        })
    }

    /**
     * Nulls the view fields so the target drops its view references; the !! uses in the activity
     * throw if reached after this.
     */
    override fun unbind(target: T): Unit {
        target.toolbar = null
        target.inputEmail = null
        target.loadingIndicatorView = null
        target.submitReturnButton = null
    }
}
