package com.ua.rensatix;

/**
 * Attribute sets for custom views. Each int[] lists attribute IDs in a fixed order. Each scalar
 * field is an index into its matching array, and into the TypedArray returned when that array is
 * passed to obtainStyledAttributes.
 */
public final class R$styleable {
    /**
     * The index fields must agree with array order: ArmourTextView_typeface is 1 because it is the
     * second entry of ArmourTextView. If one changes without the other, a view reads the wrong
     * attribute.
     */
    public static int AnimatedImageView_loop = 0;
    public static int ArmourTextView_strikeThruLineColor = 0;
    public static int ArmourTextView_typeface = 1;
    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
    public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
    public static int MoreLineItemButton_android_src = 0;
    public static int MoreLineItemButton_android_text = 1;
    public static int ProductSummaryView_imageHeightRatio = 0;
    public static int SquareColorSwatch_color = 0;
    public static int SquareColorSwatch_secondColor = 1;
    public static int ZoomableImageView_maxScale = 0;
    public static int ZoomableImageView_minScale = 1;
    /**
     * A one-element array, so its only valid index is 0, given by AnimatedImageView_loop.
     */
    public static int[] AnimatedImageView = {2130969418};
    public static int[] ArmourTextView = {2130969820, 2130970026};
    public static int[] ButtonBarContainerTheme = {2130969488, 2130969489};
    /**
     * These entries are platform attributes, hence the android_ prefix on the index names and the
     * different ID range. Index 0 reads android:src and index 1 reads android:text.
     */
    public static int[] MoreLineItemButton = {16843033, 16843087};
    public static int[] ProductSummaryView = {2130969214};
    public static int[] SquareColorSwatch = {2130968856, 2130969709};
    public static int[] ZoomableImageView = {2130969480, 2130969494};

    /**
     * Private constructor: the class holds only static data and is never instantiated.
     */
    private R$styleable() {
    }
}
