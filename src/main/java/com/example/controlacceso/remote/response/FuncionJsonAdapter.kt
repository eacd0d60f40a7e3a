/*
 * Converts Funcion to and from JSON with Moshi, handing each field to an Int or String adapter
 * taken from the Moshi instance. Reading matches key names by index against a prebuilt options
 * table, skips unknown keys, and throws on null or missing fields. Writing emits id and then
 * nombre.
 */
package com.example.controlacceso.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuncionJsonAdapter(moshi: Moshi) : JsonAdapter<Funcion>() {
    /**
     * The order matters: selectName returns 0 for id and 1 for nombre, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "nombre")

    override fun toString(): String =
            buildString(29) {
                append("GeneratedJsonAdapter").append('(').append("Funcion").append(')')
            }

    override fun fromJson(reader: JsonReader): Funcion {
        var id: Int? = null
        var nombre: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws here, rather than later as a missing property.
                0 -> id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> nombre = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("nombre", "nombre", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking a key, such as {"id":3}, leaves nombre null and fails here.
        return Funcion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                nombre = nombre ?: throw Util.missingProperty("nombre", "nombre", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Funcion?) {
        // Null is rejected here; wrapping the adapter with nullSafe() is how to write null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        stringAdapter.toJson(writer, value_.nombre)
        writer.endObject()
    }
}
