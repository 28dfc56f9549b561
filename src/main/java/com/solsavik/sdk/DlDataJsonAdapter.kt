/*
 * Converts DlData to and from a JSON object by field name. fromJson gathers each known field into
 * a local, skips unknown ones and builds the object once the object ends. toJson writes all three
 * names every time and hands each value, null or not, to the nested adapters.
 */
package com.solsavik.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DlDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DlData>() {
  /**
   * selectName in fromJson returns indexes 0, 1 and 2 in this order, so the when branches rely on
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "dlv", "sdkparams")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableMutableMapOfStringAnyAdapter: JsonAdapter<MutableMap<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "sdkParams")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("DlData").append(')') }

  /**
   * Missing fields stay null, and a field repeated in the input keeps its last value.
   */
  override fun fromJson(reader: JsonReader): DlData {
    var url: String? = null
    var dlv: String? = null
    var sdkParams: MutableMap<String, Any?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> dlv = nullableStringAdapter.fromJson(reader)
        2 -> sdkParams = nullableMutableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DlData(
        url = url,
        dlv = dlv,
        sdkParams = sdkParams
    )
  }

  /**
   * Only a null DlData is rejected here; null fields inside it go on to the nested adapters.
   */
  override fun toJson(writer: JsonWriter, value: DlData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("dlv")
    nullableStringAdapter.toJson(writer, value.dlv)
    writer.name("sdkparams")
    nullableMutableMapOfStringAnyAdapter.toJson(writer, value.sdkParams)
    writer.endObject()
  }
}
