/*
 * Lets Room persist a Spectacle as JSON text and restore it, with the same null handling as the
 * Funcion converter.
 */
package com.example.controlacceso.local.db

import androidx.room.TypeConverter
import com.example.controlacceso.remote.response.Spectacle
import com.squareup.moshi.Moshi

class SpectacleConverter {
    @TypeConverter
    fun toJson(value: Spectacle?): String? {
        return value?.let {
            // A new Moshi and adapter are built on each call, so conversions share no state.
            val moshi = Moshi.Builder().build().adapter(Spectacle::class.java).nullSafe()
            moshi.toJson(value)
        }
    }

    @TypeConverter
    fun toObject(json: String?): Spectacle? {
        return if (json?.isNotEmpty() == true) {
            val moshi = Moshi.Builder().build().adapter(Spectacle::class.java).nullSafe()
            moshi.fromJson(json)
        } else
            null
    }
}
