/*
 * IOException subtype that adds no fields or constructors and carries a null message.
 */
package app.core;

import java.io.IOException;

public final class LoaderException extends IOException {
}
