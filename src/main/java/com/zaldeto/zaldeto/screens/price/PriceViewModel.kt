package com.zaldeto.zaldeto.screens.price

// Turns an hour string like "8" into "Kl. 08:00 - 09:00"; returns the input unchanged if it is not a number
private fun String.getHeaderTime(): String = try {
    val time = Integer.parseInt(this)
    val startTime = if (time < 10) "0$time:00" else "$time:00"
    val nextTime = (Integer.parseInt(this) + 1)
    "Kl. $startTime - " + if (nextTime < 10) "0$nextTime:00" else "$nextTime:00"
} catch (e: Exception) {
    this
}
