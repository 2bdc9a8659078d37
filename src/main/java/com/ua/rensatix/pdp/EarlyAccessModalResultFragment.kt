package com.ua.rensatix.pdp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.navigateToDestinationWithId
import com.ua.rensatix.databinding.FragmentEarlyAccessResultBinding
import com.ua.rensatix.pdp.viewmodel.EarlyAccessModalViewModel

class EarlyAccessModalResultFragment : BottomSheetDialogFragment() {
  /**
   * The view model is scoped to the loyalty_signup graph, so this fragment reads the state left by
   * the earlier screens of that flow.
   */
  private val viewModel: EarlyAccessModalViewModel by navGraphViewModels(R.id.loyalty_signup)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    (dialog as? BottomSheetDialog)?.run {
      behavior.apply {
        // The peek height is the screen height minus the top margin, so the sheet opens almost
        // fully expanded. For example, 2000 px minus a 100 px margin gives 1900 px.
        val screenHeight = context!!.resources.displayMetrics.heightPixels
        val statusBarHeight =
          context!!.resources.getDimension(R.dimen.account_top_margin).toInt()
        peekHeight = screenHeight - statusBarHeight
      }
    }
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentEarlyAccessResultBinding.inflate(inflater, container, false).apply {
      // The loading image shows as a thumbnail until the success image arrives. A null model falls
      // back to the blue logo, and a failed load shows the red one.
      Glide.with(root.context)
        .load(viewModel.successImage)
        .fallback(R.drawable.ua_logo_blue)
        .thumbnail(Glide.with(root.context).load(viewModel.successLoadingImage))
        .placeholder(R.drawable.ua_logo_placeholder)
        .error(R.drawable.ua_logo_red)
        .into(image)

      done.setOnClickListener {
        // Popping inclusively closes the whole loyalty_signup flow, not just this sheet.
        findSafeNavController(R.id.early_access_modal_result)?.popBackStack(R.id.loyalty_signup, true)
      }
      goToRewardLocker.setOnClickListener {
        findSafeNavController(R.id.early_access_modal_result)?.run {
          // The flow is popped before moving to the a_more tab, so back from the rewards locker
          // does not reopen the modal.
          popBackStack(R.id.loyalty_signup, true)
          navigateToDestinationWithId(R.id.a_more).navigate(R.id.rewards_locker)
        }
      }
    }
    return binding.root
  }
}
