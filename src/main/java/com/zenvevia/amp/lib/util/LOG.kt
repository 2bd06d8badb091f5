/*
 * Wraps android.util.Log with one pair of methods per priority. One form takes an explicit tag;
 * the other derives the tag from the calling class by reading a fresh stack trace. Every call ends
 * in logIfNeeded, which prints only when isDebug is true. isDebug returns false, so nothing is
 * printed, but the tagless forms still build a stack trace first.
 */
package com.zenvevia.amp.lib.util

import android.os.Build
import android.util.Log
import java.util.regex.Pattern

object LOG {
    private const val MAX_TAG_LENGTH = 23
    /**
     * Frame 0 is callerTag and frame 1 is the overload that called it. The tagless overloads pass
     * level 1, so the first frame read is 3.
     */
    private const val CALL_STACK_INDEX = 2
    /**
     * Removes trailing "$digits" groups. Example: "com.a.Main$1$2" becomes "com.a.Main" and then
     * "Main". A named nested class such as "Outer$Inner" keeps its "$Inner".
     */
    private const val PATTERN = "(\\\$\\d+)+$"

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        e(callerTag(1), message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        logIfNeeded(Log.ERROR, tag, message, throwable)
    }

    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null) {
        d(callerTag(1), message, throwable)
    }

    fun d(tag: String, message: String, throwable: Throwable? = null) {
        logIfNeeded(Log.DEBUG, tag, message, throwable)
    }

    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null) {
        w(callerTag(1), message, throwable)
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        logIfNeeded(Log.WARN, tag, message, throwable)
    }

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null) {
        i(callerTag(1), message, throwable)
    }

    fun i(tag: String, message: String, throwable: Throwable? = null) {
        logIfNeeded(Log.INFO, tag, message, throwable)
    }

    @JvmOverloads
    fun v(message: String, throwable: Throwable? = null) {
        v(callerTag(1), message, throwable)
    }

    fun v(tag: String, message: String, throwable: Throwable? = null) {
        logIfNeeded(Log.VERBOSE, tag, message, throwable)
    }

    private fun logIfNeeded(priority: Int, tag: String, msg: String, tr: Throwable?) {
        if (isDebug()) {
            // For a null throwable, getStackTraceString gives an empty string, so the message ends
            // with a bare newline.
            Log.println(priority, tag, msg + "\n" + Log.getStackTraceString(tr))
        }
    }

    private fun callerTag(callStackLevel: Int = 0): String {
        var level = callStackLevel
        var tag: String?
        do {
            // A new trace is taken on each pass, and each pass reads one frame higher, since level
            // grows by one.
            val currentStackTrace = Throwable().stackTrace
            val index = level + CALL_STACK_INDEX
            //get canonical name for non-canonical classes (such as anonymous inner class)
            tag = currentStackTrace[index].className

            val matcher = Pattern.compile(PATTERN).matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            tag = tag!!.substring(tag.lastIndexOf('.') + 1)
            //adds additional info about originated call ex: (BatteryLowService.kt:26)
            val originatedLine = "(" + currentStackTrace[index].fileName + ":" + currentStackTrace[index].lineNumber + ")"
            //for example when should be printed as a part of Util
            level++
        } while (originatedLine.contains(("AnyExtensions")))
        //only in Android 7.0 restriction for length of tag was eliminated,
        //so before we should truncate tag
        if (tag!!.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Example: a 30-character class name keeps only its first 23 characters on those older
            // versions.
            tag = tag.substring(0, MAX_TAG_LENGTH)
        }
        return tag
    }

    private fun isDebug(): Boolean = false
}
