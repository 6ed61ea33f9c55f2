package app.core;

/**
 * Base of the serial-kind markers (PlaybackKind). It does what kotlinx.serialization's SerialKind
 * does, which Java cannot extend (its constructor is synthetic): a kind prints as its class's
 * simple name and hashes by that name.
 */
public abstract class BaseKind {
    protected BaseKind() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
