/*
 * Declares two semantics property keys, built once in the static initializer, each with its own
 * merge policy from MergePolicy.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SemanticsPropertyKeys {
    public static final SemanticsPropertyKey testTagsAsResourceId;
    public static final SemanticsPropertyKey accessibilityClassName;

    static {
        // Policy V goes to the class-name key and W to the test-tags key; swapping them changes
        // how merged nodes combine the values.
        MergePolicy classNamePolicy = MergePolicy.V;
        MergePolicy testTagsPolicy = MergePolicy.W;
        testTagsAsResourceId = new SemanticsPropertyKey("TestTagsAsResourceId", false, testTagsPolicy, null);
        accessibilityClassName = new SemanticsPropertyKey("AccessibilityClassName", true, classNamePolicy, null);
    }
}
