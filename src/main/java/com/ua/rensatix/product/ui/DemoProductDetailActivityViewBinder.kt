package com.ua.rensatix.product.ui

import android.widget.Button

import butterknife.ButterKnife

import com.ua.rensatix.R

/**
 * Binds and unbinds the views of [DemoProductDetailActivity]; looked up by name by ButterKnife.
 */
class `DemoProductDetailActivity$$ViewBinder`<T : DemoProductDetailActivity> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, activity: T, obj: Any) {
        // A missing action_button in the layout stops binding of this activity with an error.
        activity.actionButton = finder.castView<Button>(finder.findRequiredView(obj, R.id.action_button, "field 'actionButton'"), R.id.action_button, "field 'actionButton'")
    }

    /**
     * Drops the button reference so the activity keeps no view after unbinding.
     */
    override fun unbind(activity: T) {
        activity.actionButton = null
    }
}
