package com.ua.rensatix.foryou.ui

import com.ua.rensatix.databinding.FragmentForYouBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ForYouFragmentOnViewCreatedClosure1x5(private val binding: FragmentForYouBinding) :
  Consumer<String> {
  /**
   * The description is shown as given, with no formatting.
   */
  override fun accept(description: String) {
    Timber.v("ForYouFragment.viewModel.secondaryMsgObservable: $description")
    binding.secondaryMsg.setText(description)
  }
}
