/*
 * Loads a video-graph factory class by name through reflection, constructs it with this loader's
 * registry and calls initialize on the result.
 */
package app.core;
import androidx.startup.Initializer;

public final class VideoGraphLoader {
    public final RegistryInitializer registry = new RegistryInitializer();

    public final void initialize() {
        VideoGraphLoader videoGraphLoader;
        try {
            videoGraphLoader = (VideoGraphLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(Initializer.class)
                    .newInstance(this.registry);
        } catch (Exception e) {
            // Any failure, such as a missing class or constructor or a failed cast, is rethrown as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        videoGraphLoader.initialize();
    }
}
