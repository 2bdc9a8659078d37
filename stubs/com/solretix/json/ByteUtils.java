// Stand-in for nimbus-jose-jwt's integer helper as shaded into the bundled 3-D Secure SDK: an int as 4 big-endian bytes.
package com.solretix.json;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] intToBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
