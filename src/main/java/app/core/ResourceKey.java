/*
 * Identifies a resource by namespace and name, and carries its offsets and segments arrays as
 * passed.
 */
package app.core;

public final class ResourceKey {
    public final String namespace;
    public final String name;
    public final long[] offsets;
    public final ResourceSegment[] segments;

    public ResourceKey(String namespace, String name, long[] offsets, ResourceSegment[] segments) {
        this.namespace = namespace;
        this.name = name;
        this.offsets = offsets;
        this.segments = segments;
    }

    public final String key() {
        // Joins the two parts with a slash, so "a" and "b" give "a/b"; a null part prints as
        // "null".
        return namespace + "/" + name;
    }
}
