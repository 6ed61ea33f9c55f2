package stubserver;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in servers of this folder once per JVM and points the app at them through its
 * settings, the system properties lannoro.officialSearch (the official-site search service's base)
 * and lannoro.wikidata (Wikidata's API endpoint). Without those properties the app asks the
 * published services. The start command and the tests call start before the app runs.
 */
public final class StubServers {
    /** The official-site search service, answering from official-search.json. */
    public static OfficialSearchServer officialSearch;
    /** Wikidata's API, answering from wikidata.json. */
    public static WikidataServer wikidata;

    private StubServers() {
    }

    /**
     * Starts both servers, if not yet started or stopped since, on their own data files, and sets
     * the settings to their addresses.
     */
    public static synchronized void start() {
        if (officialSearch == null) {
            officialSearch = new OfficialSearchServer(dataFile("official-search.json"));
            wikidata = new WikidataServer(dataFile("wikidata.json"));
        }
        officialSearch.useData(dataFile("official-search.json"));
        wikidata.useData(dataFile("wikidata.json"));
        officialSearch.start();
        wikidata.start();
        System.setProperty("lannoro.officialSearch", officialSearch.url());
        System.setProperty("lannoro.wikidata", wikidata.url());
    }

    /** A data file of this folder, found from the project's directory (Maven's basedir). */
    public static Path dataFile(String name) {
        return Paths.get(System.getProperty("basedir", System.getProperty("user.dir")), "stubs", "stubserver", name);
    }
}
