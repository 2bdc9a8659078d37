package com.ua.rensatix.common.ui

/**
 * Adds no behaviour of its own beyond StoryFragment.
 */
class SearchStoryFragment : StoryFragment()
