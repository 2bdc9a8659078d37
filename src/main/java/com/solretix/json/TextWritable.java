package com.solretix.json;

import java.io.IOException;

public interface TextWritable extends StreamWritable {
    /**
     * Writes jsonValue as text to any Appendable, and write failures propagate as IOException.
     */
    void writeTo(Appendable appendable, JsonValue jsonValue) throws IOException;
}
