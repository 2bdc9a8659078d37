/*
 * Assigns the given presenter to the activity's injected field, which is why that field must be
 * reachable from this class.
 */
package com.ua.rensatix.misc.ui;

import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailPresenter;

/** Field setter for BarcodeScanActivity's own injected field. */
public final class BarcodeScanActivity_MembersInjector {
  public static void injectProductDetailPresenter(BarcodeScanActivity instance, ProductDetailPresenter productDetailPresenter) {
    instance.productDetailPresenter = productDetailPresenter;
  }
}
