/*
 * Five values derived from a RangeState, chosen by kind. Kinds 0 and 1 resolve the current value
 * from the cache, the position or the target. Kind 2 gives progress from the target anchor toward
 * the end anchor, kind 3 returns the anchor range, and any other kind pairs that range with the
 * settled value. Each call reads the state's current values; nothing is stored here.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class RangeValueProvider implements Function0 {
    public final int kind;
    public final RangeState state;

    public RangeValueProvider(RangeState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RangeState rangeState = this.state;
                Object value = rangeState.cachedValue.getValue();
                // A cached value wins. Otherwise a NaN position means no position yet, so the
                // target is used; a real position is resolved against the target by snapValue.
                if (value == null) {
                    float floatValue = rangeState.positionValue.getFloatValue();
                    boolean naN = Float.isNaN(floatValue);
                    ValueState targetState = rangeState.targetState;
                    if (!naN) {
                        value = rangeState.snapValue(floatValue, 0.0f, targetState.getValue());
                    } else {
                        value = targetState.getValue();
                    }
                }
                return value;
            }
            case 1: {
                RangeState rangeState = this.state;
                Object cachedState = rangeState.cachedValue.getValue();
                if (cachedState == null) {
                    float floatValue = rangeState.positionValue.getFloatValue();
                    boolean naN = Float.isNaN(floatValue);
                    ValueState targetState = rangeState.targetState;
                    if (!naN) {
                        Object targetObject = targetState.getValue();
                        AnchorMap range = rangeState.createRange();
                        float targetOffset = range.positionOf(targetObject);
                        // A nearer anchor is searched for only when the position has moved off a
                        // valid target offset; otherwise, or when the search finds none, the
                        // target is returned.
                        if (targetOffset != floatValue && !Float.isNaN(targetOffset)) {
                            // prefer the nearest anchor in the direction of travel
                            if (targetOffset < floatValue) {
                                cachedState = range.findNearest(floatValue, true);
                                if (cachedState != null) {
                                    return cachedState;
                                }
                            } else {
                                cachedState = range.findNearest(floatValue, false);
                                if (cachedState != null) {
                                    return cachedState;
                                }
                            }
                        }
                        cachedState = targetObject;
                    } else {
                        cachedState = targetState.getValue();
                    }
                }
                return cachedState;
            }
            case 2: {
                RangeState rangeState = this.state;
                float targetOffset = rangeState.createRange().positionOf(rangeState.targetState.getValue());
                float span = rangeState.createRange().positionOf(rangeState.endState.getValue()) - targetOffset;
                float abs = Math.abs(span);
                float result;
                // Example: target at 0, end at 200 and current 50 give 50 / 200 = 0.25; target at
                // 200, end at 0 and current 150 give -50 / -200 = 0.25.
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    result = (rangeState.currentFraction() - targetOffset) / span;
                    // Anything below 1.0E-6, negatives included, becomes 0, and anything above
                    // 0.999999 becomes 1; a NaN current fraction fails both tests and is returned
                    // as NaN.
                    if (result < 1.0E-6f) {
                        result = 0.0f;
                    } else if (result > 0.999999f) {
                        result = 1.0f;
                    }
                } else {
                    // Anchors that coincide or have no position count as fully reached.
                    result = 1.0f;
                }
                return result;
            }
            case 3:
                return this.state.createRange();
            default: {
                RangeState rangeState = this.state;
                AnchorMap range = rangeState.createRange();
                Object targetValue = rangeState.settledState.getValue();
                return new ValuePair(range, targetValue);
            }
        }
    }
}
