package app.core;

public abstract interface PairConsumer {
    /**
     * Receives two FocusNodeState values, in order.
     */
    void accept(FocusNodeState first, FocusNodeState second);
}
