package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Click action that resets shared player UI state held in four MutableState objects. Changing
 * these states is what makes composables that read them recompose.
 */
public final class PlayerStateReset implements Function0 {

    public final int kind;
    public final MutableState panelVisible;
    public final MutableState settingsVisible;
    public final MutableState menuVisible;
    public final MutableState fullscreen;

    public PlayerStateReset(MutableState panelVisible, MutableState settingsVisible, MutableState menuVisible,
                            MutableState fullscreen, int kind) {

        this.kind = kind;
        this.panelVisible = panelVisible;
        this.settingsVisible = settingsVisible;
        this.menuVisible = menuVisible;
        this.fullscreen = fullscreen;

    }

    @Override
    public final Object invoke() {

        // Kinds 0, 1 and any value other than 2 behave the same way: they hide the panel, settings
        // and menu and force fullscreen on. Only kind 2 toggles fullscreen instead.
        switch (kind) {

            case 0: {

                Boolean hidden = Boolean.FALSE;
                panelVisible.setValue(hidden);
                settingsVisible.setValue(hidden);
                menuVisible.setValue(hidden);
                fullscreen.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            }

            case 1: {

                Boolean hidden = Boolean.FALSE;
                panelVisible.setValue(hidden);
                settingsVisible.setValue(hidden);
                menuVisible.setValue(hidden);
                fullscreen.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            }

            case 2: {

                // Kind 2 hides the three overlays through the layer's setters instead of writing
                // FALSE directly.
                PlayerLayerKt.setPanelVisible(panelVisible, false);
                PlayerLayerKt.setSettingsVisible(settingsVisible, false);
                PlayerLayerKt.setMenuVisible(menuVisible, false);
                MutableState fullScreenState = fullscreen;
                // Flips the current value read from the same state. For example, if fullscreen is
                // false, it becomes true, and the next call turns it back to false.
                fullScreenState.setValue(!PlayerLayerKt.readSelected(fullScreenState));
                return Unit.INSTANCE;

            }

            default: {

                Boolean hidden = Boolean.FALSE;
                panelVisible.setValue(hidden);
                settingsVisible.setValue(hidden);
                menuVisible.setValue(hidden);
                fullscreen.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            }

        }

    }

}
