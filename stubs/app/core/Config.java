package app.core;

/**
 * Stand-in for an unidentified class that ValueConverter2 copies in its cases 28 and 29 (they map
 * a value to its label and to its text); only the members the copy uses. Nothing in the tree
 * constructs it or asks ValueConverter2 for those cases.
 */
public final class Config {
    public final String label;
    public final String text;

    public Config(String label, String text) {
        this.label = label;
        this.text = text;
    }
}
