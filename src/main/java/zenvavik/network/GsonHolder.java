/*
 * Creates one Gson instance eagerly when the class loads and hands it out through
 * getInstance().getGson(), so all callers share its configuration. The only customization is a
 * deserializer registered for java.util.Date.
 */
package zenvavik.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * json解析工具类
 *
 */
public class GsonHolder {

    private static GsonHolder instance = new GsonHolder();
    private Gson gson;

    private GsonHolder() {
        gson = createGson();
    }

    private Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The registered deserializer ignores its input and returns null, so every Date field read
        // through this Gson ends up null regardless of the JSON value.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {

            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return null;
            }
        });
        return gsonBuilder.create();
    }

    public static GsonHolder getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
