/*
 * Builds a new Moshi JSON adapter for reified type T that passes nulls through.
 */
package com.example.controlacceso.local.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

private inline fun <reified T> moshi(): JsonAdapter<T> {
    val moshi = Moshi.Builder()
        .build()
    return moshi.adapter(T::class.java).nullSafe()
}
