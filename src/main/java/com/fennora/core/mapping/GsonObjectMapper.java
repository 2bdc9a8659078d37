/*
 * Gson-backed Mapper for one target class: strings parse into that class and objects serialize
 * back to JSON text.
 */
package com.fennora.core.mapping;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON mapper of one type, by Gson; a null Gson means a default one.
 */
public class GsonObjectMapper implements Mapper {
    private final Gson gson;
    /**
     * Set through withType before tryMapFrom is used; it is the class fromJson builds.
     */
    private Class<?> type;

    public GsonObjectMapper() {
        this(null);
    }

    public GsonObjectMapper(Gson gson) {
        this.gson = gson != null ? gson : new Gson();
    }

    public Mapper withType(Class<?> type) {
        this.type = type;
        return this;
    }

    @Override
    public Object tryMapFrom(String value) {
        try {
            return gson.fromJson(value, type);
        } catch (JsonParseException e) {
            // Malformed JSON yields null instead of an exception, as the Mapper contract asks.
            return null;
        }
    }

    @Override
    public Object reverseMap(Object value) {
        return gson.toJson(value);
    }
}
