package com.ua.rensatix.bag

import com.ua.rensatix.databinding.BopisFooterBinding

/**
 * Holds the footer layout. It binds no data because the footer entry carries none.
 */
class BopisViewHolder(binding: BopisFooterBinding) :
    CurrentBagViewHolder(binding.root)
