/*
 * Answers content delivery requests from the data file's "content" section under the shared
 * customer state's lock, for one configured space, environment, access token and locale. Content
 * types are inferred from the values the entries carry rather than defined, and every resource
 * reports the same fixed creation and update time and revision 1, unlike Contentful, which reports
 * each resource's own.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The content delivery API as the content SDK calls it: the space, its locales and content types,
 * entries (by id, by content type, with field filters) and assets, with linked assets and entries
 * in "includes". Entries and assets come from the data file's "content" section; the content types
 * are worked out from the fields the entries carry.
 */
final class ContentDispatcher extends Dispatcher {

    private static final String CREATED = "2023-01-01T00:00:00.000Z";

    private final CustomerState state;

    ContentDispatcher(CustomerState state) {
        this.state = state;
    }

    private Map<String, Object> config() {
        return Json.map(state.data.get("content"));
    }

    String space() {
        return Json.str(config().getOrDefault("space", "space"));
    }

    String environment() {
        return Json.str(config().getOrDefault("environment", "master"));
    }

    String token() {
        return Json.str(config().getOrDefault("accessToken", "token"));
    }

    private String locale() {
        return Json.str(config().getOrDefault("locale", "en-US"));
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        Http.Req req = new Http.Req(recorded);
        try {
            synchronized (state) {
                return route(req);
            }
        } catch (RuntimeException e) {
            return error(400, "BadRequest", String.valueOf(e));
        }
    }

    private static MockResponse error(int code, String id, String message) {
        return Http.json(code, Json.obj("sys", Json.obj("type", "Error", "id", id), "message", message,
                "requestId", CustomerState.newId("")));
    }

    private static MockResponse ok(Object body) {
        return Http.json(body);
    }

    private MockResponse route(Http.Req req) {
        String auth = req.header("Authorization");
        String given = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : req.query("access_token");
        if (!token().equals(given)) {
            return error(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.");
        }
        List<String> parts = new ArrayList<>(Arrays.asList(req.path.replaceAll("^/+|/+$", "").split("/")));
        if (parts.size() < 2 || !parts.get(0).equals("spaces") || !parts.get(1).equals(space())) {
            return error(404, "NotFound", "The resource could not be found.");
        }
        if (parts.size() == 2) {
            return ok(Json.obj("sys", Json.obj("type", "Space", "id", space()), "name", "Content",
                    "locales", Json.arr(Json.obj("code", locale(), "default", true, "name", locale(), "fallbackCode", null))));
        }
        parts = parts.subList(2, parts.size());
        if (parts.size() >= 2 && parts.get(0).equals("environments")) {
            if (!parts.get(1).equals(environment())) {
                return error(404, "NotFound", "The resource could not be found.");
            }
            parts = parts.subList(2, parts.size());
        }
        if (parts.isEmpty() || !req.method.equals("GET")) {
            return error(404, "NotFound", "The resource could not be found.");
        }
        String kind = parts.get(0);
        String id = parts.size() > 1 ? parts.get(1) : null;
        // Only "*" changes the response shape. Any other locale value is ignored and fields come
        // back in the one configured locale, unlike Contentful, which answers in the requested
        // locale.
        boolean allLocales = "*".equals(req.query("locale"));
        switch (kind) {
            case "locales":
                return ok(array(Json.arr(Json.obj("sys", Json.obj("id", "locale-1", "type", "Locale", "version", 1L),
                        "code", locale(), "name", locale(), "default", true, "fallbackCode", null,
                        "contentDeliveryApi", true, "contentManagementApi", true, "optional", false)), null));
            case "content_types": {
                List<Object> types = contentTypes();
                if (id != null) {
                    for (Object t : types) {
                        if (id.equals(Json.at(t, "sys", "id"))) {
                            return ok(t);
                        }
                    }
                    return error(404, "NotFound", "The resource could not be found.");
                }
                return ok(array(types, null));
            }
            case "entries":
            case "assets": {
                boolean entries = kind.equals("entries");
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> item : Json.maps(config().get(kind))) {
                    all.add(entries ? entry(item, allLocales) : asset(item, allLocales));
                }
                if (id != null) {
                    for (Map<String, Object> item : all) {
                        if (id.equals(Json.at(item, "sys", "id"))) {
                            return ok(item);
                        }
                    }
                    return error(404, "NotFound", "The resource could not be found.");
                }
                List<Object> matched = new ArrayList<>();
                for (Map<String, Object> item : all) {
                    if (matches(item, req)) {
                        matched.add(item);
                    }
                }
                int skip = intParam(req.query("skip"), 0);
                // The limit has no upper bound here, unlike Contentful, which rejects a limit
                // above 1000 with an error.
                int limit = intParam(req.query("limit"), 100);
                List<Object> page = matched.subList(Math.min(skip, matched.size()), Math.min(matched.size(), skip + limit));
                Map<String, Object> body = array(new ArrayList<>(page), null);
                body.put("total", (long) matched.size());
                body.put("skip", (long) skip);
                body.put("limit", (long) limit);
                // The include value only turns one level of includes on or off, and links inside
                // included entries are not followed. Contentful instead resolves links down to the
                // requested depth, up to 10 levels.
                if (entries && intParam(req.query("include"), 1) > 0) {
                    body.put("includes", includes(page, allLocales));
                }
                return ok(body);
            }
            default:
                return error(404, "NotFound", "The resource could not be found.");
        }
    }

