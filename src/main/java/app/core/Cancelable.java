/*
 * Contract for an action that can be run or cancelled.
 */
package app.core;

public interface Cancelable {
  void execute();

  void cancel();
}
