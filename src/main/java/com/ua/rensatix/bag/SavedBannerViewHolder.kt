/*
 * Holder for a banner row of the saved items list, keeping its binding.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemBannerBinding

class SavedBannerViewHolder(val binding: ItemBannerBinding) : SavedItemBaseViewHolder(binding.root)
