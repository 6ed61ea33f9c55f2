package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * One-argument functions picked by kind. Kind 11 gives the text a regular-expression match
 * matched: MediaUtils maps the digit runs found in a video's name to their text with it.
 */
public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 11:
                return ((MatchResult) value).getValue();
            default:
                throw new IllegalArgumentException("MappingFunction has no kind " + this.kind);
        }
    }
}
