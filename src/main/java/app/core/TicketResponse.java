package app.core;

/**
 * The answer of one account-service call as AccountApi hands it back: a 2xx reply's JSON
 * (TicketSuccess) or a failure with its HTTP status, code and message (FailResult, status 0 when
 * the request never got an answer). There are no other kinds, so a when over it needs no else.
 */
public sealed interface TicketResponse permits FailResult, TicketSuccess {
}
