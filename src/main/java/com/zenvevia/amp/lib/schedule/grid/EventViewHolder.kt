/*
 * Binds one schedule Event to a grid cell, colouring the cell from per-root settings and sizing
 * the cell's icon. The constructor makes the icon a cellHeight square once. onBind runs for each
 * event: it reads colours through SettingsManager and ColorService, and calls calculateDistance to
 * get the event's pixel width. That width decides whether Glide loads the event image.
 */
package com.zenvevia.amp.lib.schedule.grid

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.schedule.Event
import com.zenvevia.amp.lib.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class EventViewHolder(
        val view: View,
        private val rootId: Int,
        private val backgroundColor: Int,
        private val cellHeight: Int,
        private val minWidth: Int,
        private val hourWidth: Int
) {
    private val mainLayout: RelativeLayout by lazy { view.findViewById<RelativeLayout>(R.id.artist_view_main_layout) }
    private val artistNameTV: TextView by lazy { view.findViewById<TextView>(R.id.artist_name) }
    private val timeStringTV: TextView by lazy { view.findViewById<TextView>(R.id.time_string) }
    private val ivIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.ivIcon) }
    private val endBorder: View by lazy { view.findViewById<View>(R.id.endBorder) }

    /**
     * This first access to ivIcon triggers its lazy lookup, so the square sizing happens when the
     * holder is constructed rather than on each bind.
     */
    init {
        val layoutParams = ivIcon.layoutParams
        layoutParams.height = cellHeight
        layoutParams.width = cellHeight
        ivIcon.layoutParams = layoutParams
        ivIcon.requestLayout()
    }

    fun onBind(item: Event) {
        // Colours are re-read on every bind. The given string is the fallback when this root has
        // no such setting.
        val cellBackgroundColorInt = ColorService.getColorInt(SettingsManager.getStringSetting(rootId, "ChildrenCellBackgroundColor", "255,255,255,1.0"))
        mainLayout.setBackgroundColor(cellBackgroundColorInt)
        val textColorInt = ColorService.getColorInt(
                SettingsManager.getStringSetting(rootId, "ChildrenCellTextColor", "0,0,0,1.0"))
        val duration = calculateDistance(item.startDate.time, item.endDate.time)
        val imageUrl = item.imageUrl
        // The icon needs a real URL and a cell wider than the minimum width plus one square icon.
        // For example, with minWidth 40 and cellHeight 30 the width must exceed 70.
        val showImageView = (!Utils.isNullOrEmpty(imageUrl) && !imageUrl.contains("spacer.gif") && duration > minWidth + cellHeight)

        if (showImageView) {
            Glide.with(view.context)
                    .load(item.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.action_about)
                    .listener(object : RequestListener<Drawable> {
                        // Returning true tells Glide the listener handled the result, so the
                        // drawable is set here by hand and the view redrawn.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            ivIcon.setImageDrawable(resource)
                            view.invalidate()
                            return true
                        }

                        // Returning true stops Glide from passing the failure on to the target.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return true
                        }
                    })
                    .into(ivIcon)
            ivIcon.visibility = View.VISIBLE
        } else {
            ivIcon.visibility = View.GONE
        }

        artistNameTV.setTextColor(textColorInt)
        timeStringTV.setTextColor(textColorInt)
        artistNameTV.text = item.name
        timeStringTV.text = item.startTimeString + "-" + item.endTimeString
        endBorder.setBackgroundColor(backgroundColor)
    }

    /**
     * Converts the millisecond span to hours, scales it by hourWidth, truncates it and never
     * returns less than minWidth. For example, 5,400,000 ms is 1.5 h, which gives 300 with
     * hourWidth 200. With hourWidth 60, 30 minutes gives 30, which is clamped to a minWidth of 40.
     */
    private fun calculateDistance(start: Long, end: Long): Int {
        val duration = end - start
        val hours = duration / 3600000f
        var calculation = (hours * hourWidth).toInt()

        if (calculation < minWidth) {
            calculation = minWidth
        }
        return calculation
    }
}
