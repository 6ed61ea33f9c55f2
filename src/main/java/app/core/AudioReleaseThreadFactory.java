/*
 * Gives each thread it creates for a runnable one fixed name and leaves every other thread setting
 * at its default.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class AudioReleaseThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    }
}
