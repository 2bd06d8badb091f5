/*
 * Holds a shared top-level constant for code in this package.
 */
package com.zenvevia.amp.lib

const val EMPTY_STRING = ""
