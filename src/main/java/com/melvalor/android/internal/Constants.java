package com.melvalor.android.internal;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * These are constants for the SDK.
 */
public class Constants {

    public static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * The fixed POSIX locale keeps formatting independent of the device locale.
     */
    public static final Locale posixLocale = new Locale("en", "US","POSIX");
}
