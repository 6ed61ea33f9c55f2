package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Default-value factories of composition locals, picked by kind. Kind 21 gives the theme name's
 * default, the default skin "klein"; kind 22 gives the dark flag's default, false. LannoRoTheme
 * provides both locals, so the defaults only show outside it.
 * Kind 11 is not a local's default: it makes the new, empty saveable state holder that
 * rememberSaveableStateHolder remembers.
 */
public final class OrientationProvider implements Function0 {
    public final int kind;

    public OrientationProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                return new go0(null, 1, null);
            case 21:
                return "klein";
            default:
                return Boolean.FALSE;
        }
    }
}
