/*
 * Immutable holder for a three-argument content lambda, exposed through getContent.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ContentHolder4 {
    public static final int $stable = 0;
    private final Function3 content;

    public ContentHolder4(Function3 content) {
        this.content = content;
    }

    public final Function3 getContent() {
        return this.content;
    }
}
