package app.core

/**
 * The result of an update check when the published version is not newer than the installed one
 * (UpdateManager.checkForUpdate; FetchCoroutine returns the same object).
 */
object UpToDate : UpdateInfo {
    override fun toString(): String = "UpToDate"
}
