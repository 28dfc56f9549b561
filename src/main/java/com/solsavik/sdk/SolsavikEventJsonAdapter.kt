/*
 * Converts SolsavikEvent to and from a JSON object with Moshi. Reading makes one pass over the
 * object's keys and matches each key against a fixed name table. It keeps each value in a local,
 * builds the event from id alone, and then copies onto it only the keys that were present. Writing
 * emits all eighteen keys in a fixed order. Both directions share the child adapters that the
 * constructor obtains from the given Moshi instance.
 */
package com.solsavik.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SolsavikEventJsonAdapter(moshi: Moshi) : JsonAdapter<SolsavikEvent>() {
    /**
     * selectName returns a key's position in this list, so the positions must match the branch
     * numbers in fromJson. For example, "c_code" is position 14 and fills couponCode. Reordering
     * or inserting a name here means renumbering every branch after it.
     */
    private val options = JsonReader.Options.of("id", "orderId", "productId", "currency", "param1", "param2", "param3", "param4", "param5", "param6", "param7", "param8", "param9", "param10", "c_code", "discount", "revenue", "ev")

    /**
     * This adapter and nullableStringAdapter come from the same String request. The difference is
     * only the Kotlin type, and callers handle JSON null themselves: id throws on it, while the
     * other string keys keep it as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * javaObjectType asks for the boxed Float type, so a JSON null reads as null instead of
     * failing as a primitive would.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "discount")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "revenue")

    /**
     * The values are typed Any, so Moshi reads them as plain JSON values: strings, booleans,
     * lists, maps, or Doubles for numbers. For example, {"n":1} comes back holding 1.0.
     */
    private val mutableMapOfStringAnyAdapter = moshi.adapter<MutableMap<String, Any>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "ev")

    /**
     * 35 is the exact length of the result: 21 characters for the prefix and its opening bracket,
     * 13 for "SolsavikEvent" and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("SolsavikEvent").append(')') }

    /**
     * Throws when id is absent or null, or when ev is an explicit null. Any other absent key
     * leaves the value that the SolsavikEvent constructor gives it.
     */
    override fun fromJson(reader: JsonReader): SolsavikEvent {
        var id: String? = null
        var orderId: String? = null
        var productId: String? = null
        var currency: String? = null
        var param1: String? = null
        var param2: String? = null
        var param3: String? = null
        var param4: String? = null
        var param5: String? = null
        var param6: String? = null
        var param7: String? = null
        var param8: String? = null
        var param9: String? = null
        var param10: String? = null
        var couponCode: String? = null
        var discount: Float? = null
        var revenue: Double? = null
        var ev: MutableMap<String, Any>? = null
        // These flags separate an absent key from an explicit JSON null. A key that is present
        // copies its value onto the result even when it is null, which replaces any default
        // SolsavikEvent gives that property. An absent key leaves the default in place. The flags
        // start false and are never set to null, so the `!!` reads below cannot throw.
        var `object_DOT_orderId_isSet`: Boolean? = false
        var `object_DOT_productId_isSet`: Boolean? = false
        var `object_DOT_currency_isSet`: Boolean? = false
        var `object_DOT_param1_isSet`: Boolean? = false
        var `object_DOT_param2_isSet`: Boolean? = false
        var `object_DOT_param3_isSet`: Boolean? = false
        var `object_DOT_param4_isSet`: Boolean? = false
        var `object_DOT_param5_isSet`: Boolean? = false
        var `object_DOT_param6_isSet`: Boolean? = false
        var `object_DOT_param7_isSet`: Boolean? = false
        var `object_DOT_param8_isSet`: Boolean? = false
        var `object_DOT_param9_isSet`: Boolean? = false
        var `object_DOT_param10_isSet`: Boolean? = false
        var `object_DOT_couponCode_isSet`: Boolean? = false
        var `object_DOT_discount_isSet`: Boolean? = false
        var `object_DOT_revenue_isSet`: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails here as unexpectedNull. An id that never appears
                    // is caught instead when the result is built, as missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    `object_DOT_orderId_isSet` = true
                }
                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    `object_DOT_productId_isSet` = true
                }
                3 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    `object_DOT_currency_isSet` = true
                }
                4 -> {
                    param1 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param1_isSet` = true
                }
                5 -> {
                    param2 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param2_isSet` = true
                }
                6 -> {
                    param3 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param3_isSet` = true
                }
                7 -> {
                    param4 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param4_isSet` = true
                }
                8 -> {
                    param5 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param5_isSet` = true
                }
                9 -> {
                    param6 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param6_isSet` = true
                }
                10 -> {
                    param7 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param7_isSet` = true
                }
                11 -> {
                    param8 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param8_isSet` = true
                }
                12 -> {
                    param9 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param9_isSet` = true
                }
                13 -> {
                    param10 = nullableStringAdapter.fromJson(reader)
                    `object_DOT_param10_isSet` = true
                }
                14 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    `object_DOT_couponCode_isSet` = true
                }
                15 -> {
                    discount = nullableFloatAdapter.fromJson(reader)
                    `object_DOT_discount_isSet` = true
                }
                16 -> {
                    revenue = nullableDoubleAdapter.fromJson(reader)
                    `object_DOT_revenue_isSet` = true
                }
                17 -> {
                    // Unlike the nullable keys, ev has no present flag. Here an explicit null
                    // throws, and an absent key is handled after construction.
                    ev = mutableMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ev", "ev", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues from the correct position.
        reader.endObject()
        // Only id goes through the constructor, and every other property is assigned afterward.
        // Those properties therefore need to be settable and have constructor defaults for absent
        // keys to fall back on.
        val result = SolsavikEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
        // Because toJson always writes every key, reading back its output marks each of these as
        // present. A property whose default is non-null but that was written as null comes back as
        // null.
        if (`object_DOT_orderId_isSet`!!) {
            result.orderId = orderId
        }
        if (`object_DOT_productId_isSet`!!) {
            result.productId = productId
        }
        if (`object_DOT_currency_isSet`!!) {
            result.currency = currency
        }
        if (`object_DOT_param1_isSet`!!) {
            result.param1 = param1
        }
        if (`object_DOT_param2_isSet`!!) {
            result.param2 = param2
        }
        if (`object_DOT_param3_isSet`!!) {
            result.param3 = param3
        }
        if (`object_DOT_param4_isSet`!!) {
            result.param4 = param4
        }
        if (`object_DOT_param5_isSet`!!) {
            result.param5 = param5
        }
        if (`object_DOT_param6_isSet`!!) {
            result.param6 = param6
        }
        if (`object_DOT_param7_isSet`!!) {
            result.param7 = param7
        }
        if (`object_DOT_param8_isSet`!!) {
            result.param8 = param8
        }
        if (`object_DOT_param9_isSet`!!) {
            result.param9 = param9
        }
        if (`object_DOT_param10_isSet`!!) {
            result.param10 = param10
        }
        if (`object_DOT_couponCode_isSet`!!) {
            result.couponCode = couponCode
        }
        if (`object_DOT_discount_isSet`!!) {
            result.discount = discount
        }
        if (`object_DOT_revenue_isSet`!!) {
            result.revenue = revenue
        }
        // A null ev here can only mean the key was absent, because an explicit null already threw.
        // In that case the constructor's map stays.
        result.ev = ev ?: result.ev
        return result
    }

    /**
     * Writes the keys in options order except that couponCode goes out under "c_code", so fromJson
     * reads the output back key for key. A null property is still passed to its adapter. Moshi's
     * JsonWriter then either writes null or drops the name, depending on its serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: SolsavikEvent?) {
        if (value == null) {
            // A null event is rejected rather than written as JSON null. Callers that need null
            // support wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is declared non-null, so this adapter is never handed null here.
        stringAdapter.toJson(writer, value.id)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("param1")
        nullableStringAdapter.toJson(writer, value.param1)
        writer.name("param2")
        nullableStringAdapter.toJson(writer, value.param2)
        writer.name("param3")
        nullableStringAdapter.toJson(writer, value.param3)
        writer.name("param4")
        nullableStringAdapter.toJson(writer, value.param4)
        writer.name("param5")
        nullableStringAdapter.toJson(writer, value.param5)
        writer.name("param6")
        nullableStringAdapter.toJson(writer, value.param6)
        writer.name("param7")
        nullableStringAdapter.toJson(writer, value.param7)
        writer.name("param8")
        nullableStringAdapter.toJson(writer, value.param8)
        writer.name("param9")
        nullableStringAdapter.toJson(writer, value.param9)
        writer.name("param10")
        nullableStringAdapter.toJson(writer, value.param10)
        writer.name("c_code")
        nullableStringAdapter.toJson(writer, value.couponCode)
        writer.name("discount")
        nullableFloatAdapter.toJson(writer, value.discount)
        writer.name("revenue")
        nullableDoubleAdapter.toJson(writer, value.revenue)
        writer.name("ev")
        // toMutableMap produces the MutableMap type that the map adapter was requested for,
        // whatever map type ev itself is declared as. Number values that were read as Double are
        // written back as Double.
        mutableMapOfStringAnyAdapter.toJson(writer, value.ev.toMutableMap())
        // Closes the object opened at beginObject; skipping this leaves the writer expecting more
        // names.
        writer.endObject()
    }
}
