package com.caldetor.android.types;

/**
 * Chosen when the JSON "type" is "photo"; each image size may be missing.
 */
public class NetworkPhoto extends NetworkMedia {
    private Image extraLarge;
    private Image largeSquare;
    private Image mediumSquare;

    public Image getExtraLarge() {
        return this.extraLarge;
    }

    public Image getLargeSquare() {
        return this.largeSquare;
    }

    public Image getMediumSquare() {
        return this.mediumSquare;
    }

    @Override
    public MediaType getType() {
        return MediaType.PHOTO;
    }
}
