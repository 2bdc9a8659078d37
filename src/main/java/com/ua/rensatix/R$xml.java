package com.ua.rensatix;

/**
 * Resource IDs for files under res/xml, passed to the APIs that load those XML resources.
 */
public final class R$xml {
    public static int firebase_remote_config_defaults = 2132213760;
    public static int fragment_for_you_scene = 2132213761;
    public static int fragment_rewards_locker_scene = 2132213762;
    /**
     * Used by the manifest's network security setting, not usually read from code.
     */
    public static int network_security_config = 2132213765;
    public static int provider_paths = 2132213766;

    /**
     * Private constructor: the class holds only static IDs and is never instantiated.
     */
    private R$xml() {
    }
}
