package com.ua.zenvenix.ecomm.uacapi;

public final class R {

    public static final class string {
        public static int app_name = 2132017227;

        private string() {
        }
    }

    private R() {
    }
}
