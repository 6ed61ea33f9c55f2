package app.core;

/**
 * Where a request to open a video came from. WEB_PAGE is a video found on a web page, BROWSER_TOOL
 * is one of the browser's own tools (the local video library, a long-press menu or a restored
 * session), and EXTERNAL_FILE is a file another app asked to view, whose URI grants are kept until
 * the activity really finishes.
 */
public enum LaunchSource {
    WEB_PAGE,
    BROWSER_TOOL,
    EXTERNAL_FILE
}
