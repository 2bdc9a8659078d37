package com.ua.rensatix.size

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import com.ua.rensatix.product.ui.ShopSizeChartActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class SizePreferenceSelectionFragment : BottomSheetDialogFragment() {

    private val compositeSubscription = CompositeDisposable()
    private var viewModel: SizePreferenceSelectionViewModel? = null
    private var preferenceSelections: RecyclerView? = null
    private val sizePreferenceSelectionFragmentArgs by navArgs<SizePreferenceSelectionFragmentArgs>()
    var loadingIndicator: LoadingIndicatorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.run {
            // Peek height is the screen height minus the top margin, so the sheet opens almost
            // fully expanded, e.g. 2000px screen with a 100px margin peeks at 1900px.
            behavior.peekHeight =
                context.resources.displayMetrics.heightPixels - context.resources.getDimension(
                    R.dimen.account_top_margin
                )
                    .toInt()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_size_preference_selection, container, false)
    }

    override fun onDestroy() {
        // Disposed in onDestroy rather than onDestroyView, so subscriptions made in onViewCreated
        // live until the fragment itself goes away.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removing the adapter detaches it from the list, which disposes its subscription to the
        // view model; onViewCreated builds a new adapter when the view comes back.
        preferenceSelections?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatButton>(R.id.clear)?.setOnClickListener {
            viewModel?.clearSelection()
        }
        view.findViewById<AppCompatButton>(R.id.save)?.setOnClickListener {
            // Saving completes or fails; either way the loading indicator is shown while it runs
            // and the sheet is dismissed afterwards.
            viewModel?.saveSelection()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    loadingIndicator?.visible()
                }
                ?.doFinally {
                    // close the sheet once saving ends, whether it succeeded or failed
                    dismiss()
                }
                ?.subscribe(
                    {
                        Timber.d("SizePreferenceSelectionFragment.viewModel.saveSelection")
                        loadingIndicator?.visible(false)
                    },
                    { throwable ->
                        Timber.e(
                            throwable,
                            "SizePreferenceSelectionFragment.viewModel.saveSelection",
                        )
                        loadingIndicator?.visible(false)
                    }
                )?.let {
                    // Held in the composite so a save still running when the fragment is destroyed
                    // is disposed in onDestroy.
                    compositeSubscription.add(it)
                }
        }
        // Looked up after the click listeners are set; that works only because the listeners read
        // this field when clicked, not when they are set.
        loadingIndicator = view.findViewById(R.id.loading_indicator)
        view.findViewById<AppCompatTextView>(R.id.selection_title)
            .setText(sizePreferenceSelectionFragmentArgs.title)
        view.findViewById<AppCompatButton>(R.id.size_chart)?.setOnClickListener {
            // Without size chart data a toast is shown instead of opening the chart screen.
            viewModel?.sizeChartDTO?.let { sizeChartDTO ->
                startActivity(Intent(it.context, ShopSizeChartActivity::class.java).apply {
                    putExtra("size_chart", sizeChartDTO)
                    putExtra(
                        "product_has_extended_sizes",
                        viewModel?.doesExtendedSizesExist()
                    )
                })
            } ?: run {
                val alert: Toast = Toast.makeText(
                    it.context,
                    R.string.size_prefs_settings_size_chart_unavailable,
                    Toast.LENGTH_LONG,
                )
                alert.show()
            }
        }
        preferenceSelections = view.findViewById(R.id.preference_selections)
        // The factory passes the navigation argument's size type data in; the provider returns the
        // same view model for this fragment across recreation.
        val vm = ViewModelProvider(
            this,
            SizePreferenceSelectionViewModelFactory(
                sizePreferenceSelectionFragmentArgs.sizeTypeData
            )
        )
            .get(SizePreferenceSelectionViewModel::class.java)
        Timber.d("SizePreferenceSelectionFragment.adapterAssigned")

        // Item clicks from the adapter are forwarded to the view model on the main thread; errors
        // are only logged.
        preferenceSelections?.adapter =
            SizePreferenceSelectionAdapter(vm.sizeOptionSelectionListObservable)
                .also {
                    compositeSubscription.add(
                        it.itemClickedObservable.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { sizeOptionSelection ->
                                    Timber.d(
                                        "SizePreferenceSelectionFragment.SizePreferenceSelectionAdapter.itemClickedObservable$sizeOptionSelection"
                                    )
                                    viewModel?.selectionMade(sizeOptionSelection)
                                },
                                { e ->
                                    Timber.e(
                                        e,
                                        "SizePreferenceSelectionFragment.SizePreferenceSelectionAdapter.itemClickedObservable"
                                    )
                                },
                            )
                    )
                }

        // The view model is assigned last, so clicks on clear, save or size chart before this
        // point are ignored through the null-safe calls.
        viewModel = vm
    }
}
