package com.ua.rensatix.loyalty.detail

import androidx.navigation.NavOptionsBuilder

import com.ua.rensatix.R

object ForYouHomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Pops entries above for_you_home, and that destination itself stays, since inclusive is
        // false.
        options.popUpTo(R.id.for_you_home, PopUpToNotInclusive)
        options.anim(SlideAnimation)
    }
}
