package com.ua.rensatix.misc.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ua.rensatix.R
import com.ua.rensatix.databinding.EmptyCartContentViewBinding

/**
 * Shows an icon, title and message for an empty bag or saved-items screen, with an optional sign
 * up / sign in prompt and a start shopping button.
 */
class EmptyCartContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: EmptyCartContentViewBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The binding is inflated without a parent, so its root gets layout params only when
        // addView attaches it below.
        binding = EmptyCartContentViewBinding.inflate(layoutInflater)

        addView(binding.root)
        // This must follow addView: before attachment the root has no layout params to set a
        // height on.
        binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Convenience method for setting the data for the various components of this view.
     *
     * @param screen                         The type of screen that this view will be displayed on and respond to.
     * @param showSignUpSignInPrompt         Whether or not to show the sign up / sign in prompt.
     * @param onClickListener                The click listener for when to start the shopping flow.
     * @param signUpSignInClickListener      The click listener for when to start the sign up / sign in process.
     */
    fun setData(
        screen: EmptyContentViewType = CurrentBag,
        showSignUpSignInPrompt: Boolean = false,
        onClickListener: OnClickListener?,
        signUpSignInClickListener: OnClickListener?
    ) {
        with(binding) {
            // This runs before the screen branch, so every call resets the prompt's visibility and
            // the icon margin from the argument.
            showSignUpSignInPrompt(showSignUpSignInPrompt)
            cartSignupSignin.root.setOnClickListener(signUpSignInClickListener)
            emptyContentStartShopping.setOnClickListener(onClickListener)

            // Only CurrentBag and SavedItems are handled; any other EmptyContentViewType leaves
            // the icon and texts as they were.
            when (screen) {
                CurrentBag -> {
                    emptyContentIcon
                        .setImageResource(R.drawable.empty_cart_bag_icon)
                    emptyContentTitle.setText(R.string.cart_empty)
                    emptyContentMessage
                        .setText(R.string.cart_empty_message)
                }
                SavedItems -> {
                    emptyContentIcon
                        .setImageResource(R.drawable.empty_cart_heart_icon)
                    emptyContentTitle.setText(R.string.no_saved_items)
                    emptyContentMessage
                        .setText(R.string.no_saved_items_message)
                }
            }
        }
    }

    /**
     * Sets the top, bottom, left and right padding of the root view of the layout
     *
     * @param left   The desired left padding
     * @param top    The desired top padding
     * @param right  The desired right padding
     * @param bottom The desired bottom padding
     */
    fun setRootViewPadding(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        // Each call replaces all four paddings, and omitted sides fall back to zero.
        binding.emptyCartRootView.setPadding(left, top, right, bottom)
    }

    /**
     * Shows or hides the sign up / sign in prompt for the cart/saved items empty state
     * and adjusts the icon's top margin accordingly.
     *
     * @param showSignUpSignInPrompt Should the sign up / sign in prompt be shown?
     */
    fun showSignUpSignInPrompt(showSignUpSignInPrompt: Boolean) {
        with(binding) {
            cartSignupSignin.root.isVisible = showSignUpSignInPrompt
            // The cast assumes the icon's parent supplies margin-capable layout params; other
            // params make it throw ClassCastException.
            val layoutParams = emptyContentIcon.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = if (showSignUpSignInPrompt) {
                resources.getDimensionPixelOffset(R.dimen.standard_32)
            } else {
                resources.getDimensionPixelOffset(R.dimen.standard_64)
            }
            // Assigning the params back makes the view request a new layout so the changed margin
            // takes effect.
            emptyContentIcon.layoutParams = layoutParams
        }
    }

    /**
     * Shows or hides the start shopping button.
     *
     * @param show Signifies whether we should show the start shopping button or not.
     */
    fun showStartShoppingButton(show: Boolean) {
        with(binding) {
            emptyContentStartShopping.visibility = if (show) View.VISIBLE else View.GONE
            // Only the bottom is passed, so any left, top or right padding set earlier through
            // setRootViewPadding is reset to zero.
            setRootViewPadding(
                bottom = if (show) resources.getDimensionPixelOffset(R.dimen.padding_16)
                else 0
            )
        }
    }

    /**
     * The objects below are the only screen types this view recognises in setData.
     */
    interface EmptyContentViewType
    object CurrentBag : EmptyContentViewType
    object SavedItems : EmptyContentViewType
}
