package com.zenvevia.amp.lib.nav

/**
 * Specifies how to treat the tree specified in the original target path of a link.
 */
enum class AMPLinkBehavior private constructor(private val key: String) {
    NAV_HISTORY("NavHistory"),

    TREE_REDIRECT("TreeRedirect");

    /**
     * Returns the key rather than the enum name, so toString output parses back through
     * parseString.
     */
    override fun toString(): String {
        return key
    }

    companion object {
        /**
         * @param string the string to decode into an AMPLinkBehavior enum entry
         * @return The parsed enum entry or [.NAV_HISTORY] if the string can't be parsed
         */
        @JvmStatic
        fun parseString(string: String?): AMPLinkBehavior {
            for (ampLinkBehavior in values()) {
                // Matching ignores case, so "treeredirect" parses to TREE_REDIRECT; a null or
                // unknown string falls through to the NAV_HISTORY default.
                if (ampLinkBehavior.key.equals(string, ignoreCase = true)) {
                    return ampLinkBehavior
                }
            }
            //if no entry matches, default to NAV_HISTORY behavior
            return NAV_HISTORY
        }
    }
}
