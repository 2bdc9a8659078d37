/*
 * Sign-in card holder in the current bag list; with no SwipeGesture, SwipeController gives it no
 * swipe direction.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemSignInPromptBinding

class SignInPromptViewHolder(val binding: ItemSignInPromptBinding) :
    CurrentBagViewHolder(binding.root)
