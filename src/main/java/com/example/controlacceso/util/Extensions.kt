/*
 * Helpers for starting an activity as a fresh task, formatting timestamps with US-locale patterns,
 * and reading a raw resource as text.
 */
package com.example.controlacceso.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Locale

inline fun <reified T : AppCompatActivity> Context.goToNewActivity() {
    Intent(this, T::class.java).also {
        // Clearing the task leaves the new activity as the only one, so Back does not return to
        // the caller.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(it)
    }
}

const val DD_MM_YYYY_HH_MM = "dd/MM/yyyy HH:mm"
const val YY_MM_DD_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss"

fun Long.toDateFormat(pattern: String): String {
    val df = SimpleDateFormat(pattern, Locale.US)
    return df.format(this)
}

fun String.toNormalFormat(): String {
    val df = SimpleDateFormat(YY_MM_DD_HH_MM_SS, Locale.US)
    // parse throws a ParseException when the string does not match the ISO-like pattern.
    val date = df.parse(this)
    return SimpleDateFormat(DD_MM_YYYY_HH_MM, Locale.US).format(date!!)
}

fun Resources.getRawText(@RawRes file: Int): String {
    return openRawResource(file)
        .bufferedReader()
        .use { it.readText() }
}
