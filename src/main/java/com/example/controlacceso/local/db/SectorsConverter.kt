package com.example.controlacceso.local.db

import androidx.room.TypeConverter
import com.example.controlacceso.remote.response.SectoresHabilitado
import com.squareup.moshi.Moshi

class SectorsConverter {
    @TypeConverter
    fun toJson(items: List<SectoresHabilitado>?): String? {
        return items?.let {
            val moshi =
                Moshi.Builder().build().adapter(List::class.java).nullSafe()
            moshi.toJson(items)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @TypeConverter
    fun toObject(json: String?): List<SectoresHabilitado> {
        return if (json?.isNotEmpty() == true) {
            val moshi =
                Moshi.Builder().build().adapter(List::class.java).nullSafe()
            (moshi.fromJson(json) as List<SectoresHabilitado>?) ?: emptyList()
        } else
            emptyList()
    }
}
