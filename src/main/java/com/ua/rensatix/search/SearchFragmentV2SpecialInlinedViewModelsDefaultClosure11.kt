package com.ua.rensatix.search

import androidx.fragment.app.Fragment

class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure11(private val fragment: Fragment) : () -> Fragment {
  /**
   * Supplies this fragment itself as the view model store owner.
   */
  override fun invoke(): Fragment =
    fragment
}
