package com.ua.rensatix.bag.ui

import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView

/**
 * Binds the cart reminder row. Its container must be a RelativeLayout and its text an
 * ArmourTextView.
 */
class `BagAdapter$CartReminderViewHolder$$ViewBinder`<T : BagAdapter.CartReminderViewHolder> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.cartReminderTextView = finder.castView(finder.findRequiredView(source, 2131362147, "field \'cartReminderTextView\'"), 2131362147, "field \'cartReminderTextView\'") as ArmourTextView
        target.cartReminderContainer = finder.castView(finder.findRequiredView(source, 2131362146, "field \'cartReminderContainer\'"), 2131362146, "field \'cartReminderContainer\'") as RelativeLayout
    }

    override fun unbind(target: T) {
        target.cartReminderTextView = null
        target.cartReminderContainer = null
    }
}
