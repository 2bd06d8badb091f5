package com.zenvevia.amp.lib.nav

/**
 * Navigational units (Activities or Fragments) may implement this if they have a native navigation
 * stack, and choose to consume back events even when they have nothing more to navigate back to.
 */
interface BackNavigationInterceptor {
    /**
     * Toggles whether back events are consumed even when nothing remains to pop.
     */
    fun enableNavigationInterception(enabled: Boolean)
}
