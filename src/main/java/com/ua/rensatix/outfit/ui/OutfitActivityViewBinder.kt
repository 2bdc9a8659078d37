package com.ua.rensatix.outfit.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.ua.rensatix.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView

/**
 * Binds and unbinds the views of [OutfitActivity]; looked up by name by ButterKnife.
 */
class `OutfitActivity$$ViewBinder`<T : OutfitActivity> : ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up with findRequiredView, so a missing id stops binding at that field
     * and the fields after it stay unset; castView then checks the view against the field's
     * declared type.
     */
    override fun bind(finder: ButterKnife.Finder, activity: T, obj: Any) {
        activity.toolbar = finder.castView<Toolbar>(finder.findRequiredView(obj, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'")
        activity.toolbarTitle = finder.castView<ArmourTextView>(finder.findRequiredView(obj, R.id.title, "field 'toolbarTitle'"), R.id.title, "field 'toolbarTitle'")
        activity.detailImage = finder.castView<ImageView>(finder.findRequiredView(obj, R.id.detail_image, "field 'detailImage'"), R.id.detail_image, "field 'detailImage'")
        activity.launchFullPDP = finder.castView<TextView>(finder.findRequiredView(obj, R.id.launch_full_pdp, "field 'launchFullPDP'"), R.id.launch_full_pdp, "field 'launchFullPDP'")
        activity.loadingIndicatorView = finder.castView<LoadingIndicatorView>(finder.findRequiredView(obj, R.id.pdp_loading_indicator_view, "field 'loadingIndicatorView'"), R.id.pdp_loading_indicator_view, "field 'loadingIndicatorView'")
        // errorView is typed as plain View, so no cast step is needed here.
        activity.errorView = finder.findRequiredView<View>(obj, R.id.error_view, "field 'errorView'")
    }

    /**
     * The bound views are lateinit fields of the activity, which cannot be cleared; they go with the
     * activity.
     */
    override fun unbind(activity: T) {
    }
}
