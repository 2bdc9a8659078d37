package com.ua.rensatix;

/**
 * Resource IDs for integer values, with 0x0b as the type byte. For example, 0x7f0b0002 is entry 2
 * of that type. These fields are IDs, not the integer values themselves, so the values must be
 * read through Resources, for instance the input length limits and the animation durations.
 */
public final class R$integer {
    public static int address_city_input_length = 0x7f0b0002;
    public static int address_line_input_length = 0x7f0b0003;
    public static int address_name_input_length = 0x7f0b0004;
    public static int address_state_input_length = 0x7f0b0005;
    public static int animation_duration_onboarding_video_in = 0x7f0b0006;
    public static int animation_duration_onboarding_video_out = 0x7f0b0007;
    public static int color_chip_luma = 0x7f0b000b;
    public static int exoplayer_show_timeout = 0x7f0b0012;
    public static int product_detail_dna_bullets = 0x7f0b0054;
    public static int product_detail_dna_bullets_gap_width = 0x7f0b0055;
    public static int product_detail_dna_bullets_radius = 0x7f0b0056;
    /**
     * The four fields are alpha, blue, green and red, and their IDs run from 0x57 to 0x5a. They
     * must be looked up by name, because the ID order does not follow ARGB order.
     */
    public static int product_image_bg_alpha_value = 0x7f0b0057;
    public static int product_image_bg_blue_value = 0x7f0b0058;
    public static int product_image_bg_green_value = 0x7f0b0059;
    public static int product_image_bg_red_value = 0x7f0b005a;
    public static int profile_name_input_length = 0x7f0b005b;
    public static int profile_zip_code_input_length = 0x7f0b005c;
    public static int search_character_limit = 0x7f0b005d;
    public static int swatch_animation_duration = 0x7f0b0060;

    /**
     * The private constructor keeps this class uninstantiable, so it serves only as a holder for
     * static IDs.
     */
    private R$integer() {
    }
}
