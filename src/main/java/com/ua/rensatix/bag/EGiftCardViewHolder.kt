/*
 * Holds an e-gift card row's binding and carries only the LeftSwipeEnabled marker.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemEGiftCardBinding

class EGiftCardViewHolder(val binding: ItemEGiftCardBinding) :
    CurrentBagViewHolder(binding.root),
    SwipeGesture.LeftSwipeEnabled
