package app.core

/**
 * An update as a verified release manifest describes it (UpdateManager.fetchUpdateInfo): the
 * published [version], the package's absolute [apkUrl], the optional [releaseNotes] and
 * [publishedAt], the package file's [assetName], its [sha256] digest and [sizeBytes], and the
 * artifact's own [signature] (blank, or 64 lowercase hex characters).
 */
data class PublishedUpdate(
    val version: String,
    val apkUrl: String,
    val releaseNotes: String?,
    val publishedAt: String?,
    val assetName: String,
    val sha256: String,
    val sizeBytes: Long,
    val signature: String,
) : UpdateInfo

/** The [UpdateInfo] of a published update, built from its manifest fields. */
fun UpdateInfo(
    version: String,
    apkUrl: String,
    releaseNotes: String?,
    publishedAt: String?,
    assetName: String,
    sha256: String,
    sizeBytes: Long,
    signature: String,
): UpdateInfo = PublishedUpdate(version, apkUrl, releaseNotes, publishedAt, assetName, sha256, sizeBytes, signature)
