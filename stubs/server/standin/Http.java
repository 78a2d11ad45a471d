/*
 * Helpers the dispatchers share: Req reads a recorded request once into method, URL, path and body
 * text, and the static methods build the JSON, HTML, redirect and empty responses they send back.
 */
package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Small helpers shared by the dispatchers: reading requests and building responses. */
final class Http {

    private Http() {
    }

    /** A request read once: method, URL, headers, body text. */
    static final class Req {
        final String method;
        final HttpUrl url;
        final String path;
        final RecordedRequest raw;
        final String body;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = raw.getRequestUrl();
            this.path = url == null ? "/" : url.encodedPath();
            // getBody() returns a buffer that reading drains, so the body is read here once and
            // kept as text for form(), json() and any later use.
            this.body = raw.getBodySize() > 0 ? raw.getBody().readUtf8() : "";
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        String query(String name) {
            return url == null ? null : url.queryParameter(name);
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        Object json() {
            return Json.parse(body);
        }

        /** The value of a cookie sent in the Cookie header(s). */
        String cookie(String name) {
            for (String header : raw.getHeaders().values("Cookie")) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                        return part.substring(eq + 1).trim();
                    }
                }
            }
            return null;
        }

        boolean is(String method, String path) {
            return this.method.equalsIgnoreCase(method) && this.path.equalsIgnoreCase(path);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return out;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.write(body));
    }

    static MockResponse json(Object body) {
        return json(200, body);
    }

    static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }

    static MockResponse error(int code, String message) {
        return json(code, Json.obj("error", message));
    }

    static MockResponse html(int code, String title, String bodyHtml) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                        + "</title></head><body><h1>" + escape(title) + "</h1>" + bodyHtml + "</body></html>");
    }

    static MockResponse redirect(String location) {
        return new MockResponse().setResponseCode(302).setHeader("Location", location).setBody("");
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
