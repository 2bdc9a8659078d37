/*
 * Holder for a saved item's row in the saved list, keeping its binding.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemSavedBag2Binding

class SavedItemViewHolder(val binding: ItemSavedBag2Binding) : SavedItemBaseViewHolder(binding.root)
