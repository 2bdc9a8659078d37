package com.ua.rensatix.augmented.ui

import com.ua.rensatix.common.ui.BaseActivity

/**
 * Thin activity shell for the AR experience.
 */
class ShopArExperienceActivity : BaseActivity()
