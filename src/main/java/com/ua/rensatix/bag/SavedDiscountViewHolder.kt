/*
 * Holder for a saved discounted item's row, keeping its inflated binding.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemDiscountSavedBinding

class SavedDiscountViewHolder(val binding: ItemDiscountSavedBinding) : SavedItemBaseViewHolder(binding.root)
