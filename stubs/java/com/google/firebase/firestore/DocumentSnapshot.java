// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore), not the real library.
// A document read from the local store: its id and its fields, null when the document does not exist.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    public DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean exists() {
        return data != null;
    }

    /** As gitlive's `exists`, for Kotlin callers. */
    public boolean getExists() {
        return exists();
    }

    private static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    /** The fields decoded with [strategy], as gitlive's `data(strategy)` does. */
    public <T> T data(DeserializationStrategy<T> strategy) {
        return JSON.decodeFromJsonElement(strategy, toJson(data));
    }

    private static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Map) {
            Map<String, JsonElement> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) fields.put(String.valueOf(e.getKey()), toJson(e.getValue()));
            return new JsonObject(fields);
        }
        if (value instanceof List) {
            List<JsonElement> items = new ArrayList<>();
            for (Object item : (List<?>) value) items.add(toJson(item));
            return new JsonArray(items);
        }
        if (value instanceof Boolean) return JsonElementKt.JsonPrimitive((Boolean) value);
        if (value instanceof Number) return JsonElementKt.JsonPrimitive((Number) value);
        // Any other value, such as a Timestamp, becomes its toString text in this stub, whereas
        // gitlive's decoder hands such Firestore types to their own serializers, so fields of
        // those types don't decode the same way here.
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }
}
