package com.ua.rensatix.returns

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ReturnReasonSelectionViewed
import com.ua.rensatix.databinding.FragmentReturnReasonDialogBinding
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReturnReasonSelectionFragment : BottomSheetDialogFragment() {

  private val viewModel: ReturnReasonSelectionViewModel by viewModels {
    // Without a "CHOOSE_REASON" argument the view model starts from a placeholder with id -1 and
    // the "please choose" prompt.
    ReturnReasonSelectionViewModel.Factory(arguments?.getParcelable("CHOOSE_REASON") ?: ChooseReason(-1, R.string.please_choose_return))
  }

  private var returnItemsFragmentViewModel: ReturnItemsFragmentViewModel? = null

  private val compositeDisposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
  }

  /**
   * Peek height is the screen height minus the top margin, so the sheet opens nearly full height;
   * a dialog that is not a BottomSheetDialog keeps its default.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
    (it as? BottomSheetDialog)?.behavior?.peekHeight =
        it.context.resources.displayMetrics.heightPixels - it.context.resources.getDimension(R.dimen.account_top_margin).toInt()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_return_reason_dialog, container, false)

  override fun onDestroy() {
    // Subscriptions are disposed only here, so ones added in onViewCreated outlive a destroyed
    // view until the fragment itself is destroyed.
    compositeDisposable.clear()
    super.onDestroy()
  }

  override fun onDismiss(dialog: DialogInterface) {
    Timber.i("ReturnReasonSelectionFragment.onDismiss:")
    // Hides any open keyboard, for example from the feedback field, before the sheet closes.
    activity?.let { activity ->
      activity.currentFocus?.let { view ->
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
      }
    }
    super.onDismiss(dialog)
  }

  override fun onResume() {
    super.onResume()
    AnalyticEvent.logEvent(ReturnReasonSelectionViewed())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Resolved from the parent fragment's scope so the chosen reason reaches the parent screen;
    // with no parent it stays null and save does nothing.
    returnItemsFragmentViewModel =
        parentFragment?.let { parent ->
          ViewModelProvider(parent).get(ReturnItemsFragmentViewModel::class.java)
        }
    FragmentReturnReasonDialogBinding.bind(view).apply {
      val adapter = ReturnReasonSelectionAdapter(viewModel.valuesObservable)
      compositeDisposable.add(adapter.clickObservable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              {
                Timber.i("ReturnReasonSelectionFragment.clickObservable:$it")
                viewModel.setReasonSelection(it)
              },
              {
                Timber.e(it, "ReturnReasonSelectionFragment.clickObservable:")
              },
          ))
      reasonSelections.adapter = adapter
      compositeDisposable.add(viewModel.viewStateObservable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              {
                Timber.i("ReturnReasonSelectionFragment.viewStateObservable:$it")
                selectionMadeGroup.visibility = if (it) View.VISIBLE else View.GONE
                val currentSelection = viewModel.getCurrentSelection()
                currentSelection?.let {
                  selectionIndicator.setText(it)
                }
                // Save stays disabled until a reason has been chosen.
                save.isEnabled = currentSelection != null
                // The reason list and the chosen-reason group are shown alternately, never both.
                reasonSelections.visibility = if (selectionMadeGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
              },
              {
                Timber.e(it, "ReturnReasonSelectionFragment.viewStateObservable:")
              },
          ))
      feedbackContent.setText(viewModel.feedbackReason())
      save.setOnClickListener {
        Timber.i("ReturnReasonSelectionFragment.save.clicked")
        // Blank feedback is sent as null rather than an empty or whitespace string.
        val extra = feedbackContent.text.toString().let { content ->
          if (content.isBlank()) null else content
        }
        viewModel.saveReason(extra)?.let { returnReason ->
          Timber.i("ReturnReasonSelectionFragment.viewModel.currentSelection:$returnReason")
          // The sheet is dismissed only after the parent view model takes the reason; with no
          // parent view model it stays open.
          returnItemsFragmentViewModel?.let {
            it.setReason(returnReason)
            dismiss()
          }
        }
      }
      cancel.setOnClickListener {
        Timber.i("ReturnReasonSelectionFragment.cancel.clicked:")
        dismiss()
      }
      selectionMade.setOnClickListener {
        Timber.i("ReturnReasonSelectionFragment.selectionMade:clicked")
        viewModel.showSelections()
      }
    }
  }

  companion object {

    fun getInstance(
        chooseReason: ChooseReason
    ) = ReturnReasonSelectionFragment().apply {
      arguments = Bundle().apply {
        putParcelable("CHOOSE_REASON", chooseReason)
      }
    }
  }
}
