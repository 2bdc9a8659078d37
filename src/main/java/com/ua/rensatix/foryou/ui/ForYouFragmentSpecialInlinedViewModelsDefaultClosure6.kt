package com.ua.rensatix.foryou.ui

import androidx.fragment.app.Fragment

/**
 * ForYou Fragment ViewModelStoreOwner
 *
 * @param fragment The associated Fragment
 */
public class ForYouFragmentSpecialInlinedViewModelsDefaultClosure6(
  private val fragment: Fragment
) : Function0<Fragment> {
  /**
   * @return The associated Fragment
   */
  override fun invoke(): Fragment {
    // Returns the same fragment on every call.
    return fragment
  }
}
