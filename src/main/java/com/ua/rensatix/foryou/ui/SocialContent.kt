package com.ua.rensatix.foryou.ui

/**
 * Represents a click event for social content within the context of managing user interactions.
 *
 * This object is used to indicate and handle user interactions with social content
 * in the implementation of the [ContentClickEvent] interface.
 *
 * Use cases include capturing and processing specific content-related user actions.
 *
 * @see ContentClickEvent
 */

data object SocialContent : ContentClickEvent
