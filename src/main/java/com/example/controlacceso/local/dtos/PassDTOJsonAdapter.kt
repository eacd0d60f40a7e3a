/*
 * Converts PassDTO to and from a JSON object with five required string fields and an optional
 * VaccinationInfo object. Reading collects each key into a nullable local and records in a bit
 * mask whether VaccinationInfo appeared. After the object ends, the mask decides between the
 * primary constructor and a reflective call to the synthetic constructor that fills in parameter
 * defaults; that constructor is looked up once and cached for later reads. Writing emits all six
 * keys in a fixed order.
 */
package com.example.controlacceso.local.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Date", "Name", "CountryCode",
      "DocumentType", "DocumentNumber", "VaccinationInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  /**
   * Nullable, so an explicit JSON null for VaccinationInfo is accepted instead of being rejected
   * as it is for the string fields.
   */
  private val nullableVaccinationAdapter: JsonAdapter<Vaccination?> =
      moshi.adapter<Vaccination?>(Vaccination::class.java, emptySet(), "vaccinations")

  @Volatile
  private var constructorRef: Constructor<PassDTO>? = null

  /**
   * Capacity 29 is exactly the length of GeneratedJsonAdapter(PassDTO): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("PassDTO").append(')') }

  override fun fromJson(reader: JsonReader): PassDTO {
    var date: String? = null
    var name: String? = null
    var country: String? = null
    var docType: String? = null
    var docNumber: String? = null
    var vaccinations: Vaccination? = null
    // A set bit i means constructor parameter i was not supplied; -1 starts every bit set, and
    // only bit 5 (vaccinations) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "Date", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        }
        2 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "CountryCode", reader)
        }
        3 -> {
          docType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docType",
              "DocumentType", reader)
        }
        4 -> {
          docNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docNumber",
              "DocumentNumber", reader)
        }
        5 -> {
          // A JSON null here still counts as supplied and clears the bit, giving the same null as
          // the default.
          vaccinations = nullableVaccinationAdapter.fromJson(reader)
          // Clear bit 5: the defaulted "VaccinationInfo" value was supplied
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffdf only when VaccinationInfo was present, since -1 and 0xffffffdf is
    // 0xffffffdf; otherwise it stays -1.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PassDTO(
          date = date ?: throw Util.missingProperty("date", "Date", reader),
          name = name ?: throw Util.missingProperty("name", "Name", reader),
          country = country ?: throw Util.missingProperty("country", "CountryCode", reader),
          docType = docType ?: throw Util.missingProperty("docType", "DocumentType", reader),
          docNumber = docNumber ?: throw Util.missingProperty("docNumber", "DocumentNumber",
              reader),
          vaccinations = vaccinations
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PassDTO> = this.constructorRef ?:
          PassDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Vaccination::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Concurrent first reads may each do the lookup and store it, and each stores a
          // constructor with the same signature.
          this.constructorRef = it }
      // Arguments follow the synthetic signature: the six properties, then the mask (-1 here, so
      // the vaccinations default of null applies), then a null marker.
      return localConstructor.newInstance(
          date ?: throw Util.missingProperty("date", "Date", reader),
          name ?: throw Util.missingProperty("name", "Name", reader),
          country ?: throw Util.missingProperty("country", "CountryCode", reader),
          docType ?: throw Util.missingProperty("docType", "DocumentType", reader),
          docNumber ?: throw Util.missingProperty("docNumber", "DocumentNumber", reader),
          vaccinations,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PassDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("CountryCode")
    stringAdapter.toJson(writer, value_.country)
    writer.name("DocumentType")
    stringAdapter.toJson(writer, value_.docType)
    writer.name("DocumentNumber")
    stringAdapter.toJson(writer, value_.docNumber)
    writer.name("VaccinationInfo")
    // The key is written even when vaccinations is null; the value is then whatever the nullable
    // adapter writes for null.
    nullableVaccinationAdapter.toJson(writer, value_.vaccinations)
    writer.endObject()
  }
}
