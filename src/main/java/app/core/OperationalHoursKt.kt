/*
 * Turns each day's "HH:mm" timings into (open, close) pairs of hour * 100 + minute integers, keyed
 * by dayOfWeek. List extensions then test whether a time falls in a range, format ranges for
 * display or drop ranges already closed. nextOpenDay searches the week for the next day with
 * hours.
 */
@file:JvmName("OperationalHoursKt")

package app.core

import android.content.Context
import android.content.res.Resources
import com.obvaria.food.model.MultiOperationalHour
import kotlin.Pair

class OperationalHours(private val context: Context)

/**
 * The open time is inclusive and the close time exclusive, so (900, 1700) is open at 1659 but not
 * at 1700.
 */
fun List<Pair<Int, Int>>.isOpenAt(time: Int) = any { it.first <= time && time < it.second }

// Times are encoded as hour * 100 + minute, so 0..2359 covers the whole day
fun List<Pair<Int, Int>>.is24Hours() = any { it.first == 0 && it.second == 2359 }

private fun parseTime(time: String): Int {
    val splits = time.split(":")
    if (splits.size != 2) throw IllegalArgumentException("Wrong time format!")
    // "08:30" gives 830, and non-numeric parts throw NumberFormatException from toInt.
    return splits[0].toInt() * 100 + splits[1].toInt()
}

fun formatTime(time: Int): String {
    return String.format("%02d:%02d", time / 100, time % 100)
}

fun groupByDay(multiOperationalHours: List<MultiOperationalHour>?): Map<Int?, List<Pair<Int, Int>>> {
    // A null list yields an empty map, and if a dayOfWeek repeats, toMap keeps the last entry.
    return multiOperationalHours?.map { operating ->
        operating.dayOfWeek to operating.timings.sortedWith(compareBy(nullsFirst()) { it.openTime })
                .map { timing -> parseTime(timing.openTime) to parseTime(timing.closeTime) }
    }?.toMap() ?: emptyMap()
}

fun List<Pair<Int, Int>>.formatRanges(): String {
    var str = ""
    // Reversing and then prepending keeps the original order: [(900, 1200), (1300, 1700)] gives
    // "09:00 - 12:00 & 13:00 - 17:00", and an empty list gives an empty string.
    reversed().forEach {
        when {
            str.isBlank() -> str = "${formatTime(it.first)} - ${formatTime(it.second)}"
            else -> str = "${formatTime(it.first)} - ${formatTime(it.second)} & $str"
        }
    }
    return str
}

fun dayName(resources: Resources, dayOfWeek: Int) = when (dayOfWeek) {
    0 -> resources.getString(R.string.food_ops_hour_sunday)
    1 -> resources.getString(R.string.food_ops_hour_monday)
    2 -> resources.getString(R.string.food_ops_hour_tuesday)
    3 -> resources.getString(R.string.food_ops_hour_wednesday)
    4 -> resources.getString(R.string.food_ops_hour_thursday)
    5 -> resources.getString(R.string.food_ops_hour_friday)
    6 -> resources.getString(R.string.food_ops_hour_saturday)
    else -> ""
}

fun List<Pair<Int, Int>>?.filterEndingAfter(time: Int) = this?.filter { time < it.second } ?: emptyList()

// Walks forward through the week (wrapping around) until a day with hours is found or the start day is reached again
fun Map<Int, List<Pair<Int, Int>>?>.nextOpenDay(currentDay: Int): Pair<Int, List<Pair<Int, Int>>> {
    // If no other day has hours, the loop stops on currentDay and returns it with its own,
    // possibly empty, list.
    var count = (currentDay + 1) % 7
    while (this[count]?.isNotEmpty() != true) {
        if (count == currentDay) break
        count = (count + 1) % 7
    }
    return count to (this[count] ?: emptyList())
}
