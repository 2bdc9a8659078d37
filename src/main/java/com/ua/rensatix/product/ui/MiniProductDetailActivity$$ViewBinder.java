package com.ua.rensatix.product.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Looks up each view by id in the source and assigns it to the matching field of the activity. A
 * missing view makes findRequiredView fail, naming the field.
 */
public class MiniProductDetailActivity$$ViewBinder<T extends MiniProductDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The view is found and then cast to the field's type, so the wrong widget type for an id
        // fails here rather than later.
        target.cartButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.click_action_button, "field 'cartButton'"), R.id.click_action_button, "field 'cartButton'");

        target.cartLoadingButton = (View) finder.findRequiredView(source, R.id.cart_loading_button, "field 'cartLoadingButton'");

        target.cartButtonLoadingIndicator = (LoadingIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.cart_button_loading_indicator, "field 'cartButtonLoadingIndicator'"), R.id.cart_button_loading_indicator, "field 'cartButtonLoadingIndicator'");

        target.cartButtonCheckmark = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.add_to_cart_checkmark, "field 'cartButtonCheckmark'"), R.id.add_to_cart_checkmark, "field 'cartButtonCheckmark'");

        target.cartButtonCheckmarkCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.add_to_cart_checkmark_cover, "field 'cartButtonCheckmarkCover'"), R.id.add_to_cart_checkmark_cover, "field 'cartButtonCheckmarkCover'");
    }

    /**
     * Clears every bound field so the views are no longer referenced by the activity after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.cartButton = null;
        target.cartLoadingButton = null;
        target.cartButtonLoadingIndicator = null;
        target.cartButtonCheckmark = null;
        target.cartButtonCheckmarkCover = null;
    }
}
