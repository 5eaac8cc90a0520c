// Stand-in for Minecraft's JsonHelper (class_3518): JSON parsing helpers (on Gson); see README.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public final class class_3518 {
    private class_3518() {
    }

    /** deserialize(String): the text must be a JSON object */
    public static JsonObject method_15285(String json) {
        JsonElement e = JsonParser.parseString(json);
        if (!e.isJsonObject()) throw new JsonParseException("Expected a JSON object, got " + e);
        return e.getAsJsonObject();
    }
}
