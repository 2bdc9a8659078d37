package com.ua.rensatix.loyalty.detail

import androidx.navigation.AnimBuilder

import com.ua.rensatix.R

object SlideAnimation : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        // Only enter and exit are set; pop animations stay unset.
        anim.enter = R.anim.enter_from_right
        anim.exit = R.anim.leave_left
    }
}
