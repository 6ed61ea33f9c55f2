package app.core;

/**
 * The typeface-resolving function of a paragraph's text intrinsics as compiled text code hands
 * it around: it holds the AndroidParagraphIntrinsics it resolves fonts for, whose font resolver
 * and typeface tracker ContentLambda2 kind 8 uses.
 */
public final class IntrinsicsHolder {
    public final Object intrinsics;

    public IntrinsicsHolder(Object intrinsics) {
        this.intrinsics = intrinsics;
    }
}
