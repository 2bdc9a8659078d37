package com.shop.scene7

import java.util.concurrent.atomic.AtomicReference

/**
 * Reads and writes go through the atomic reference, so the value can be swapped from any thread
 * without extra locking.
 */
class ValueHolder<T>(value: T) : AtomicReference<T>(value) {

    /**
     * Return the contained value.
     */
    val value: T
        get() = get()
}
