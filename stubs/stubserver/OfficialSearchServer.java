package stubserver;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the official-site search service (https://api.official-search.example/official-search):
 * GET /v1/version and GET /v1/search?q=&platform=&limit=&region=, answered from its data file
 * (official-search.json: the dataset's kind and version and its site records).
 *
 * A record answers a query whose folded text contains one of the record's names. Of the records
 * that answer, those for the asked platform are returned, or the site's web records when it has
 * none for that platform; an asked region keeps the records for that region and those for every
 * region. meta.reason tells why nothing was returned: bad-query, not-found or
 * platform-entry-not-found.
 */
public final class OfficialSearchServer extends JsonServer {

    public OfficialSearchServer(Path dataFile) {
        super("/official-search", dataFile);
    }

    @Override
    protected JSONObject answer(String subPath, Map<String, String> params, JSONObject data) throws JSONException {
        JSONObject answer = new JSONObject()
                .put("dataset_kind", data.getString("dataset_kind"))
                .put("dataset_version", data.getString("dataset_version"));
        if (subPath.equals("/v1/version")) return answer;
        if (!subPath.equals("/v1/search")) return null;

        String query = fold(params.getOrDefault("q", ""));
        String platform = params.getOrDefault("platform", "any");
        String region = params.get("region");
        int limit = Math.max(1, Math.min(50, parseInt(params.get("limit"), 10)));
        JSONArray sites = data.getJSONArray("sites");
        List<JSONObject> named = new ArrayList<>();
        for (int i = 0; i < sites.length() && !query.isEmpty(); i++) {
            JSONObject site = sites.getJSONObject(i);
            JSONArray names = site.getJSONArray("names");
            for (int j = 0; j < names.length(); j++) {
                String name = fold(names.getString(j));
                if (!name.isEmpty() && query.contains(name)) {
                    named.add(site);
                    break;
                }
            }
        }
        List<JSONObject> forPlatform = new ArrayList<>();
        for (JSONObject site : named) {
            if (site.getString("platform").equals(platform)) forPlatform.add(site);
        }
        if (forPlatform.isEmpty()) {
            for (JSONObject site : named) {
                if (site.getString("platform").equals("web")) forPlatform.add(site);
            }
        }
        JSONArray results = new JSONArray();
        for (JSONObject site : forPlatform) {
            String siteRegion = site.optString("region", "");
            if (region != null && !siteRegion.isEmpty() && !siteRegion.equals(region)) continue;
            if (results.length() == limit) break;
            JSONObject result = new JSONObject(site.toString());
            result.remove("names");
            results.put(result);
        }
        String reason = query.isEmpty() ? "bad-query"
                : named.isEmpty() ? "not-found"
                : results.length() == 0 ? "platform-entry-not-found" : null;
        JSONObject meta = new JSONObject();
        if (reason != null) meta.put("reason", reason);
        return answer.put("results", results).put("meta", meta);
    }

    private static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
