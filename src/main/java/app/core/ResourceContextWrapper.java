/*
 * An abstract ContextWrapper whose constructor passes a null base context, with a static
 * placeholder set to null. The static checkResources tests whether a context's resources are
 * TrackedResources.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Because the base is null, a subclass must supply or attach a real context before any wrapped
 * Context method is called.
 */
public abstract class ResourceContextWrapper extends ContextWrapper {
  public static final Object placeholder;

  static {
    placeholder = null;
  }

  public static void checkResources(Context context) {
    if (!(context.getResources() instanceof TrackedResources)) {
      context.getResources();
      int defaultValue = ResourceDefaults.DEFAULT_VALUE;
    }
  }

  protected ResourceContextWrapper() {
    super(null);
  }
}
