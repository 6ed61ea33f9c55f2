/*
 * Holds the shared default style, the constant WR.e, for other code to read.
 */
package app.core;

import app.core.WR;

public abstract class DefaultSettings {
   public static final WR DEFAULT_STYLE = WR.e;
}
