package com.ua.rensatix.bag

import androidx.fragment.app.Fragment

/**
 * A [Function0] which retrieves the [Fragment] instance associated with the ViewModel.
 *
 * This provider simply returns the [fragment] that was provided during its construction.
 */
class BagFragmentSpecialInlinedViewModelsDefaultClosure6(private val fragment: Fragment) :
  () -> Fragment {
  /**
   * Each call returns the same instance captured at construction.
   */
  override fun invoke(): Fragment {
    return fragment
  }
}
