package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.JoinWaitList
import com.ua.rensatix.common.util.dismissKeyboard
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentJoinWaitListBinding
import com.ua.rensatix.loyalty.enrollment.viewmodel.JoinWaitListViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class JoinWaitListFragment : Fragment(R.layout.fragment_join_wait_list) {

    private val args: JoinWaitListFragmentArgs by navArgs()

    internal val joinWaitListViewModel: JoinWaitListViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentJoinWaitListBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        val joinEmail = joinWaitListViewModel.getUserEmailId()
        binding.emailWaitlist.setText(joinEmail)

        // The button starts disabled unless the prefilled email already passes validation; both
        // submit paths depend on this flag.
        binding.joinWaitlistButton.isEnabled = joinWaitListViewModel.isValidEmailId(joinEmail)

        binding.emailWaitlist.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done action submits only when the button would, so an invalid email
                // is never sent; returning false lets the default IME handling run.
                if (binding.joinWaitlistButton.isEnabled) {
                    activity?.dismissKeyboard()
                    binding.loadingIndicator.visible(true)
                    // Reads the field at submit time rather than joinEmail, so user edits are sent
                    // along with the postal code from the navigation arguments.
                    joinWaitListViewModel.joinWaitList(binding.emailWaitlist.text.toString(), args.postalCode)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        binding.emailWaitlist.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableEmail: Editable?) {
                // Every edit, including the initial setText, re-evaluates validity so the button
                // state tracks the field.
                binding.joinWaitlistButton.isEnabled = joinWaitListViewModel.isValidEmailId(editableEmail.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.noThanksButton.setOnClickListener {
            findSafeNavController(R.id.join_wait_list_fragment)?.navigate(
                R.id.for_you,
                null,
                navOptions {
                    // Pops back to for_you_home without the inclusive flag, so that destination
                    // stays and this screen leaves the back stack.
                    popUpTo(R.id.for_you_home)
                }
            )
        }

        binding.joinWaitlistButton.setOnClickListener {
            binding.loadingIndicator.visible(true)
            joinWaitListViewModel.joinWaitList(binding.emailWaitlist.text.toString(), args.postalCode)
        }

        // Results arrive on the scheduler from observeOn; the subscription is stored in
        // compositeDisposable.
        val d = joinWaitListViewModel.joinWaitListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.d("JoinWaitListFragment.joinWaitListObservable:") }
            .subscribe(
                {
                    Timber.d("JoinWaitListFragment.joinWaitListObservable: $it")
                    binding.loadingIndicator.visible(false)
                    // False means the request completed without joining: hide the spinner and show
                    // a retry toast instead of navigating.
                    if (it) {
                        AnalyticEvent.logEvent(JoinWaitList())
                        findSafeNavController(R.id.join_wait_list_fragment)
                            ?.navigate(JoinWaitListFragmentDirections.joinWaitListFragmentToThankYouFragment())
                    } else {
                        Toast.makeText(
                            binding.root.context, binding.root.context.getString(R.string.please_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                {
                    // A stream error hides the loading indicator and shows the same toast.
                    Timber.e(it, "JoinWaitListFragment.joinWaitListObservable:")
                    binding.loadingIndicator.visible(false)
                    Toast.makeText(
                        binding.root.context, binding.root.context.getString(R.string.please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        compositeDisposable.add(d)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
