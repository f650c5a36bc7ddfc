/*
 * Reads the type argument from the anonymous subclass's generic superclass, so new
 * TypeToken<List<River>>(){} yields List<River>.
 */
package compat.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: {@code new TypeToken<List<River>>(){}.getType()}.
 */
public class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // Thrown when the subclass names no type argument, as a raw subclass does.
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
