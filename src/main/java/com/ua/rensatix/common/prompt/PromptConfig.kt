package com.ua.rensatix.common.prompt

import com.ua.rensatix.misc.ui.PromptActivity

/**
 * A single prompt type: its gate and the activity that shows it.
 */
interface PromptConfig {

    /**
     * May write preferences as a side effect, so call it at most once per decision.
     */
    fun shouldDisplayPrompt(): Boolean

    val activityForPrompt: Class<out PromptActivity>

}
