package app.core;

/**
 * The result of an update check: UpToDate when the published version is not newer, ReadyUpdate
 * once the newer package is downloaded and verified, or Failure2 with a message.
 */
public interface UpdateInfo {
}
