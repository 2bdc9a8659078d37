// Stand-in for nimbus-jose-jwt's standard charset as shaded into the bundled 3-D Secure SDK.
package com.solretix.json;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
