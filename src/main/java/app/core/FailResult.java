/*
 * Failure response carrying an error code, a message and a numeric status; equals compares all
 * three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FailResult implements TicketResponse {
    public final String code;
    public final String message;
    public final int status;

    public FailResult(int status, String code, String message) {
        // A null code or message is rejected at construction, so equals and hashCode can
        // dereference them without checks.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailResult)) {
            return false;
        }
        FailResult failResult = (FailResult) obj;
        return Intrinsics.areEqual(this.code, failResult.code) && Intrinsics.areEqual(this.message, failResult.message) && this.status == failResult.status;
    }

    public final int hashCode() {
        // Code, message and status all feed the hash through HashUtils.combine, matching the
        // fields that equals compares.
        return HashUtils.combine(this.code.hashCode() * 31, this.message, 31) + this.status;
    }

    public final String toString() {
        // Builds the text up to "status=" and lets HashUtils.finish append the status and the
        // closing text.
        return HashUtils.finish(new StringBuilder("Fail(code=").append(this.code).append(", message=").append(this.message).append(", status="), this.status, ")");
    }
}
