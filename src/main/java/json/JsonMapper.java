/*
 * Recursively converts a JSONObject into plain Java collections: toMap walks the keys, and toValue
 * turns nested objects back into maps through toMap and arrays into lists.
 */
package json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON into plain collections: objects become HashMaps, arrays ArrayLists, JSON null
 * becomes null, other values stay as they are.
 */
public final class JsonMapper {

    private JsonMapper() {
    }

    public static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.get(i)));
            return list;
        }
        // JSONObject.NULL becomes null, so the key stays in the map with a null value; containsKey
        // still tells it apart from an absent key.
        return value == JSONObject.NULL ? null : value;
    }
}
