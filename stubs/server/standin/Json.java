/*
 * JSON helpers: parse and write go through one Moshi adapter for Object, and the accessors read
 * parsed trees leniently, giving null or an empty collection instead of throwing.
 */
package standin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain JSON trees (maps, lists, strings, numbers, booleans, null) read and written with Moshi.
 * Whole numbers are kept as Long so that they are written back without a fraction.
 */
final class Json {

    private static final JsonAdapter<Object> ANY = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private Json() {
    }

    static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return normalise(ANY.fromJson(text));
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("Not JSON: " + e.getMessage(), e);
        }
    }

    static String write(Object value) {
        return ANY.toJson(value);
    }

    /** A deep copy, so that what is handed out cannot change the state. */
    static Object copy(Object value) {
        return normalise(value);
    }

    @SuppressWarnings("unchecked")
    private static Object normalise(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), normalise(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                out.add(normalise(o));
            }
            return out;
        }
        // Moshi reads every JSON number into an Object as a Double; whole values under 9e15 become
        // Long, so that 2 is written back as 2, not 2.0.
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
                return (long) d;
            }
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(value)) {
            if (o instanceof Map) {
                out.add(map(o));
            }
        }
        return out;
    }

    /** Follows keys (maps) and indexes (lists); null when a step is missing. */
    static Object at(Object root, String... path) {
        Object current = root;
        for (String step : path) {
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(step);
            } else if (current instanceof List && step.matches("\\d+")) {
                List<?> l = (List<?>) current;
                int i = Integer.parseInt(step);
                current = i < l.size() ? l.get(i) : null;
            } else {
                return null;
            }
        }
        return current;
    }

    /** A dotted path, e.g. "rates.representative.annualInterestApr". */
    static Object atPath(Object root, String dotted) {
        return at(root, dotted.split("\\."));
    }

    static String str(Object value) {
        return value == null ? null : value instanceof String ? (String) value : String.valueOf(value);
    }

    static boolean bool(Object value) {
        return Boolean.TRUE.equals(value) || "true".equals(value);
    }

    static Double num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** obj("a", 1, "b", 2) gives {"a":1,"b":2}, keeping the order. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }

    static List<Object> arr(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    static List<Object> empty() {
        return new ArrayList<>(Collections.emptyList());
    }
}
