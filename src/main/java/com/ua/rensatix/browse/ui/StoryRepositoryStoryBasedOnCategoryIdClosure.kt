package com.ua.rensatix.browse.ui

import com.ua.velsania.model.grid.Grid
import com.ua.velsania.model.grid.Grids
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps a Grids response to its list of grids for later steps.
 */
internal object StoryRepositoryStoryBasedOnCategoryIdClosure : Function<Grids, List<Grid>> {
    override fun apply(gridsResult: Grids): List<Grid> =
        gridsResult.grids
}
