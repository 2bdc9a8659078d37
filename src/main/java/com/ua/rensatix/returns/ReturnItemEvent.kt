package com.ua.rensatix.returns

/**
 * Events raised by a row of the return list, tied to that row's adapter position.
 */
interface ReturnItemEvent {
    val position: Int
}
