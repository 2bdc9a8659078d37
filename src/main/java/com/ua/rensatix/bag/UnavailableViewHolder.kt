/*
 * A bag row for an unavailable item; SwipeController lets it swipe left only.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemUnavailableBinding

class UnavailableViewHolder(val binding: ItemUnavailableBinding) :
    CurrentBagViewHolder(binding.root),
    SwipeGesture.LeftSwipeEnabled
