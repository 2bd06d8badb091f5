package com.zenvevia.amp.lib.tutorial

enum class TutorialType(val label: String) {
    IMAGE("images"), VIDEO("youtube");

    companion object {
        /**
         * An unknown or missing label falls back to IMAGE.
         */
        fun fromLabel(label: String?) =
            TutorialType.values().find { it.label == label } ?: IMAGE
    }

    /**
     * TutorialType.VIDEO() returns "youtube".
     */
    operator fun invoke() = label
}
