package com.ua.rensatix.foryou.ui

import com.ua.rensatix.databinding.FragmentForYouBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ForYouFragmentOnViewCreatedClosure1x2(private val binding: FragmentForYouBinding) :
  Consumer<ForYouFragmentViewModel.Greeting> {
  override fun accept(greeting: ForYouFragmentViewModel.Greeting) {
    Timber.d("ForYouFragment.viewModel.primaryMsgObservable: $greeting")
    // The greeting's string resource is formatted with the first name as its argument.
    binding.primaryStart.text = binding.root.context.getString(greeting.stringRes, greeting.firstName)
    // Both views always show the same text.
    binding.primaryEnd.text = binding.primaryStart.text
  }
}
