/*
 * Abstract DockComponent subtype that adds no members of its own.
 */
package app.core;

public abstract class DockBase extends DockComponent {
}
