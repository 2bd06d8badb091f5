/*
 * Fills settings_text_row rows in a RecyclerView from a list of SFSettingItem name/value pairs.
 * onCreateViewHolder inflates a row, ViewHolder looks up its two TextViews once, and
 * onBindViewHolder fills them for each position.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvevia.amp.aeg_library.R

/**
 * Salesforce Style Settings adapter, responsible for setting Salesforce Setting items into the Salesforce Settings row -- settings_text_row view.
 *
 */
class SalesforceSettingsAdapter(private val items: List<SFSettingItem>) : RecyclerView.Adapter<SalesforceSettingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are applied.
        val rootView = LayoutInflater.from(viewGroup.context).inflate(R.layout.settings_text_row, viewGroup, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textViewName.text = items[position].getName()
        viewHolder.textViewValue.text = items[position].getValue()
    }

    /**
     * The row count comes straight from the list given at construction, since the adapter keeps no
     * other data.
     */
    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewName: TextView = view.findViewById(R.id.settings_row_name)
        val textViewValue: TextView = view.findViewById(R.id.settings_row_value)
    }

}
