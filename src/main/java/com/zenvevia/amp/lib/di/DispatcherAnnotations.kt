/*
 * Groups three string constants naming the io, main and default dispatchers.
 */
package com.zenvevia.amp.lib.di

object DispatcherAnnotations {
    const val IO_DISPATCHER = "io"
    const val MAIN_DISPATCHER = "main"
    const val DEFAULT_DISPATCHER = "default"
}
