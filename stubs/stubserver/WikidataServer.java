/*
 * Requests reach answer, which sends the two supported actions to a prefix search or an entity
 * lookup over the file's entities object and rebuilds items in the API's shapes.
 */
package stubserver;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Wikidata's API (https://www.wikidata.org/w/api.php): the actions wbsearchentities
 * and wbgetentities, answered from its data file (wikidata.json: items with their labels,
 * descriptions and aliases per language and their claims as plain values, or as objects with a
 * value and a rank), in the shapes the API gives.
 *
 * wbsearchentities finds the items with a label or alias in the asked language that starts with
 * the folded search text, in file order, at most limit of them. wbgetentities gives the asked items
 * with the asked languages; an unknown id comes back marked missing.
 */
public final class WikidataServer extends JsonServer {

    public WikidataServer(Path dataFile) {
        super("/w/api.php", dataFile);
    }

    @Override
    protected JSONObject answer(String subPath, Map<String, String> params, JSONObject data) throws JSONException {
        if (!subPath.isEmpty()) return null;
        JSONObject items = data.getJSONObject("entities");
        String action = params.getOrDefault("action", "");
        if (action.equals("wbsearchentities")) return search(items, params);
        if (action.equals("wbgetentities")) return entities(items, params);
        return new JSONObject().put("error", new JSONObject().put("code", "badvalue")
                .put("info", "Unrecognized value for parameter \"action\": " + action + "."));
    }

    private static JSONObject search(JSONObject items, Map<String, String> params) throws JSONException {
        String text = fold(params.getOrDefault("search", ""));
        // A missing language falls back to English here, whereas Wikidata's wbsearchentities
        // requires that parameter.
        String language = params.getOrDefault("language", "en");
        String uselang = params.getOrDefault("uselang", language);
        int limit = Math.max(1, Math.min(50, Integer.parseInt(params.getOrDefault("limit", "7"))));
        JSONArray found = new JSONArray();
        for (Iterator<String> ids = items.keys(); ids.hasNext() && found.length() < limit && !text.isEmpty(); ) {
            String id = ids.next();
            JSONObject item = items.getJSONObject(id);
            String label = item.getJSONObject("labels").optString(language, "");
            String matchType = fold(label).startsWith(text) ? "label" : null;
            String matchText = label;
            JSONArray aliases = item.getJSONObject("aliases").optJSONArray(language);
            for (int i = 0; matchType == null && aliases != null && i < aliases.length(); i++) {
                if (fold(aliases.getString(i)).startsWith(text)) {
                    matchType = "alias";
                    matchText = aliases.getString(i);
                }
            }
            if (matchType == null) continue;
            JSONObject hit = new JSONObject().put("id", id).put("title", id)
                    .put("match", new JSONObject().put("type", matchType).put("language", language).put("text", matchText));
            String shown = item.getJSONObject("labels").optString(uselang, label);
            if (!shown.isEmpty()) hit.put("label", shown);
            String description = item.getJSONObject("descriptions").optString(uselang, "");
            if (!description.isEmpty()) hit.put("description", description);
            found.put(hit);
        }
        return new JSONObject().put("searchinfo", new JSONObject().put("search", params.getOrDefault("search", "")))
                .put("search", found).put("success", 1);
    }

    private static JSONObject entities(JSONObject items, Map<String, String> params) throws JSONException {
        // Without a languages parameter only English terms come back, whereas Wikidata then
        // returns terms in every language.
        List<String> languages = Arrays.asList(params.getOrDefault("languages", "en").split("\\|"));
        JSONObject entities = new JSONObject();
        for (String id : params.getOrDefault("ids", "").split("\\|")) {
            if (id.isEmpty()) continue;
            JSONObject item = items.optJSONObject(id);
            if (item == null) {
                entities.put(id, new JSONObject().put("id", id).put("missing", ""));
                continue;
            }
            JSONObject labels = new JSONObject();
            JSONObject descriptions = new JSONObject();
            JSONObject aliases = new JSONObject();
            for (String language : languages) {
                String label = item.getJSONObject("labels").optString(language, "");
                if (!label.isEmpty()) labels.put(language, term(language, label));
                String description = item.getJSONObject("descriptions").optString(language, "");
                if (!description.isEmpty()) descriptions.put(language, term(language, description));
                JSONArray names = item.getJSONObject("aliases").optJSONArray(language);
                if (names == null) continue;
                JSONArray terms = new JSONArray();
                for (int i = 0; i < names.length(); i++) terms.put(term(language, names.getString(i)));
                aliases.put(language, terms);
            }
            JSONObject claims = new JSONObject();
            JSONObject values = item.getJSONObject("claims");
            for (Iterator<String> properties = values.keys(); properties.hasNext(); ) {
                String property = properties.next();
                JSONArray statements = new JSONArray();
                JSONArray list = values.getJSONArray(property);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject claim = list.optJSONObject(i);
                    String value = claim == null ? list.getString(i) : claim.getString("value");
                    String rank = claim == null ? "normal" : claim.optString("rank", "normal");
                    // Every statement is built as a plain string value with no statement id,
                    // qualifiers or references, unlike Wikidata, whose statements carry those and
                    // type the value by the property's datatype.
                    statements.put(new JSONObject()
                            .put("mainsnak", new JSONObject().put("snaktype", "value").put("property", property)
                                    .put("datavalue", new JSONObject().put("value", value).put("type", "string")))
                            .put("type", "statement").put("rank", rank));
                }
                claims.put(property, statements);
            }
            entities.put(id, new JSONObject().put("type", "item").put("id", id).put("labels", labels)
                    .put("descriptions", descriptions).put("aliases", aliases).put("claims", claims));
        }
        return new JSONObject().put("entities", entities).put("success", 1);
    }

    private static JSONObject term(String language, String value) throws JSONException {
        return new JSONObject().put("language", language).put("value", value);
    }
}
