package app.core;

public interface Resolver {
    AttachAware resolve(FlowSource source);

    @Override
    int hashCode();
}
