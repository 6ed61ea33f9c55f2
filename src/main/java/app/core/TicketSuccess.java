package app.core;

import org.json.JSONObject;

/**
 * A 2xx answer of the account service: its JSON body, or an empty object when the body was empty.
 * Callers read and check the fields they need (token, expires_at, user, ticket, message).
 */
public final class TicketSuccess implements TicketResponse {
    public final JSONObject json;

    public TicketSuccess(JSONObject json) {
        this.json = json;
    }
}
