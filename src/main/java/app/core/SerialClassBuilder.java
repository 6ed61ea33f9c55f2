/*
 * Collects element metadata for a serial descriptor in four parallel lists, so index i in names,
 * descriptors, annotations and optional flags all describe element i. A name set rejects
 * duplicates.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialClassBuilder {
    public final ArrayList elementAnnotations;
    public final ArrayList elementDescriptors;
    /**
     * Mirrors elementNames for constant-time duplicate checks.
     */
    public final HashSet elementNameSet;
    public final ArrayList elementNames;
    public final ArrayList elementOptionals;
    public final String serialName;

    public SerialClassBuilder(String serialName) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptionals = new ArrayList();
    }

    // Registers a required element without annotations.
    public static void addElement(SerialClassBuilder serialClassBuilder, String elementName, SerialDescriptor descriptor) {
        EmptyList annotations = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // A duplicate throws before any list is touched, which keeps the lists aligned. Adding
        // "id" twice to a builder named "User" fails with "Element with name 'id' is already
        // registered in User".
        if (!serialClassBuilder.elementNameSet.add(elementName)) {
            String message = "Element with name '" + elementName + "' is already registered in " + serialClassBuilder.serialName;
            throw new IllegalArgumentException(message.toString());
        }
        serialClassBuilder.elementNames.add(elementName);
        serialClassBuilder.elementDescriptors.add(descriptor);
        serialClassBuilder.elementAnnotations.add(annotations);
        // Elements added here are never optional.
        serialClassBuilder.elementOptionals.add(Boolean.FALSE);
    }
}
