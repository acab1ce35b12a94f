package app.scroll

import android.os.Parcel
import android.os.Parcelable

/**
 * Stands for the view at [index] of a scrolling list; two items at the same index are equal. It is
 * Parcelable because lazy lists keep their items' state under these keys in a Bundle.
 */
data class ScrollItem(val index: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScrollItem> {
            override fun createFromParcel(source: Parcel): ScrollItem = ScrollItem(source.readInt())
            override fun newArray(size: Int): Array<ScrollItem?> = arrayOfNulls(size)
        }
    }
}
