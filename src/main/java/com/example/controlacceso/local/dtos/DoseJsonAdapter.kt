/*
 * Converts Dose to and from a JSON object by hand. Reading takes keys in any order into nullable
 * locals and builds the Dose only after the whole object is read. Reading and writing share one
 * Int adapter and one String adapter taken from the given Moshi instance.
 */
package com.example.controlacceso.local.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DoseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Dose>() {
  /**
   * Key order here fixes the indices that selectName returns: 0 for Number, 1 for Date, 2 for
   * Vaccine, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Number", "Date", "Vaccine")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "number")

  /**
   * One String adapter serves both string fields, Date and Vaccine.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  /**
   * Capacity 26 is exactly the length of GeneratedJsonAdapter(Dose): 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Dose").append(')') }

  override fun fromJson(reader: JsonReader): Dose {
    var number: Int? = null
    var date: String? = null
    var vaccine: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for any known key
      // throws at once.
      when (reader.selectName(options)) {
        0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "Number",
            reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "Date",
            reader)
        2 -> vaccine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vaccine",
            "Vaccine", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object is caught only here, after endObject, and throws a
    // missing-property error.
    return Dose(
        number = number ?: throw Util.missingProperty("number", "Number", reader),
        date = date ?: throw Util.missingProperty("date", "Date", reader),
        vaccine = vaccine ?: throw Util.missingProperty("vaccine", "Vaccine", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Dose?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Number")
    intAdapter.toJson(writer, value_.number)
    writer.name("Date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("Vaccine")
    stringAdapter.toJson(writer, value_.vaccine)
    writer.endObject()
  }
}
