package com.ua.zenvenix.content.ui

/**
 * A marker type with no members, used only as a type.
 */
interface ForYouHelper
