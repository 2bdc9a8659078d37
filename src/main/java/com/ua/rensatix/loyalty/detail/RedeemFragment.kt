/*
 * Shows the confirmation after a redemption from four navigation arguments: a header image,
 * instructions, a title and a sweepstakes flag. Sweepstakes rewards keep the layout's own texts
 * and success image. Other rewards get inbox-check texts, and the success image is hidden.
 */
package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.bumptech.glide.Glide
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentRedeemBinding

/**
 * Fragment for showing the redemption confirmation post-redemption for a previously "purchased" reward.
 */
public class RedeemFragment : Fragment(R.layout.fragment_redeem) {
  private val args: RedeemFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(FragmentRedeemBinding.bind(view)) {
      Glide
        .with(view.context)
        .load(args.imageUrl)
        .fallback(R.drawable.ua_logo_blue)
        .placeholder(R.drawable.ua_logo_placeholder)
        .error(R.drawable.ua_logo_red)
        .into(headerImage)

      if (!args.isSweepstakes) {
        redeemed.text = view.context.getString(R.string.almost_to_the_finish)
        // The reward title fills the format argument of go_check_your_inbox.
        redeemEmailText.text = view.context.getString(R.string.go_check_your_inbox, args.title)
        continueShopping.text = view.context.getString(R.string.see_new_arrivals)
        sweepstakesSuccessImage.visibility = View.GONE
      }
      redeemDescription.text = args.instructions
      continueShopping.setOnClickListener {
        // When no controller is found the call is skipped, and the click does nothing.
        findSafeNavController(R.id.redeem_fragment)?.navigate(
          NavGraphDirections.toBrowse(),
          navOptions {
            // Pops the back stack down to a_more but keeps it, so a_more sits directly beneath the
            // browse screen.
            popUpTo(R.id.a_more) { inclusive = false }
            anim {
              enter = R.anim.enter_from_left
              exit = R.anim.leave_right
            }
          })
      }
    }
  }
}
