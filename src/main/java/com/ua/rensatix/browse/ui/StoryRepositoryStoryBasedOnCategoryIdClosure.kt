package com.ua.rensatix.browse.ui

import com.ua.velsania.model.grid.Grid
import com.ua.velsania.model.grid.Grids
import k7.o_2

/**
 * Unwraps a Grids response to its list of grids for later steps.
 */
internal object StoryRepositoryStoryBasedOnCategoryIdClosure : o_2<Grids, List<Grid>> {
    override fun apply(gridsResult: Grids): List<Grid> =
        gridsResult.grids
}
