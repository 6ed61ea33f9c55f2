package app.core;

import app.core.jr0;

public abstract class SemanticsPropertyKeys {
    public static final jr0 testTagsAsResourceId;
    public static final jr0 accessibilityClassName;

    static {
        // Each key gets its own merge policy. The boolean argument is false for test tags and true
        // for class name.
        MergePolicy classNamePolicy = MergePolicy.V;
        MergePolicy testTagsPolicy = MergePolicy.W;
        testTagsAsResourceId = new jr0("TestTagsAsResourceId", false, testTagsPolicy);
        accessibilityClassName = new jr0("AccessibilityClassName", true, classNamePolicy);
    }
}
