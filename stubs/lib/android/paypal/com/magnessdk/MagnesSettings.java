// Stand-in (see MagnesSDK): the collector's settings, built for one source app.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public final class MagnesSettings {
    final MagnesSource source;

    private MagnesSettings(MagnesSource source) {
        this.source = source;
    }

    /**
     * Only the source can be set here; PayPal's builder also takes an app GUID, an environment and
     * whether to disable the beacon.
     */
    public static final class Builder {
        private MagnesSource source = MagnesSource.PAYPAL;

        public Builder(Context context) {
        }

        public Builder setMagnesSource(MagnesSource source) {
            this.source = source;
            return this;
        }

        public MagnesSettings build() {
            return new MagnesSettings(source);
        }
    }
}
