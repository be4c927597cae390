/*
 * Holds one alarm's id, trigger time, label, snooze text, per-day flags and enabled state, and
 * passes them between components as a Parcelable. Day flags live in a SparseBooleanArray keyed 1
 * to 7. The main constructor seeds all seven as false and then marks the given days, while the
 * parcel constructor replaces that seeded array with the one read back. writeToParcel and the
 * private parcel constructor must keep the same field order: id, time, label, snooze, days,
 * enabled.
 */
package com.example.voiceclockkhasologix.models

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseBooleanArray

class Alarm : Parcelable {
    var alarmId: Long
    var snooze: String? = null
    var time: Long
    var label: String? = null
    /**
     * Becomes null only when a parcel carried a null array, and every day method dereferences it
     * with !!.
     */
    var allDays: SparseBooleanArray?
        private set
    var enabled: Boolean
        /**
         * returns true if the alarm is enabled
         */
        get() = field

    constructor(
        alarmId: Long,
        time: Long,
        label: String?,
        snooze: String?,
        enabledDays: IntArray
    ) {
        this.alarmId = alarmId
        this.time = time
        this.label = label
        this.snooze = snooze
        // The argument 7 is only an initial capacity hint.
        allDays = SparseBooleanArray(7)
        enabled = false
        for (i in 1..7) {

            allDays!!.put(i, false)
        }
        // append on a key already present overwrites it. So enabledDays of [2, 5] flips those two
        // keys to true and leaves the other five false.
        for (enabledDay in enabledDays) {
            allDays!!.append(enabledDay, true)
        }
    }

    /**
     * A new alarm defaults to the current time, no label or snooze, and no days enabled.
     */
    constructor(alarmId: Long) : this(
        alarmId,
        System.currentTimeMillis(),
        null,
        null,
        IntArray(0)
    )


    constructor() : this(-1)

    /**
     * Checks if the desired day is enabled for an [Alarm]
     */
    fun isDayEnabled(dayOfWeek: Int): Boolean {
        // Keys outside 1..7 return false, the SparseBooleanArray default for missing keys.
        return allDays!![dayOfWeek]
    }

    /**
     * Sets if the desired day of week is enabled
     */
    fun setDay(dayOfWeek: Int, enable: Boolean) {
        // For days 1..7 the key already exists, so append updates it in place without touching the
        // other days.
        allDays!!.append(dayOfWeek, enable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Alarm
        if (allDays != other.allDays) return false
        if (alarmId != other.alarmId) return false
        if (enabled != other.enabled) return false
        if (label != other.label) return false
        if (snooze != other.snooze) return false
        if (time != other.time) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the folded id, the folded time, the label and each day flag in key order.
        // Leaving out snooze and enabled still agrees with equals, because equal alarms match on
        // every included field.
        var result = 17 * 31 + hashId()
        result = 31 * result + (time xor (time ushr 32)).toInt()
        result = 31 * result + (label?.hashCode() ?: 0)
        for (i in 0 until allDays!!.size())
            result = 31 * result + if (allDays!!.valueAt(i)) 1 else 0
        return result
    }

    fun hashId(): Int {
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5
        // gives 5, and id 2^32 gives 1.
        var result = (alarmId xor (alarmId ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "Alarm{" +
                "id=" + alarmId +
                ", Snooze='" + snooze +
                ", time=" + time +
                ", label='" + label + '\'' +
                ", allDays=" + allDays +
                ", isEnabled=" + enabled +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(alarmId)
        dest.writeLong(time)
        dest.writeString(label)
        dest.writeString(snooze)
        dest.writeSparseBooleanArray(allDays)
        dest.writeByte((if (enabled) 1 else 0).toByte())
    }

    /**
     * Reads fields in the order writeToParcel writes them. The delegated constructor builds a
     * default day array, which is then replaced by the parceled one.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        IntArray(0)
    ) {
        allDays = parcel.readSparseBooleanArray()
        // enabled travels as a single byte, 1 for true and 0 for false.
        enabled = parcel.readByte().toInt() != 0
    }

    companion object CREATOR : Parcelable.Creator<Alarm> {
        override fun createFromParcel(parcel: Parcel): Alarm {
            return Alarm(parcel)
        }

        override fun newArray(size: Int): Array<Alarm?> {
            return arrayOfNulls(size)
        }
    }

}