    private static int intParam(String v, int fallback) {
        return v != null && v.matches("\\d+") ? Integer.parseInt(v) : fallback;
    }

    private static Map<String, Object> array(List<Object> items, Object includes) {
        Map<String, Object> out = Json.obj("sys", Json.obj("type", "Array"), "total", (long) items.size(),
                "skip", 0L, "limit", 1000L, "items", items);
        if (includes != null) {
            out.put("includes", includes);
        }
        return out;
    }

    private Map<String, Object> link(String type, String id) {
        return Json.obj("sys", Json.obj("type", "Link", "linkType", type, "id", id));
    }

    private Map<String, Object> sys(String type, String id, String contentType) {
        Map<String, Object> sys = Json.obj("space", link("Space", space()), "id", id, "type", type,
                "createdAt", CREATED, "updatedAt", CREATED, "environment", link("Environment", environment()),
                "revision", 1L);
        if (contentType != null) {
            sys.put("contentType", link("ContentType", contentType));
        }
        return sys;
    }

    private Map<String, Object> localise(Map<String, Object> fields, boolean allLocales) {
        if (!allLocales) {
            return fields;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            out.put(e.getKey(), Json.obj(locale(), e.getValue()));
        }
        return out;
    }

    private Map<String, Object> entry(Map<String, Object> item, boolean allLocales) {
        Map<String, Object> sys = sys("Entry", Json.str(item.get("id")), Json.str(item.get("contentType")));
        if (!allLocales) {
            sys.put("locale", locale());
        }
        return Json.obj("sys", sys, "fields", localise(Json.map(Json.copy(item.get("fields"))), allLocales));
    }

    private Map<String, Object> asset(Map<String, Object> item, boolean allLocales) {
        Map<String, Object> sys = sys("Asset", Json.str(item.get("id")), null);
        if (!allLocales) {
            sys.put("locale", locale());
        }
        Map<String, Object> file = Json.map(Json.copy(item.get("file")));
        if (!file.containsKey("details")) {
            file.put("details", Json.obj("size", 1L));
        }
        Map<String, Object> fields = Json.obj("title", item.getOrDefault("title", ""),
                "description", item.getOrDefault("description", ""), "file", file);
        return Json.obj("sys", sys, "fields", localise(fields, allLocales));
    }

    /** content_type, sys.id (and sys.id[in]) and fields.X (and fields.X[in]) filters. */
    private boolean matches(Map<String, Object> item, Http.Req req) {
        // Field filters are accepted here without a content_type parameter, unlike Contentful,
        // which requires content_type for them. Operators other than [in], such as [ne] or
        // [exists], are read as part of the field name rather than as operators. Any other
        // unrecognised parameter is skipped rather than rejected.
        for (String name : req.url.queryParameterNames()) {
            String value = req.query(name);
            boolean in = name.endsWith("[in]");
            String key = in ? name.substring(0, name.length() - 4) : name;
            Object actual;
            if (key.equals("content_type")) {
                actual = Json.at(item, "sys", "contentType", "sys", "id");
                if (actual == null) {
                    return false;
                }
            } else if (key.equals("sys.id")) {
                actual = Json.at(item, "sys", "id");
            } else if (key.startsWith("fields.")) {
                actual = Json.at(item, "fields", key.substring(7));
                if (actual instanceof Map && ((Map<?, ?>) actual).containsKey(locale())) {
                    actual = ((Map<?, ?>) actual).get(locale());
                }
            } else {
                continue;
            }
            List<String> wanted = in ? Arrays.asList(value.split(",")) : Arrays.asList(value);
            if (actual instanceof List) {
                boolean any = false;
                for (Object o : (List<?>) actual) {
                    any |= wanted.contains(Json.str(o));
                }
                if (!any) {
                    return false;
                }
            } else if (!wanted.contains(Json.str(actual))) {
                return false;
            }
        }
        return true;
    }

