/*
 * Abstract subclass of BaseRequest that adds no members of its own.
 */
package app.core;

public abstract class BaseModalState extends BaseRequest {
}
