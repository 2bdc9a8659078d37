package com.solretix.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.util.IntegerUtils;
import com.nimbusds.jose.util.StandardCharset;

public final class KeyDerivation {
    private static final byte[] COUNTER_ONE = {0, 0, 0, 1};
    private static final byte[] ENCRYPTION_LABEL = {69, 110, 99, 114, 121, 112, 116, 105, 111, 110};
    private static final byte[] INTEGRITY_LABEL = {73, 110, 116, 101, 103, 114, 105, 116, 121};
    private static final byte[] ZERO_BYTES = {0, 0, 0, 0};

    /**
     * Hashes one buffer once with the SHA variant matching the key size. The result is as long as
     * the input key for 256-, 384- or 512-bit keys.
     */
    public static SecretKey deriveKey(SecretKey secretKey, EncryptionMethod algorithm, byte[] firstInfo, byte[] secondInfo) throws JOSEException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // key size in bits, also selects the SHA / HMAC variant
        int length;
        try {
            // Buffer order: the counter, the key bytes, the key bit length, the algorithm name,
            // each info as length then bytes, and INTEGRITY_LABEL last. Changing the order changes
            // every derived key.
            byteArrayOutputStream.write(COUNTER_ONE);
            byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            // Bytes to bits, e.g. a 32-byte key gives 256, "SHA-256" and "HMACSHA256". A 16-byte
            // key asks for "SHA-128", which standard providers lack, so it fails with
            // JOSEException.
            length = encoded.length << 3;
            byteArrayOutputStream.write(IntegerUtils.toBytes(length));
            byteArrayOutputStream.write(algorithm.toString().getBytes(StandardCharset.UTF_8));
            if (firstInfo != null) {
                byteArrayOutputStream.write(IntegerUtils.toBytes(firstInfo.length));
                byteArrayOutputStream.write(firstInfo);
            } else {
                // A null info writes ZERO_BYTES in place of its length and data.
                byteArrayOutputStream.write(ZERO_BYTES);
            }
            if (secondInfo != null) {
                byteArrayOutputStream.write(IntegerUtils.toBytes(secondInfo.length));
                byteArrayOutputStream.write(secondInfo);
            } else {
                byteArrayOutputStream.write(ZERO_BYTES);
            }
            byteArrayOutputStream.write(INTEGRITY_LABEL);
        } catch (IOException e) {
            throw new JOSEException(e.getMessage(), e);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("SHA-".concat(String.valueOf(length)));
        } catch (NoSuchAlgorithmException e) {
            throw new JOSEException(e.getMessage(), e);
        }
        return new SecretKeySpec(instance.digest(byteArray), "HMACSHA".concat(String.valueOf(length)));
    }
}
