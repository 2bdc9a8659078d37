// Stand-in for the JOSE library types (nimbus-jose-jwt's JOSEException and encryption method) as shaded into the
// bundled 3-D Secure SDK under these names; HmacHelper and KeyDerivation use them.
package com.solretix.json;

public final class CryptoTypes {
    private CryptoTypes() {
    }

    public static class CryptoException extends Exception {
        public CryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** An encryption algorithm, named as the JOSE header names it (for example A128CBC-HS256). */
    public static final class Algorithm {
        private final String name;

        public Algorithm(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
