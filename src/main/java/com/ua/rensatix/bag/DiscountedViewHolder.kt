/*
 * Holds a discount row's binding and carries the LeftRightSwipeEnabled marker, as bag item rows
 * do.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemDiscountBinding

class DiscountedViewHolder(val binding: ItemDiscountBinding) :
    CurrentBagViewHolder(binding.root),
    SwipeGesture.LeftRightSwipeEnabled
