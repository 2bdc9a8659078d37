package com.ua.rensatix.size

/**
 * A failed read of the user's size preferences, published on the repository's error stream.
 */
class SizePreferenceReposError(throwable: Throwable) : Throwable("SizePreferenceRepository", throwable)
