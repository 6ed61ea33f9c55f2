/*
 * Holds one shared aspect ratio constant, a Rational of 16 to 9.
 */
package app.core;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational defaultRatio = new Rational(16, 9);
}
