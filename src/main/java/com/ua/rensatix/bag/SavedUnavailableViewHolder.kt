/*
 * Holder for an unavailable saved item's row; it declares no swipe gesture.
 */
package com.ua.rensatix.bag

import com.ua.rensatix.databinding.ItemUnavailableBinding

class SavedUnavailableViewHolder(val binding: ItemUnavailableBinding) : SavedItemBaseViewHolder(binding.root)
