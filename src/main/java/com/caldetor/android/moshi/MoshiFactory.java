package com.caldetor.android.moshi;

import com.squareup.moshi.Moshi;

public class MoshiFactory {
    public static Moshi getInstance() {
        // Builds a new Moshi on every call, with the media subtype adapter and the BigDecimal
        // adapter registered.
        return new Moshi.Builder().add(NetworkMediaJsonAdapter.newInstance()).add(new BigDecimalJsonAdapter()).build();
    }
}
