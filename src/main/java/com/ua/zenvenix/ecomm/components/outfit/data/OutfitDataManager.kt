package com.ua.zenvenix.ecomm.components.outfit.data

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means one instance is shared by every injection site.
 */
@Singleton
class OutfitDataManager
@Inject
constructor()
