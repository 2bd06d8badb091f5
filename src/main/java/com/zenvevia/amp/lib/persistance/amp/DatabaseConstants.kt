package com.zenvevia.amp.lib.persistance.amp

/**
 * Schema version of the main (content) database; AmpDatabase_Impl opens the same version.
 */
object DatabaseConstants {
    const val AMP_DB_VERSION = 37
}
