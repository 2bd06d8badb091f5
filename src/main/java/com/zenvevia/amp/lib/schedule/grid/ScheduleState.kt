/*
 * Saved-state parcel that keeps the grid's scroll offsets and background height so the view can
 * restore them. The fields follow the superclass state in the order listY, listX,
 * backgroundHeight. The private constructor must read them back in that same order, or the values
 * would land in the wrong fields.
 */
package com.zenvevia.amp.lib.schedule.grid

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * This class holds all the information needed to restore the state of the event grid view
 */
class ScheduleState : View.BaseSavedState {

    var listX: Int = 0
    var listY: Int = 0
    var backgroundHeight: Int = 0

    private constructor(parcel: Parcel) : super(parcel) {
        this.listY = parcel.readInt()
        this.listX = parcel.readInt()
        this.backgroundHeight = parcel.readInt()
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(this.listY)
        out.writeInt(this.listX)
        out.writeInt(this.backgroundHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild the state from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleState> {
        override fun createFromParcel(parcel: Parcel): ScheduleState {
            return ScheduleState(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleState?> {
            return arrayOfNulls(size)
        }
    }
}
