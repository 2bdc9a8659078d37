package com.ua.rensatix.common.ui;

import com.ua.zenvenix.ecomm.components.checkout.ui.CheckoutPresenter;


/**
 * Assigns the checkout presenter to the fragment's non-private field.
 */
public final class AutoApplyPromoCodeFragment_MembersInjector {
    public static void injectPresenter(AutoApplyPromoCodeFragment autoApplyPromoCodeFragment, CheckoutPresenter checkoutPresenter) {
        autoApplyPromoCodeFragment.presenter = checkoutPresenter;
    }
}
