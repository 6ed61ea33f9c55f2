package app.core;

/**
 * A picked entry handed to a selection listener. Callers narrow it to the concrete selection they
 * know, such as ItemSelection, to read what was picked.
 */
public interface Selection {
}
