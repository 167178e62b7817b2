/*
 * Registered as a Retrofit converter factory, it claims only methods whose reply body type is
 * String.
 */
package com.game.sdk.http.pad;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Lets Retrofit hand reply bodies over as plain strings; the presenters parse them.
 */
public class ToStringConverterFactory extends Converter.Factory {
    public static ToStringConverterFactory create() {
        return new ToStringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory doesn't handle the type, so Retrofit asks the
        // next registered converter factory.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // Reads the whole body into memory as one string.
                return value.string();
            }
        };
    }
}
