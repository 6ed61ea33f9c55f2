/*
 * Zero-argument function reference that toggles in-app playback for one engine and one play-state
 * holder, captured at construction.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PlayerToggleAction extends FunctionReferenceImpl implements Function0 {
    public final LannoRoPlayer engine;
    public final MutableState playState;

    public PlayerToggleAction(LannoRoPlayer engine, MutableState playState) {
        // The super call only records reference metadata (arity 0, owner class, name and
        // signature) used for equality and reflection. It does not run anything.
        super(0, Delays.class, "togglePlay", "PlayerLayer$togglePlay(Lcom/lannoro/ui/player/PlayerEngine;Landroidx/compose/runtime/MutableState;)V", 0);
        this.engine = engine;
        this.playState = playState;
    }

    @Override
    public final Object invoke() {
        // Every invocation toggles, so two calls in a row return playback to where it started.
        PlayerLayerKt.toggleInAppPlayback(engine, playState);
        return Unit.INSTANCE;
    }
}
