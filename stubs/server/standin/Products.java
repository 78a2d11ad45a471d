/*
 * Holds search result sets in memory, keyed by ids from CustomerState.newId, and reads products,
 * categories, sort keys and page size from CustomerState.data; each method that reads that data or
 * the sets locks the CustomerState instance. search copies the configured products, drops loans
 * that no rate fits, adds repayments, tags each product with the set id and stores the set. It
 * then returns one link per sort key of each non-empty category, plus eligibility. page,
 * eligibility and lead later look the set up by that id, so they give null or false for any id
 * that search in this instance did not make.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The marketplace: form schemas (E13), searches that make result sets (E14), the cards and loans
 * of a result set page by page (E15, E17), their eligibility (E16, E18) and leads (E19, E20).
 * Products, categories and sort keys come from the data file's "marketplace" section.
 */
final class Products {

    private final CustomerState state;
    private final Map<String, Map<String, Object>> resultSets = new HashMap<>();

    Products(CustomerState state) {
        this.state = state;
    }

    /** "cards" is served under creditcards/creditcard in the product paths. */
    static String vertical(String pathName) {
        if (pathName.startsWith("creditcard")) {
            return "cards";
        }
        return pathName.startsWith("loan") ? "loans" : pathName;
    }

    Object form(String vertical, int version, boolean boosted) {
        synchronized (state) {
            Object schema = boosted ? Json.at(state.data, "forms", vertical + "-boosted") : null;
            if (schema == null) {
                schema = Json.at(state.data, "forms", vertical);
            }
            Double v = Json.num(Json.at(schema, "schemaVersion"));
            if (schema == null || v == null || v.intValue() != version) {
                return null;
            }
            return Json.copy(schema);
        }
    }

