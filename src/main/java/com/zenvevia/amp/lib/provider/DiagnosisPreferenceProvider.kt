/*
 * Keeps the diagnostics settings, a log flag and a diagnostics code, in a private preferences file
 * through the base provider's typed get and set.
 */
package com.zenvevia.amp.lib.provider

object DiagnosisPreferenceProvider : PreferenceProvider() {

  override val prefsName = "enableDiagnostics"

  override fun clear() {
    clear(enableLogsPref)
    clear(diagnosticsCodePref)
  }

  /**
   * Reads false until set or after clear.
   */
  var isEnableLogs
    get() = get(enableLogsPref)
    set(value) = set(enableLogsPref, value)

  /**
   * Reads empty when unset.
   */
  var diagnosticsCode
    get() = get(diagnosticsCodePref)
    set(value) = set(diagnosticsCodePref, value)

  private const val PREFS_ENABLE_LOGS = "enableLogs"
  private const val PREFS_DIAGNOSTICS_CODE = "diagnocticsCode"
  private const val PREFS_NAME = "enableDiagnostics"

  private val enableLogsPref = Preference.createBooleanPreference(PREFS_ENABLE_LOGS)
  private val diagnosticsCodePref = Preference.createStringPreference(PREFS_DIAGNOSTICS_CODE)
}
