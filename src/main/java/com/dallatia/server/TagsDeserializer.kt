package com.dallatia.server

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Accepts a List<String> field sent as an array or as a single value: ["a","b"] stays two items,
 * "a" or 5 becomes one item, and JSON null or an object becomes empty.
 */
class TagsDeserializer : JsonDeserializer<List<String>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<String> {
        if (json == null) return emptyList()

        return when {
            // An element that is an object or a nested array makes asString throw.
            json.isJsonArray -> json.asJsonArray.map { it.asString }
            json.isJsonPrimitive -> listOf(json.asString)
            else -> emptyList()
        }
    }
}
