/*
 * Value type carrying a name together with an implicit ok flag that is always true.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DoneState {
    public final String name;

    public DoneState(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DoneState) && Intrinsics.areEqual(this.name, ((DoneState) obj).name);
    }

    public final int hashCode() {
        // Equality uses only the name, but the constant true still feeds the hash: a name hashing
        // to 97 gives 97 * 31 + 1231 = 4238.
        return (this.name.hashCode() * 31) + Boolean.hashCode(true);
    }

    public final String toString() {
        return "Done(name=" + this.name + ", ok=true)";
    }
}
