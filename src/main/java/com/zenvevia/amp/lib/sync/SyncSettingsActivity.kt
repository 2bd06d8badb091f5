/*
 * Settings screen that shows the last sync time and lets the user change launch sync, location
 * sharing and how many days of events to cache. Values are read from the "LaunchPrefs" shared
 * preferences. Every control writes into one shared editor, and the pending edits are persisted
 * only when onPause commits them. onCreate must create the preferences and editor before the setup
 * methods run, since each of them dereferences these with !!. The restore button asks for
 * confirmation, then deletes the database, returns result code 100 to the caller and closes the
 * screen.
 */
package com.zenvevia.amp.lib.sync

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.app.AlertDialog
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.base.AMPActivity
import com.zenvevia.amp.lib.databinding.ActivitySyncSettingBinding
import com.zenvevia.amp.lib.persistance.DatabaseManager
import com.zenvevia.amp.lib.util.LOG
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SyncSettingsActivity : AMPActivity() {
    private lateinit var binding: ActivitySyncSettingBinding
    private var sendLocationInitialSetting = false
    private var settings: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    @JvmField
    @Inject
    var loadingService: LoadingService? = null
    /**
     * Pattern gives month/day/year followed by 12-hour time and an AM/PM marker, localised to the
     * device default.
     */
    private val dateFormat : SimpleDateFormat = SimpleDateFormat("M/d/yyyy h:mm aa", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sync_setting)
        binding.scrollView.setBackgroundColor(Color.WHITE)
        settings = getSharedPreferences("LaunchPrefs", MODE_PRIVATE)
        // This editor is shared by all listeners. Its changes stay in memory until onPause commits
        // them.
        editor = settings!!.edit()
        setLastSync()
        setupSyncSwitch()
        setupLocationSwitch()
        setupEventSpinner()
        setupRestoreContentButton()
    }

    private fun setLastSync() {
        val lastSync = settings!!.getLong("LastSync", 0)
        // A stored value of 0, which is also the default, means no sync was recorded, so the label
        // keeps its layout text.
        if (lastSync != 0.toLong()) {
            binding.lastSync.text = getString(R.string.last_sync, dateFormat.format(Date(lastSync)))
        }
    }

    private fun setupSyncSwitch() {
        val switch = binding.syncLaunchSwitch
        // When the key is absent, launch sync defaults to on.
        switch.isChecked = settings!!.getBoolean("SyncLaunch", true)
        switch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                editor!!.putBoolean("SyncLaunch", true)
                LOG.d("sync launch")
            } else {
                editor!!.putBoolean("SyncLaunch", false)
                LOG.d("don't sync launch")
            }
        }
    }

    private fun setupLocationSwitch() {
        val locationSwitch = binding.shareLocationSwitch
        sendLocationInitialSetting = settings!!.getBoolean("SendLocationData", true)
        locationSwitch.isChecked = sendLocationInitialSetting
        locationSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                editor!!.putBoolean("SendLocationData", true)
            } else {
                editor!!.putBoolean("SendLocationData", false)
            }
        }
    }

    private fun setupEventSpinner() {
        val spinner = binding.eventSyncSpinner
        val adapter = SpinnerAdapter(this, R.array.event_sync_options, R.layout.cell_version)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        setSpinnerDefault(spinner, adapter)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View, position: Int, id: Long) {
                // The last two spinner entries are special options stored as -60 and -30. Every
                // other entry is parsed as a day count. For example, with five entries, position 4
                // stores -60, position 3 stores -30 and positions 0 to 2 store their parsed text.
                // toInt throws NumberFormatException if an entry is not numeric.
                if (position == parent.count - 1) {
                    editor!!.putInt("NumDaysToCache", -60)
                } else if (position == parent.count - 2) {
                    editor!!.putInt("NumDaysToCache", -30)
                } else {
                    val spinnerVal = parent.getItemAtPosition(position) as String
                    val numDays = spinnerVal.toInt()
                    editor!!.putInt("NumDaysToCache", numDays)
                }
                LOG.d("selected position:$position")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setSpinnerDefault(spinner: Spinner, adapter: SpinnerAdapter) {
        // The initial selection comes from the injected loading service, not from the stored
        // preference. If the service is null, the spinner keeps its first entry.
        val numDays = loadingService?.futureDays
        if (numDays != null) {
            when (numDays) {
                -60 -> spinner.setSelection(adapter.count - 1)
                -30 -> spinner.setSelection(adapter.count - 2)
                else -> spinner.setSelection(adapter.getPosition(loadingService!!.futureDays.toString()))
            }
        }
    }

    private fun setupRestoreContentButton() {
        binding.restoreContentButton.setOnClickListener { showResetAlert() }
    }

    private fun showResetAlert() {
        val alert = AlertDialog.Builder(this)
        alert.setTitle(R.string.restore_content_title)
        alert.setMessage(R.string.restore_content_message)
        // On confirm, the database is deleted, the caller is handed result code 100, and the
        // activity finishes.
        alert.setPositiveButton(R.string.continue_dialog) { _, _ ->
            deleteDatabase(DatabaseManager.getDBName())
            LOG.d("deleting database and starting loading activity, stting result")
            setResult(100)
            finish()
        }
        alert.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        alert.show()
    }

    override fun onPause() {
        super.onPause()
        // commit writes every edit made by the switches and spinner synchronously, and it does so
        // every time the screen pauses.
        editor!!.commit()
    }

    /**
     * Adapter over a string-array resource whose rows are inflated from the days_spinner layout.
     * The last two entries are shown verbatim, and the others are shown as pluralised day counts.
     */
    private inner class SpinnerAdapter(context: Context, stringArray: Int, textViewResourceId: Int) : ArrayAdapter<String>(context, textViewResourceId, resources.getStringArray(stringArray)) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Drop-down rows reuse the normal row view, tinted light grey.
            val v = getView(position, convertView, parent)
            v.setBackgroundColor(Color.rgb(239, 239, 239))
            return v
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val holder: TextHolder
            // Fresh rows are inflated and get a holder stored in the tag. Recycled rows reuse that
            // holder, which avoids repeated findViewById calls.
            if (view == null) {
                val li = LayoutInflater.from(LibraryApplication.context)
                view = li.inflate(R.layout.days_spinner, null)
                holder = TextHolder()
                holder.text = view.findViewById(R.id.name)
                view.tag = holder
            } else {
                holder = view.tag as TextHolder
            }
            if (position == count - 1 || position == count - 2) {
                holder.text!!.text = getItem(position)
            } else {
                // A numeric entry such as "7" is passed to the plural resource as both the
                // quantity and the format argument.
                val numDays = getItem(position)!!.toInt()
                holder.text!!.text = resources.getQuantityString(R.plurals.days_plural, numDays, numDays)
            }
            return view!!
        }

        /**
         * Caches the row's TextView for reuse when a row is recycled.
         */
        private inner class TextHolder {
            var text: TextView? = null
        }
    }
}
