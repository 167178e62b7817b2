package com.game.sdk.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Request maps for the Retrofit transport, and a mobile number check.
 */
public class AppTools {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An empty request map, for requests that carry no model. */
    public static Map<String, String> toMap() {
        return new HashMap<>();
    }

    /** The model's non-null instance fields (its superclasses' too) by name, as strings; a map model as it is. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> toMap(Object model) {
        if (model instanceof Map) {
            return new HashMap<>((Map<String, String>) model);
        }
        Map<String, String> map = toMap();
        for (Class<?> type = model == null ? null : model.getClass(); type != null && type != Object.class;
             type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(model);
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
