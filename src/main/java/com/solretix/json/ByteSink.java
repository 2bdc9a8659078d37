package com.solretix.json;

public interface ByteSink {
    void absorb(byte[] data);

    /**
     * Like absorb, but passes a long counter along with the data.
     */
    void absorbWithCounter(long counter, byte[] data);
}
