package com.solretix.json;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import com.nimbusds.jose.JOSEException;

public final class HmacHelper {
    public int index;
    public String label;

    public HmacHelper(int index, String label) {
        this.index = index;
        this.label = label;
    }

    /**
     * The key's own algorithm name picks the Mac, so the key must carry an HMAC name such as the
     * "HMACSHA256" KeyDerivation produces. A null provider uses the default provider lookup.
     */
    private static Mac createMac(SecretKey secretKey, Provider provider) throws JOSEException {
        try {
            Mac instance;
            if (provider != null) {
                instance = Mac.getInstance(secretKey.getAlgorithm(), provider);
            } else {
                instance = Mac.getInstance(secretKey.getAlgorithm());
            }
            instance.init(secretKey);
            return instance;
        } catch (NoSuchAlgorithmException e) {
            // Both checked failures become JOSEException with the original cause kept.
            throw new JOSEException("Unsupported HMAC algorithm: " + e.getMessage(), e);
        } catch (InvalidKeyException e) {
            throw new JOSEException("Invalid HMAC key: " + e.getMessage(), e);
        }
    }

    /**
     * A new Mac is created on every call, so no state carries over between calls.
     */
    public static byte[] computeHmac(SecretKey secretKey, byte[] data, Provider provider) throws JOSEException {
        Mac mac = createMac(secretKey, provider);
        mac.update(data);
        return mac.doFinal();
    }

    public HmacHelper() {
    }
}
