package app.core;

/**
 * The page that picks the default search engine (默认搜索引擎); the host reads the current engine from
 * the settings. It is stateless, so the one shared INSTANCE serves every use.
 */
public final class SearchPage extends BackEntry {
    public static final SearchPage INSTANCE = new SearchPage();
}
