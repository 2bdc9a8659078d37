package com.ua.rensatix.augmented.ui

import android.view.View

/**
 * Click listener for the click to action button that does nothing.
 */
internal object ShopArProductDetailActivityClickToActionButtonListenerClosure : View.OnClickListener {
  /**
   * Intentionally empty: clicks on this button have no effect.
   */
  override fun onClick(view: View?) {

  }
}
