package com.ua.rensatix.augmented.download

import com.ua.rensatix.common.ui.BaseActivity

/**
 * Empty activity container for asset downloads.
 */
class AssetDownloadActivity : BaseActivity()
