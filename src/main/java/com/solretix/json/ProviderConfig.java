package com.solretix.json;

import java.security.Provider;

/**
 * All three providers start out null.
 */
public final class ProviderConfig extends BaseConfig {
    public Provider cipherProvider;
    public Provider digestProvider;
    public Provider macProvider;

    public ProviderConfig() {
        this((byte) 0);
    }

    /**
     * The byte argument is ignored and only tells this constructor apart from the public one.
     */
    private ProviderConfig(byte b) {
        super(null, null);
        this.cipherProvider = null;
        this.digestProvider = null;
        this.macProvider = null;
    }
}
