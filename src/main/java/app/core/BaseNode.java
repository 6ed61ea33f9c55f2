/*
 * Abstract subclass of Delays that adds no members of its own.
 */
package app.core;

public abstract class BaseNode extends Delays {
}
