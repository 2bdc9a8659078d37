/*
 * Holds an item row's binding for the current bag list and carries the LeftRightSwipeEnabled
 * marker.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemBagBinding

class BagItemViewHolder(val binding: ItemBagBinding) :
    CurrentBagViewHolder(binding.root),
    SwipeGesture.LeftRightSwipeEnabled
