package com.ua.rensatix.returns

/**
 * Outcome of validating the return selection; ReasonNotChosen gives the position of the offending
 * row.
 */
sealed class ReturnItemState {
    object Valid : ReturnItemState()
    data class Validated(val returnCandidate: ReturnCandidate) : ReturnItemState()
    data class ReasonNotChosen(val position: Int) : ReturnItemState()
    object NothingSelected : ReturnItemState()
}
