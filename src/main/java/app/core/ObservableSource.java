/*
 * Interface that extends ObservableBase and declares no members of its own.
 */
package app.core;

public interface ObservableSource extends ObservableBase {

}
