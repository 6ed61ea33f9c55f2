/*
 * Describes a class-kind record for serialization. The constructor sizes the arrays for a fixed
 * number of elements, addElement fills the names in order, and the name-to-index map exists only
 * after the last element is added. Child descriptors, type parameter descriptors and the hash code
 * are computed lazily, and equals compares names, type parameters and each element's name and
 * kind.
 */
package app.core;
import androidx.media3.common.util.Assertions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class RecordDescriptor implements Descriptor, DescriptorMarker {
    public final String serialName;
    public final KindHolder kind;
    public final int elementCount;

    /**
     * Index of the last added element; it starts at -1 so that the first addElement writes slot 0.
     */
    public int position;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    /**
     * Starts as an empty map and is replaced by a HashMap once every element has been added, so
     * getElementNames returns an empty set before then.
     */
    public Object indexMap;
    public final Object childDescriptors;
    public final Object typeParameterDescriptors;
    public final Object hashCodeValue;

    public RecordDescriptor(String serialName, KindHolder kind, int elementCount) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementCount;
        this.position = -1;
        String[] names = new String[elementCount];
        for (int i = 0; i < elementCount; i++) {
            // Placeholder names that addElement overwrites.
            names[i] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        this.elementAnnotations = new List[elementCount];
        this.elementOptional = new boolean[elementCount];
        this.indexMap = EmptyMaps.EMPTY_MAP;
        // Each of the three values is built by DescriptorInit, with codes 0, 1 and 2, on first
        // access rather than in the constructor.
        this.childDescriptors = BookmarkExporter.lazy(LazyMode.PUBLICATION, new DescriptorInit(this, 0));
        this.typeParameterDescriptors = BookmarkExporter.lazy(LazyMode.PUBLICATION, new DescriptorInit(this, 1));
        this.hashCodeValue = BookmarkExporter.lazy(LazyMode.PUBLICATION, new DescriptorInit(this, 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public Assertions getKind() {
        // Returns the class kind constant regardless of the kind passed to the constructor.
        return SerialKinds.CLASS;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int i) {
        return this.elementNames[i];
    }

    @Override
    public final Set getElementNames() {
        return ((Map) this.indexMap).keySet();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RecordDescriptor) {
            Descriptor other = (Descriptor) obj;
            // Two descriptors match only with equal serial names, element-wise equal type
            // parameter arrays and equal element counts; each element pair is then compared by
            // serial name and kind, and the first mismatch returns false.
            if (this.serialName.equals(other.getSerialName())
                    && Arrays.equals((Descriptor[]) ((ValueSource) this.typeParameterDescriptors).getValue(), (Descriptor[]) ((ValueSource) ((RecordDescriptor) obj).typeParameterDescriptors).getValue())
                    && other.getElementsCount() == this.elementCount) {
                for (int i = 0; i < this.elementCount; i++) {
                    if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), other.getElementDescriptor(i).getSerialName())
                            || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), other.getElementDescriptor(i).getKind())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public Descriptor getElementDescriptor(int i) {
        return ((ElementHolder[]) ((ValueSource) this.childDescriptors).getValue())[i].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.elementOptional[i];
    }

    @Override
    public int hashCode() {
        return ((Number) ((ValueSource) this.hashCodeValue).getValue()).intValue();
    }

    public final void addElement(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        String[] strArr = this.elementNames;
        // Pre-increments position. For example, with elementCount 2 the first call writes index 0
        // and the second writes index 1, which triggers the map build; a further call indexes past
        // the array and throws.
        int i = this.position + 1;
        this.position = i;
        strArr[i] = str;
        this.elementOptional[i] = false;
        this.elementAnnotations[i] = null;
        // Once the last element is added, build the name-to-index map
        if (i == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            int length = strArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                // A duplicate name keeps the later index, leaving the map with fewer keys than
                // elementCount.
                hashMap.put(strArr[i2], Integer.valueOf(i2));
            }
            this.indexMap = hashMap;
        }
    }

    @Override
    public String toString() {
        int i = this.elementCount;
        // Joins one entry for each index from 0 to elementCount - 1, separated by ", ", between
        // serialName followed by "(" and a closing ")".
        return ListsKt.joinToString(BrowserUtils.rangeUntil(0, i), ", ", this.serialName.concat("("), ")", new SwitchLambda(this, 29), 24);
    }
}
