package app.core;

/**
 * Says whether something is enabled; DisabledState always answers false.
 */
public interface Check {
    /** Returns true when the checked thing is enabled. */
    boolean isEnabled();
}
