package app.core;

/**
 * The owner that opens a channel holder's session, such as the floating toolbar manager that
 * shows a text context menu. No member of it is read yet.
 */
public interface ChannelSource {
}
