package com.ua.rensatix.foryou.ui

import com.ua.rensatix.databinding.FragmentForYouBinding
import k7.g
import timber.log.Timber

internal class ForYouFragmentOnViewCreatedClosure1x2(private val binding: FragmentForYouBinding) :
  g<ForYouFragmentViewModel.Greeting> {
  override fun accept(greeting: ForYouFragmentViewModel.Greeting) {
    Timber.d("ForYouFragment.viewModel.primaryMsgObservable: $greeting")
    // The greeting's string resource is formatted with the first name as its argument.
    binding.primaryStart.text = binding.root.context.getString(greeting.stringRes, greeting.firstName)
    // Both views always show the same text.
    binding.primaryEnd.text = binding.primaryStart.text
  }
}
