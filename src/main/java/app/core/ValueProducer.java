package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Produces a value for a key through its function.
 */
public final class ValueProducer {
    public final Function1 compute;

    public ValueProducer(Function1 compute) {
        this.compute = compute;
    }

    /**
     * Returns what the producer's function gives for the key.
     */
    public static Object produce(ValueProducer producer, Object key) {
        return producer.compute.invoke(key);
    }
}
