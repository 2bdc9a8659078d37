package com.ua.rensatix

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation directions for the global story action; only the companion factory can create them.
 */
class GlobalStoryDirections private constructor() {
  private data class ActionGlobalStoryScreen(
    val storyId: String,
    val fromForYouFeed: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_story_screen

    /**
     * Keys "storyId" and "fromForYouFeed" must match the story destination's argument names.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("storyId", this@ActionGlobalStoryScreen.storyId)
      putBoolean("fromForYouFeed", this@ActionGlobalStoryScreen.fromForYouFeed)
    }
  }

  companion object {
    fun actionGlobalStoryScreen(storyId: String, fromForYouFeed: Boolean): NavDirections =
        ActionGlobalStoryScreen(storyId, fromForYouFeed)
  }
}
