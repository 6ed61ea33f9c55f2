/*
 * Makes a window draw behind fully transparent status and navigation bars, then sets how each bar
 * shows its icons. It turns off the window's fitting to system windows, runs the contrast helpers
 * on both bars, chooses a window-controller class by API level, and sets each bar from its
 * inverted flag.
 */
package app.core;
import androidx.activity.EdgeToEdgeBase;
import androidx.activity.SystemBarStyle;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/** Edge-to-edge styling: transparent system bars, with light or dark bar icons per bar. */
public class EdgeToEdgeStyler extends EdgeToEdgeBase {

  @Override
  public void applyEdgeToEdgeStyle(
      SystemBarStyle statusBarStyle,
      SystemBarStyle navigationBarStyle,
      Window window,
      View view,
      boolean statusBarIsInverted,
      boolean navigationBarIsInverted) {
      // With fitting turned off, the content extends under the bars, and the transparent colors
      // below let it show through them.
      WindowFitCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(Color.TRANSPARENT);

      WindowContrastCompat.disableNavigationBarContrast(window);
      WindowContrastCompat.disableStatusBarContrast(window);

      // Pick the controller implementation for the running API level.
      SoftKeyboardController keyboardController = new SoftKeyboardController(view);
      int sdkInt = Build.VERSION.SDK_INT;
      final WindowControllerCompat windowInsetsControllerCompat;
      // The checks run from the highest level down, so each branch covers one range: 35 and up, 30
      // to 34, 26 to 29, and below 26.
      if (sdkInt >= 35) {
          windowInsetsControllerCompat = new WindowControllerCompat35(window, keyboardController, 1);
      } else if (sdkInt >= 30) {
          windowInsetsControllerCompat = new WindowControllerCompat(window, keyboardController, 1);
      } else if (sdkInt >= 26) {
          windowInsetsControllerCompat = new WindowControllerCompat26(window, keyboardController, 0);
      } else {
          windowInsetsControllerCompat = new WindowControllerCompat(window, keyboardController, 0);
      }
      // A bar that is not inverted is set light. For example, statusBarIsInverted = true passes
      // false here.
      windowInsetsControllerCompat.setLightStatusBars(!statusBarIsInverted);
      windowInsetsControllerCompat.setLightNavigationBars(!navigationBarIsInverted);
  }
}
