/*
 * Holds a banner row's binding for the bag list and carries no swipe marker.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemBannerBinding

class BannerViewHolder(val binding: ItemBannerBinding) :
    CurrentBagViewHolder(binding.root)
