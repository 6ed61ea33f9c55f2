package app.core;

import java.io.IOException;

public final class IoFailureException extends CodedIOException {
    public IoFailureException(String message, IOException cause, int code) {
        super(message, cause, code);
    }
}
