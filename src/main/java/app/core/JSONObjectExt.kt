package app.core

import org.json.JSONObject

/** The object's top-level entries as a map; null values (JSONObject.NULL) are left out. */
fun JSONObject.toMap(): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()
    val names = keys()
    while (names.hasNext()) {
        val key = names.next()
        val value = opt(key)
        if (value != null && value != JSONObject.NULL) {
            map[key] = value
        }
    }
    return map
}
