package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function2;

/**
 * The merge policies of Compose UI's two Android semantics keys, as Function2 values that Java can
 * pass to a SemanticsPropertyKey. V is the policy of AccessibilityClassName and W the policy of
 * TestTagsAsResourceId. Each merges through the library key's own public merge, so a parent value
 * and a child value give exactly what Compose gives for that key.
 */
public final class MergePolicy implements Function2 {
    /** The AccessibilityClassName merge policy. */
    public static final MergePolicy V = new MergePolicy(SemanticsPropertiesAndroid.INSTANCE.getAccessibilityClassName());
    /** The TestTagsAsResourceId merge policy. */
    public static final MergePolicy W = new MergePolicy(SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId());

    /** The library key whose merge policy this value applies. */
    public final SemanticsPropertyKey key;

    public MergePolicy(SemanticsPropertyKey key) {
        this.key = key;
    }

    /** Merges a parent's value with a child's value under the library key's policy. */
    @Override
    public final Object invoke(Object parentValue, Object childValue) {
        return this.key.merge(parentValue, childValue);
    }
}
