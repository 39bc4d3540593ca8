/*
 * Gson adapter that keeps a JSON value as raw text: reading returns any value's compact JSON, and
 * writing inserts the string unquoted.
 */
package com.belsavia.scanscanner.network

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RawJsonAdapter : TypeAdapter<String?>() {

    override fun write(
        out: JsonWriter?,
        value: String?
    ) {
        out?.jsonValue(value)
    }

    override fun read(reader: JsonReader): String {
        return JsonParser().parse(reader).toString()
    }
}
