/*
 * Mutable bag of drawing properties with no behavior of its own. Every field is public and starts
 * at Java's default (0, null or false) until a caller assigns it.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;

public final class DrawableState {
    public ItemKeyProvider transform;
    public float scale;
    public float rotation;
    public ColorDrawable background;
    public Placeholder placeholder;
    public float alpha;
    public int width;
    public int height;
    public boolean loaded;

}
