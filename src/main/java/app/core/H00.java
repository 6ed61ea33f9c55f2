package app.core;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The predictive-back scale of Material3's modal bottom sheet, which the sheet's graphics layer
 * block applies while a back gesture is in progress. The library computes it in private functions
 * of ModalBottomSheetKt and reaches them only through public synthetic accessors, which javac
 * does not let code call by name, so the accessors are looked up once by reflection.
 */
public final class H00 {
    private static final Method SCALE_X = accessor("access$calculatePredictiveBackScaleX");
    private static final Method SCALE_Y = accessor("access$calculatePredictiveBackScaleY");

    private H00() {
    }

    /**
     * The horizontal scale of the sheet layer at the given back progress (0 to 1). The sheet
     * shrinks by up to the library's maximum x distance, and a layer without a width keeps scale 1.
     */
    public static float d(GraphicsLayerScope layer, float progress) {
        return call(SCALE_X, layer, progress);
    }

    /**
     * The vertical scale of the sheet layer at the given back progress (0 to 1), computed the same
     * way from the layer's height and the library's maximum y distance.
     */
    public static float e(GraphicsLayerScope layer, float progress) {
        return call(SCALE_Y, layer, progress);
    }

    private static Method accessor(String name) {
        try {
            return ModalBottomSheetKt.class.getMethod(name, GraphicsLayerScope.class, float.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("ModalBottomSheetKt has no accessor " + name, e);
        }
    }

    // Unchecked exceptions of the library function pass through unwrapped.
    private static float call(Method accessor, GraphicsLayerScope layer, float progress) {
        try {
            return (Float) accessor.invoke(null, layer, progress);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
