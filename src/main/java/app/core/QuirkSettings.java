/*
 * Decides whether a device quirk class applies by combining a global switch with per-class
 * force-enable and force-disable sets. The constructor copies the given sets, so later changes by
 * the caller have no effect, and a null set becomes empty. equals and hashCode compare all three
 * fields, so two instances with the same settings are equal.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(
            boolean z,
            HashSet set,
            HashSet set2) {
        this.enabledWhenDeviceHasQuirk = z;
        this.forceEnabledQuirks = set == null ? Collections.emptySet() : new HashSet(set);
        this.forceDisabledQuirks = set2 == null ? Collections.emptySet() : new HashSet(set2);
    }

    /**
     * Force-enable wins over force-disable, so a class in both sets returns true. Otherwise z
     * tells whether the device has the quirk, and the result is enabledWhenDeviceHasQuirk && z;
     * for example, true and false gives false.
     */
    public boolean isEnabledFor(
            Class cls,
            boolean z) {
        if (this.forceEnabledQuirks.contains(cls)) {
            return true;
        }
        if (this.forceDisabledQuirks.contains(cls)) {
            return false;
        }
        return this.enabledWhenDeviceHasQuirk && z;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for null, before the identity shortcut is
        // checked.
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings other = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == other.enabledWhenDeviceHasQuirk &&
                Objects.equals(this.forceEnabledQuirks, other.forceEnabledQuirks) &&
                Objects.equals(this.forceDisabledQuirks, other.forceDisabledQuirks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                Boolean.valueOf(this.enabledWhenDeviceHasQuirk),
                this.forceEnabledQuirks,
                this.forceDisabledQuirks);
    }

    @Override
    public String toString() {
        return "QuirkSettings{" +
                "enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk +
                ", forceEnabledQuirks=" + this.forceEnabledQuirks +
                ", forceDisabledQuirks=" + this.forceDisabledQuirks +
                '}';
    }
}
