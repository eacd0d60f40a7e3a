/*
 * Lets Room store a Funcion as a JSON text column and rebuild it on read, with Moshi handling both
 * directions.
 */
package com.example.controlacceso.local.db

import androidx.room.TypeConverter
import com.example.controlacceso.remote.response.Funcion
import com.squareup.moshi.Moshi

class ShowConverter {
    @TypeConverter
    fun toJson(value: Funcion?): String? {
        return value?.let {
            val moshi = Moshi.Builder().build().adapter(Funcion::class.java).nullSafe()
            moshi.toJson(value)
        }
    }

    @TypeConverter
    fun toObject(json: String?): Funcion? {
        // Null or empty text becomes a null Funcion without reaching the parser.
        return if (json?.isNotEmpty() == true) {
            val moshi = Moshi.Builder().build().adapter(Funcion::class.java).nullSafe()
            moshi.fromJson(json)
        } else
            null
    }
}
