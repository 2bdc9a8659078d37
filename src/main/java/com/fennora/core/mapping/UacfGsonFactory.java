/*
 * Process-wide registry of Gson type adapters. Each builder made here gets every adapter added so
 * far, so a Gson built earlier lacks adapters added later.
 */
package com.fennora.core.mapping;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Gson that the SDKs' network calls use: the type adapters added here are registered on every
 * instance made afterwards.
 */
public final class UacfGsonFactory {
    /**
     * {type, adapter} pairs in the order they were added.
     */
    private static final List<Object[]> typeAdapters = new ArrayList<>();

    private UacfGsonFactory() {
    }

    public static synchronized void addTypeAdapter(Class<?> type, Object typeAdapter) {
        typeAdapters.add(new Object[] {type, typeAdapter});
    }

    public static synchronized GsonBuilder newGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        for (Object[] entry : typeAdapters) {
            // GsonBuilder rejects adapter objects of unsupported kinds, so a bad entry fails here
            // on every build rather than when it was added.
            builder.registerTypeAdapter((Class<?>) entry[0], entry[1]);
        }
        return builder;
    }

    public static Gson newGson() {
        return newGsonBuilder().create();
    }
}
