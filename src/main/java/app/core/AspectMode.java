package app.core;

/**
 * How the video picture fills the player. FIT shows the whole picture inside the player, STRETCH
 * fills the player and ignores the picture's ratio, CROP covers the player and cuts off what
 * overflows, and ZOOM scales the fitted picture by a user zoom factor. The order is relied on:
 * ScaleMath switches on the ordinal.
 */
public enum AspectMode {
    FIT,
    STRETCH,
    CROP,
    ZOOM
}
