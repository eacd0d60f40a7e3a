/*
 * Room type converter that stores a list of SectoresHabilitado as a JSON string column and reads
 * it back with Moshi.
 */
package com.example.controlacceso.local.db

import androidx.room.TypeConverter
import com.example.controlacceso.remote.response.SectoresHabilitado
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectorsConverter {
    @TypeConverter
    fun toJson(items: List<SectoresHabilitado>?): String? {
        // A null list is stored as a null column, but toObject reads that null back as an empty
        // list.
        return items?.let {
            val moshi =
                Moshi.Builder().build().adapter(List::class.java).nullSafe()
            moshi.toJson(items)
        }
    }

    @TypeConverter
    fun toObject(json: String?): List<SectoresHabilitado> {
        // Null or empty text gives an empty list without calling Moshi.
        return if (json?.isNotEmpty() == true) {
            val type = Types.newParameterizedType(List::class.java, SectoresHabilitado::class.java)
            val moshi =
                Moshi.Builder().build().adapter<List<SectoresHabilitado>>(type).nullSafe()
            // A JSON null literal also gives an empty list.
            moshi.fromJson(json) ?: emptyList()
        } else
            emptyList()
    }
}
