/*
 * Loads a list of CMS entries as one value of type T, either from a bundled JSON mock or from the
 * content repository. The builder collects the settings, and the constructor copies them once. The
 * constructor rejects a builder with neither source flagged. load tries the mock file only when a
 * Type is set and the reader accepts the path. It parses the file with Gson. In every other case,
 * and when reading fails, it asks the repository for entries and maps the list through the mapper.
 */
package uk.co.zalmeto.app.utils.content;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import uk.co.zalmeto.app.cms.CmsEntry;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.TextProcessor;
import uk.co.zalmeto.app.utils.content.parser.Mapper;

/**
 * A flavour of ContentManager which is used to retrieve arrays of entries instead of
 * a single cms entry
 */
public class ArrayContentManager<T> {

    private ContentRepository cmsClient;
    private Mapper<List<CmsEntry>, T> mapper;
    private TextProcessor resourceReader;
    private final Gson gson;
    private List<ContentItem> items = new ArrayList<>();
    private String fileName;
    private Type type;

    /**
     * Builds one key/value Pair per ContentItem in list order; an empty list yields an empty
     * array.
     */
    private Pair<String, String>[] toPairs(List<ContentItem> contentItems) {
        final ArrayList<Pair<String, String>> res = new ArrayList<>();
        for (ContentItem ci : contentItems) {
            Pair<String, String> pair = new Pair<>(ci.getKey(), ci.getValue());
            res.add(pair);
        }

        return res.toArray(new Pair[contentItems.size()]);
    }

    private Observable<T> wrap(T entry) {
        return Observable.just(entry);
    }

    /**
     * For entryType "tip" and tags "featured", this checks "cmsmocks/tip-featured.json" and falls
     * back to the CMS if there is no type or the reader rejects that path.
     */
    public Observable<T> load() {
        if (type == null || !resourceReader.accepts(fileName)) {
            return loadFromCms();
        }

        try {
            // On success, the result is an Observable that emits the parsed value once.
            return wrap(gson.fromJson(resourceReader.readText(fileName), type));
        } catch (IOException e) {
            // An unreadable file is logged and not thrown, so control reaches the CMS fallback
            // below.
            timber.log.Timber.e(e, "Could not open cms array resource file " + fileName);
        }

        return loadFromCms();
    }


    /**
     * Public so callers can skip the mock file; the repository is queried with the item pairs and
     * each emitted list is mapped to T.
     */
    public Observable<T> loadFromCms() {
        return cmsClient.getEntries(toPairs(items))
                .map(mapper::apply);
    }

    private ArrayContentManager(ArrayContentManagerBuilder<T> builder) {
        // Construction fails unless at least one of the builder's source flags is true.
        if (!builder.hasCms && !builder.hasFile) {
            throw new IllegalArgumentException("ArrayContentManager " + builder.fileName
                    + " must have a ContentfulArrayReader or a JsonFileReader");
        }

        cmsClient = builder.cmsClient;
        mapper = builder.mapper;
        items = builder.items;
        this.fileName = builder.fileName;
        this.resourceReader = builder.resourceReader;
        this.type = builder.type;
        // A fresh Gson is used when the builder supplied none.
        this.gson = (builder.gson == null) ? new Gson() : builder.gson;
    }

    /**
     * Builder for declaring content managers which load from JSON resources
     * and optionally request their content from Contentful
     */
    public static class ArrayContentManagerBuilder<E> {
        private String fileName;
        private List<ContentItem> items = new ArrayList<>();
        private ContentRepository cmsClient;
        private Mapper<List<CmsEntry>, E> mapper;
        private TextProcessor resourceReader;
        private boolean hasCms, hasFile;
        private Gson gson;
        private Type type;

        /**
         * Seeds the query with one entryType/tags item and derives the mock file name from the
         * same two strings.
         */
        public ArrayContentManagerBuilder(String entryType, String tags) {
            items.add(new ContentItem(entryType, tags));
            this.fileName = buildFileName(entryType, tags);
        }

        private static String buildFileName(String key, String value) {
            // Example: key "tip", value "featured" gives "cmsmocks/tip-featured.json".
            return "cmsmocks/" + key + "-" + value + ".json";
        }

        public ArrayContentManager<E> build() {
            return new ArrayContentManager<>(this);
        }

        /**
         * Sets hasCms, which is enough to pass the constructor's source check.
         */
        public ArrayContentManagerBuilder<E> withCms(ContentRepository client,
                                                     Mapper<List<CmsEntry>, E> mapper) {
            this.cmsClient = client;
            this.mapper = mapper;
            hasCms = true;
            return this;
        }


    }
}
