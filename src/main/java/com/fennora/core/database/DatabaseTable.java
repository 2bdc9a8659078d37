package com.fennora.core.database;

public interface DatabaseTable {
    void onCreate();
    /**
     * Both versions are passed so a table can step through each schema change between them.
     */
    void onUpgrade(final int oldVersion, final int newVersion);
}
