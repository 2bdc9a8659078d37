package com.ua.rensatix.common.ui

/**
 * Contract for the campaign opt-in screen; the presenter talks to its view only through this
 * interface.
 */
interface CampaignOptInContract {

    interface View
}
