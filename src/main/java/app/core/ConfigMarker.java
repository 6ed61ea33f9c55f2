/*
 * Interface that extends kotlinx Job and declares no members of its own.
 */
package app.core;
import kotlinx.coroutines.Job;

public interface ConfigMarker extends Job {
}
