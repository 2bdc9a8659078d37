package com.ua.rensatix.augmented

import com.ua.rensatix.common.ui.BaseActivity

/**
 * Empty activity container for the AR on-boarding flow.
 */
class ArOnBoardingActivity : BaseActivity() {

}
