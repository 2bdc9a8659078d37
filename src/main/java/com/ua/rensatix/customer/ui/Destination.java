package com.ua.rensatix.customer.ui;

/** Screen the user should be sent to. */
public enum Destination {
    /** The bag. */
    BAG,

    /** The order history. */
    ORDER_HISTORY,

    /** No preference. */
    NONE
}