    private void collectLinks(Object value, Set<String> assets, Set<String> entries) {
        if (value instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) value;
            Object sys = m.get("sys");
            if (sys instanceof Map && "Link".equals(((Map<?, ?>) sys).get("type"))) {
                String type = Json.str(((Map<?, ?>) sys).get("linkType"));
                String id = Json.str(((Map<?, ?>) sys).get("id"));
                ("Asset".equals(type) ? assets : entries).add(id);
                return;
            }
            for (Object v : m.values()) {
                collectLinks(v, assets, entries);
            }
        } else if (value instanceof List) {
            for (Object v : (List<?>) value) {
                collectLinks(v, assets, entries);
            }
        }
    }

    private Map<String, Object> includes(List<Object> page, boolean allLocales) {
        Set<String> assetIds = new LinkedHashSet<>();
        Set<String> entryIds = new LinkedHashSet<>();
        for (Object item : page) {
            collectLinks(Json.at(item, "fields"), assetIds, entryIds);
        }
        List<Object> assets = new ArrayList<>();
        for (Map<String, Object> a : Json.maps(config().get("assets"))) {
            if (assetIds.contains(Json.str(a.get("id")))) {
                assets.add(asset(a, allLocales));
            }
        }
        List<Object> linked = new ArrayList<>();
        for (Map<String, Object> e : Json.maps(config().get("entries"))) {
            if (entryIds.contains(Json.str(e.get("id")))) {
                linked.add(entry(e, allLocales));
            }
        }
        return Json.obj("Asset", assets, "Entry", linked);
    }

    /** One content type per contentType named by the entries, its fields typed from their values. */
    private List<Object> contentTypes() {
        Map<String, Map<String, Map<String, Object>>> types = new LinkedHashMap<>();
        for (Map<String, Object> e : Json.maps(config().get("entries"))) {
            String type = Json.str(e.get("contentType"));
            Map<String, Map<String, Object>> fields = types.computeIfAbsent(type, k -> new LinkedHashMap<>());
            for (Map.Entry<String, Object> f : Json.map(e.get("fields")).entrySet()) {
                Map<String, Object> field = fieldType(f.getKey(), f.getValue());
                Map<String, Object> known = fields.get(f.getKey());
                if (known == null || ("Symbol".equals(known.get("type")) && "Text".equals(field.get("type")))) {
                    fields.put(f.getKey(), field);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> t : types.entrySet()) {
            List<Object> fields = new ArrayList<>(t.getValue().values());
            String display = t.getValue().containsKey("title") ? "title" : t.getValue().isEmpty() ? null : t.getValue().keySet().iterator().next();
            Map<String, Object> sys = sys("ContentType", t.getKey(), null);
            out.add(Json.obj("sys", sys, "displayField", display, "name", t.getKey(), "description", "", "fields", fields));
        }
        return out;
    }

    private static Map<String, Object> fieldType(String id, Object value) {
        Map<String, Object> f = Json.obj("id", id, "name", id);
        if (value instanceof Boolean) {
            f.put("type", "Boolean");
        } else if (value instanceof Long) {
            f.put("type", "Integer");
        } else if (value instanceof Number) {
            f.put("type", "Number");
        } else if (value instanceof List) {
            f.put("type", "Array");
            Object first = ((List<?>) value).isEmpty() ? null : ((List<?>) value).get(0);
            Object linkType = Json.at(first, "sys", "linkType");
            f.put("items", linkType != null ? Json.obj("type", "Link", "linkType", linkType, "validations", Json.empty())
                    : Json.obj("type", "Symbol", "validations", Json.empty()));
        } else if (value instanceof Map) {
            Object linkType = Json.at(value, "sys", "linkType");
            if (linkType != null) {
                f.put("type", "Link");
                f.put("linkType", linkType);
            } else {
                f.put("type", "Object");
            }
        } else {
            String s = Json.str(value);
            f.put("type", s != null && (s.length() > 255 || s.contains("\n")) ? "Text" : "Symbol");
        }
        f.put("localized", false);
        f.put("required", false);
        f.put("disabled", false);
        f.put("omitted", false);
        f.put("validations", Json.empty());
        return f;
    }
}
