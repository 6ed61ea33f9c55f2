/*
 * Supplies one of four media objects on demand, chosen by kind at construction: 0 gives an
 * AppFlags from the context, 1 a SourceFactory configured with ExtractorSettings, 2 a
 * ContextTrackSelector, and any other value the process-wide BandwidthEstimator. Kinds 0 to 2
 * build a new object on each get call, while the last kind returns one shared instance.
 */
package app.core;
import androidx.media3.exoplayer.upstream.experimental.BandwidthEstimator;

import android.content.Context;

import java.util.HashMap;

public final class ServiceProvider implements ObjectProvider {
    public final int kind;
    public final Context context;

    public ServiceProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AppFlags.create(this.context);
            case 1: {
                // The settings are filled in completely before being handed to the SourceFactory
                // constructor.
                ExtractorSettings extractorSettings = new ExtractorSettings();
                extractorSettings.component = new ContextKey(12);
                extractorSettings.enabled = true;
                extractorSettings.mode = 3;
                return new SourceFactory(this.context, extractorSettings);
            }
            case 2:
                return new ContextTrackSelector(this.context);
            default: {
                Context context = this.context;
                EstimateTable estimateTable = BandwidthEstimator.initialEstimates;
                BandwidthEstimator estimator;
                // Shared instance, created once from the application context
                synchronized (BandwidthEstimator.class) {
                    // Holding the class lock across the null check and the creation means
                    // concurrent first calls build only one estimator.
                    if (BandwidthEstimator.singleton == null) {
                        // The estimator is given the application context, not the context passed
                        // to this provider.
                        Context applicationContext = context.getApplicationContext();
                        // Seeds eight keys: key 0 gets 1000000, and the other seven get
                        // Long.MIN_VALUE + 1.
                        HashMap map = new HashMap(8);
                        map.put(0, 1000000L);
                        map.put(2, -9223372036854775807L);
                        map.put(3, -9223372036854775807L);
                        map.put(4, -9223372036854775807L);
                        map.put(5, -9223372036854775807L);
                        map.put(10, -9223372036854775807L);
                        map.put(9, -9223372036854775807L);
                        map.put(7, -9223372036854775807L);
                        BandwidthEstimator.singleton = new BandwidthEstimator(applicationContext, map);
                    }
                    estimator = BandwidthEstimator.singleton;
                }
                return estimator;
            }
        }
    }
}
