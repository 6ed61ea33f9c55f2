package app.core;

import com.lannoro.ui.Prefs;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The click action of the settings row "网页放大": it moves the page zoom one step along the
 * offered levels (after the last level it wraps to the first, and a zoom that is not a level
 * moves to the first), saves it under "pageZoom" and shows the new zoom in a toast.
 */
public final class ZoomPickerAction implements Function0 {
    public final List levels;
    public final int zoom;
    public final Function2 saveSetting;
    public final Function1 showToast;

    public ZoomPickerAction(List levels, int zoom, Function2 saveSetting, Function1 showToast) {
        this.levels = levels;
        this.zoom = zoom;
        this.saveSetting = saveSetting;
        this.showToast = showToast;
    }

    @Override
    public final Object invoke() {
        int next = ((Integer) Prefs.INSTANCE.cycle(this.levels, Integer.valueOf(this.zoom))).intValue();
        // The setting is stored as text, as the row reads it back ("150").
        this.saveSetting.invoke("pageZoom", String.valueOf(next));
        this.showToast.invoke(StringFormat.join("网页放大：", ZoomFormatter.format(next)));
        return Unit.INSTANCE;
    }
}