    private static Map<String, String> answers(Map<String, Object> request) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map<String, Object> a : Json.maps(request.get("answers"))) {
            out.put(Json.str(a.get("id")), Json.str(a.get("value")));
        }
        return out;
    }

    /** E14: a new result set for the request's vertical; null when the vertical is unknown. */
    Map<String, Object> search(Map<String, Object> request) {
        synchronized (state) {
            String vertical = Json.str(request.get("vertical"));
            Map<String, Object> config = Json.map(Json.at(state.data, "marketplace", vertical));
            if (config.isEmpty()) {
                return null;
            }
            Map<String, String> answers = answers(request);
            Map<String, Object> answerIds = Json.map(config.get("answers"));
            Double amount = Json.num(answers.get(Json.str(answerIds.get("amount"))));
            Double term = Json.num(answers.get(Json.str(answerIds.get("term"))));
            String id = CustomerState.newId("rs-");
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> product : Json.maps(Json.copy(config.get("products")))) {
                if ("loans".equals(vertical) && !fits(product, amount, term)) {
                    continue;
                }
                if ("loans".equals(vertical) && amount != null && term != null) {
                    repayments(product, amount, term);
                }
                product.put("sessionId", id);
                product.put("experianResultSetId", id);
                product.put("supplierEnquiryId", "enq-" + id + "-" + product.get("productId"));
                chosen.add(product);
            }
            Map<String, Object> set = Json.obj("id", id, "vertical", vertical, "request", Json.copy(request),
                    "products", chosen);
            resultSets.put(id, set);

            String pathName = "cards".equals(vertical) ? "creditcards" : "loans";
            int pageSize = Json.num(config.get("pageSize")) == null ? 10 : Json.num(config.get("pageSize")).intValue();
            List<Object> links = Json.empty();
            for (Map<String, Object> category : Json.maps(config.get("categories"))) {
                String key = Json.str(category.get("key"));
                int count = inCategory(chosen, key).size();
                if (count == 0) {
                    continue;
                }
                for (Object sortKey : Json.list(category.get("sortKeys"))) {
                    Map<String, Object> sort = sortKey(config, Json.str(sortKey));
                    links.add(Json.obj("count", (long) count, "method", "GET",
                            "rel", pathName + "_categories_" + key,
                            "href", "/api/products/" + pathName + "/" + id + "?start=0&count=" + pageSize
                                    + "&filter=" + Http.encode(filter(key)) + "&sortKey=" + Http.encode(Json.str(sortKey)),
                            "linkType", "results",
                            "weightedSort", sort.get("weighted")));
                }
            }
            // The extras give the term in whole years, which the app shows in months.
            Map<String, Object> extras = Json.obj("type", vertical, "term", term == null ? null : term.longValue() / 12,
                    "amount", amount, "clientPhoneNumber", answers.get(Json.str(answerIds.get("phone"))),
                    "requestedBalanceTransferAmount", balance(answers, answerIds));
            return Json.obj("metadata", Json.obj("eligibility", eligibility(chosen)), "links", links,
                    "cardsExtras", "cards".equals(vertical) ? extras : null,
                    "loansExtras", "loans".equals(vertical) ? extras : null);
        }
    }

    private static Long balance(Map<String, String> answers, Map<String, Object> answerIds) {
        Double d = Json.num(answers.get(Json.str(answerIds.get("balanceTransferAmount"))));
        return d == null ? null : d.longValue();
    }

    static String filter(String key) {
        return "'categories = " + key + "'";
    }

    private static Map<String, Object> sortKey(Map<String, Object> config, String key) {
        for (Map<String, Object> s : Json.maps(config.get("sortKeys"))) {
            if (key != null && key.equals(Json.str(s.get("key")))) {
                return s;
            }
        }
        return new LinkedHashMap<>();
    }

    /** A loan fits when one of its rates covers the asked amount and term (either may be absent). */
    private static boolean fits(Map<String, Object> loan, Double amount, Double term) {
        List<Map<String, Object>> rates = Json.maps(loan.get("rates"));
        if (rates.isEmpty() || (amount == null && term == null)) {
            return true;
        }
        for (Map<String, Object> r : rates) {
            boolean amountOk = amount == null || (amount >= num(r.get("loanMin")) && amount <= num(r.get("loanMax")));
            boolean termOk = term == null || (term >= num(r.get("termMin")) && term <= num(r.get("termMax")));
            if (amountOk && termOk) {
                return true;
            }
        }
        return false;
    }

    private static double num(Object o) {
        Double d = Json.num(o);
        return d == null ? 0 : d;
    }

    /** Monthly repayment, total repayable and total charge at the loan's APR for the asked amount and term. */
    private static void repayments(Map<String, Object> loan, double amount, double term) {
        double apr = num(loan.get("apr"));
        double r = Math.pow(1 + apr / 100.0, 1.0 / 12) - 1;
        double monthly = r == 0 ? amount / term : amount * r / (1 - Math.pow(1 + r, -term));
        monthly = Math.round(monthly * 100) / 100.0;
        double total = Math.round(monthly * term * 100) / 100.0;
        loan.put("monthlyRepayment", monthly);
        loan.put("totalRepayableAmount", total);
        loan.put("totalCharge", Math.round((total - amount) * 100) / 100.0);
    }

    private static List<Map<String, Object>> inCategory(List<Map<String, Object>> products, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) {
            if (key == null || Json.list(p.get("categories")).contains(key)) {
                out.add(p);
            }
        }
        return out;
    }

    private static int eligibilityOf(Map<String, Object> product) {
        Double d = Json.num(product.get("eligibilityPercentage"));
        return d == null ? -1 : d.intValue();
    }

    private static String reasonOf(Map<String, Object> product) {
        Object r = product.get("eligibilityReason");
        if (r == null) {
            r = Json.at(product, "eligibility", "reason");
        }
        return r == null ? "Unknown" : Json.str(r);
    }

    /** Scores and reasons over some products; reason counts as strings when asStrings. */
    private static Map<String, Object> eligibilityOf(List<Map<String, Object>> products, boolean asStrings) {
        Integer max = null;
        Integer min = null;
        int missing = 0;
        Map<String, Integer> reasons = new LinkedHashMap<>();
        for (Map<String, Object> p : products) {
            int e = eligibilityOf(p);
            if (e < 0) {
                missing++;
            } else {
                max = max == null ? e : Math.max(max, e);
                min = min == null ? e : Math.min(min, e);
            }
            reasons.merge(reasonOf(p), 1, Integer::sum);
        }
        List<Object> reasonList = Json.empty();
        for (Map.Entry<String, Integer> e : reasons.entrySet()) {
            reasonList.add(Json.obj("name", e.getKey(), "count", asStrings ? (Object) String.valueOf(e.getValue()) : (Object) (long) e.getValue()));
        }
        return Json.obj("maxScore", max == null ? null : (long) max, "minScore", min == null ? null : (long) min,
                "missingScores", (long) missing, "totalProducts", (long) products.size(), "reasons", reasonList);
    }

    private static Map<String, Object> eligibility(List<Map<String, Object>> products) {
        return eligibilityOf(products, true);
    }

    /** E16/E18; null when the result set is unknown or of another vertical. */
    Map<String, Object> eligibility(String resultSetId, String vertical) {
        synchronized (state) {
            Map<String, Object> set = resultSets.get(resultSetId);
            if (set == null || !vertical.equals(set.get("vertical"))) {
                return null;
            }
            List<Map<String, Object>> products = Json.maps(set.get("products"));
            List<Object> categories = Json.empty();
            for (Map<String, Object> category : Json.maps(Json.at(state.data, "marketplace", vertical, "categories"))) {
                List<Map<String, Object>> in = inCategory(products, Json.str(category.get("key")));
                if (in.isEmpty()) {
                    continue;
                }
                Map<String, Object> c = eligibilityOf(in, false);
                Map<String, Object> named = Json.obj("name", category.get("name"));
                named.putAll(c);
                categories.add(named);
            }
            return Json.obj("categories", categories, "resultSet", eligibility(products));
        }
    }

    /** E15/E17: one page of a result set; null when unknown. */
    Map<String, Object> page(String resultSetId, String vertical, int start, int count, String filter, String sortKeyName, String selfUrl) {
        synchronized (state) {
            Map<String, Object> set = resultSets.get(resultSetId);
            if (set == null || !vertical.equals(set.get("vertical"))) {
                return null;
            }
            String key = null;
            if (filter != null) {
                String[] parts = filter.replace("'", "").trim().split("\\s+");
                key = parts.length == 3 ? parts[2] : null;
            }
            List<Map<String, Object>> products = new ArrayList<>(inCategory(Json.maps(set.get("products")), key));
            Map<String, Object> config = Json.map(Json.at(state.data, "marketplace", vertical));
            final Map<String, Object> sort = sortKey(config, sortKeyName);
            if (sort.get("field") != null) {
                final String field = Json.str(sort.get("field"));
                Comparator<Map<String, Object>> byField = Comparator.comparingDouble(p -> {
                    Double d = Json.num(Json.atPath(p, field));
                    return d == null ? Double.MAX_VALUE : d;
                });
                products.sort(Json.bool(sort.get("descending")) ? byField.reversed() : byField);
            }
            int from = Math.max(0, Math.min(start, products.size()));
            int to = Math.max(from, Math.min(products.size(), from + Math.max(0, count)));
            List<Object> page = Json.empty();
            for (Map<String, Object> p : products.subList(from, to)) {
                Map<String, Object> copy = Json.map(Json.copy(p));
                copy.put("sortKey", sortKeyName);
                page.add(copy);
            }
            List<Object> links = Json.arr(Json.obj("count", (long) products.size(), "method", "GET", "rel", "self",
                    "href", selfUrl, "linkType", "self", "weightedSort", sort.get("weighted")));
            return Json.obj("links", links,
                    "metadata", Json.obj("start", (long) from, "count", (long) page.size(),
                            "total", (long) products.size(), "hasMore", to < products.size()),
                    "data", page);
        }
    }

    /** E19/E20: stores a lead for a product of a known result set; false when it is not one. */
    boolean lead(Map<String, Object> lead, boolean sendToBroker) {
        synchronized (state) {
            Map<String, Object> product = Json.map(lead.get("product"));
            Map<String, Object> set = resultSets.get(Json.str(product.get("experianResultSetId")));
            if (set == null) {
                return false;
            }
            boolean found = false;
            for (Map<String, Object> p : Json.maps(set.get("products"))) {
                found |= String.valueOf(Json.num(p.get("productId"))).equals(String.valueOf(Json.num(product.get("productId"))));
            }
            if (!found) {
                return false;
            }
            if (sendToBroker && Json.map(lead.get("broker")).isEmpty()) {
                return false;
            }
            Map<String, Object> stored = Json.map(Json.copy(lead));
            stored.put("sendToBroker", sendToBroker);
            stored.put("at", CustomerState.now());
            state.leads.add(stored);
            return true;
        }
    }
}
