package app.core;

/**
 * The current source of a lazy list's item contents, as held in an ItemRegistry's content state.
 */
public interface ContentFactory {
}
