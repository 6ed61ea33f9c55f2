package app.core;

/**
 * State of a keyed session: the key of the item it shows now. BrowserController keeps a nullable
 * reference to one; RunnableTask sets currentKey when the session moves to another item.
 */
public final class SessionState {
    public String currentKey;
}
