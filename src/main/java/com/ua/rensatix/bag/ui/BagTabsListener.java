package com.ua.rensatix.bag.ui;

/**
 * Only one action is exposed: switching to the saved-items bag.
 */
public interface BagTabsListener {
    void goToSavedBag();
}
