package com.ua.rensatix.loyalty.locker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.LeaveProgram
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentRemoveMeBinding
import com.ua.rensatix.loyalty.enrollment.viewmodel.RemoveMeFragmentViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Shows a dialog asking if the customer REALLY wants to leave the UA Rewards program
 */
class RemoveMeFragment: BottomSheetDialogFragment() {
    /**
     * Held only between onCreateView and onDestroyView, so the view tree is not kept alive after
     * the view is destroyed.
     */
    private var binding: FragmentRemoveMeBinding? = null
    private val removeMeViewModel: RemoveMeFragmentViewModel by viewModels()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRemoveMeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before disposing, so no callback reaches a dead view through this field.
        binding = null
        // Disposing here drops a pending unenroll result, so its success or error handler never
        // runs once the view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.yesLeaveUaRewards.setOnClickListener {
                // Each tap adds a new subscription; the button is disabled on subscribe so a
                // second tap cannot start another unenroll while one is pending.
                compositeDisposable.add(removeMeViewModel.unEnrollCustomerFromLoyalty()
                    .doOnSubscribe {
                        binding.yesLeaveUaRewards.isEnabled = false
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("RemoveMeFragment.removeMeViewModel.unEnrollResultObservable:")
                        AnalyticEvent.logEvent(LeaveProgram())
                        // Re-enabled only on success; on error the sheet is dismissed instead.
                        binding.yesLeaveUaRewards.isEnabled = true
                        dismiss()
                        // Navigation is looked up from this fragment's destination id, and the
                        // safe lookup may return null, so navigation is skipped then.
                        findSafeNavController(R.id.remove_me_fragment)?.navigate(
                            RemoveMeFragmentDirections.removeMeFragmentToMore()
                        )

                        // The activity may already be gone after dismiss, so the toast is shown
                        // only while one is attached.
                        activity?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.youve_been_unenrolled),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }, { err ->
                        Timber.e(err, "RemoveMeFragment.removeMeViewModel.unEnrollResultObservable:")
                        dismiss()
                        activity?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.please_try_again),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }))
            }
            binding.noStayEnrolled.setOnClickListener {
                dismiss()
            }
        }
    }
}
