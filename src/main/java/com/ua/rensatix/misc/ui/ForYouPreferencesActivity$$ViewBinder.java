package com.ua.rensatix.misc.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;

/**
 * Binding order matters for nothing except that every field is assigned before the activity uses
 * it after ButterKnife.bind.
 */
public class ForYouPreferencesActivity$$ViewBinder<T extends ForYouPreferencesActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // findRequiredView throws if the id is not in the inflated layout, so each id must exist
        // in activity_for_you_preferences. The id and field name are repeated so the error message
        // names the field.
        activity.saveButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, 2131362082, "field 'saveButton'"), 2131362082, "field 'saveButton'");
        activity.cancelButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, 2131362077, "field 'cancelButton'"), 2131362077, "field 'cancelButton'");
        activity.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363444, "field 'recyclerView'"), 2131363444, "field 'recyclerView'");
        activity.loadingIndicator = (LoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, 2131362840, "field 'loadingIndicator'"), 2131362840, "field 'loadingIndicator'");
        activity.settingsFailedToLoadLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363596, "field 'settingsFailedToLoadLayout'"), 2131363596, "field 'settingsFailedToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        target.saveButton = null;
        target.cancelButton = null;
        target.recyclerView = null;
        target.loadingIndicator = null;
        target.settingsFailedToLoadLayout = null;
    }
}
