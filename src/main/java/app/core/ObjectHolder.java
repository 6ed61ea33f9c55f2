/*
 * Owns a single AndroidCanvas, created once when the holder is constructed.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidCanvas;

public final class ObjectHolder {

  public final AndroidCanvas store = new AndroidCanvas();
}
