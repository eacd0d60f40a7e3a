/*
 * Reads and writes Vaccination as a JSON object with one key, "Doses", and hands the list itself
 * to Moshi's List<Dose> adapter. When reading, a bit mask records whether the key was seen. If it
 * was, the normal constructor is called. If not, a reflective default-argument constructor, cached
 * after first use, lets Vaccination apply its own default for doses.
 */
package com.example.controlacceso.local.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VaccinationJsonAdapter(moshi: Moshi) : JsonAdapter<Vaccination>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("Doses")

    private val nullableListOfDoseAdapter: JsonAdapter<List<Dose>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Dose::class.java), emptySet(), "doses")

    @Volatile
    private var constructorRef: Constructor<Vaccination>? = null

    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(Vaccination)")
    }

    override fun fromJson(reader: JsonReader): Vaccination? {
        var doses: List<Dose>? = null
        // All bits set means no field has been read yet. Clearing bit 0 (giving -2) marks doses as
        // supplied.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "Doses" and -1 for any other name, and those other names
            // are skipped along with their values.
            when (reader.selectName(options)) {
                0 -> {
                    doses = nullableListOfDoseAdapter.fromJson(reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A "Doses" key with a JSON null value still counts as present, so doses becomes null
        // rather than the default.
        return if (mask == -2) {
            Vaccination(doses = doses)
        } else {
            // No field present: use the synthetic constructor so the default value applies
            val localConstructor = constructorRef
                ?: Vaccination::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // Passing mask -1 tells the synthetic constructor to use the default for doses. The
            // @Volatile cache lets other threads see the stored constructor, though concurrent
            // first calls may each look it up.
            localConstructor.newInstance(doses, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Vaccination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Doses")
        nullableListOfDoseAdapter.toJson(writer, value.doses)
        writer.endObject()
    }
}
