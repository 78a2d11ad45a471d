/*
 * Loads a single CMS entry, picked by ContentId, as a value of type T. The mock path is built from
 * the id's string. A Class type must be set and the reader must accept the path before the bundled
 * JSON is parsed with Gson. In every other case, and on a read failure, load asks the repository
 * for the entry and maps it. The builder supplies the settings, and the constructor demands that
 * at least one source be flagged.
 */
package uk.co.zalmeto.app.utils.content;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.zalmeto.app.cms.CmsEntry;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.TextProcessor;
import uk.co.zalmeto.app.utils.content.parser.Mapper;

/**
 * A manager for content which controls how data is loaded
 * from local mock resources vs. the Contentful API.
 */
public final class ContentManager<T> {

    private final ContentRepository cmsClient;
    private final Mapper<CmsEntry, T> mapper;
    private final Class<T> type;
    private final TextProcessor resourceReader;
    private final Gson gson;
    private final ContentId contentId;

    private Observable<T> loadFromCms() {
        return cmsClient
                .getEntry(contentId.getValue())
                .map(mapper::apply);
    }

    /**
     * Example: TEST_ID gives "cmsmocks/test-id.json".
     */
    private String resourcePath(String key) {
        return "cmsmocks/" + key + ".json";
    }

    private Observable<T> wrap(T entry) {
        return Observable.just(entry);
    }

    public Observable<T> load() {
        String rawContentId = contentId.getValue();
        String path = resourcePath(rawContentId);

        // The CMS is used when no target class is set, because Gson would have nothing to parse
        // into.
        if (type == null || !resourceReader.accepts(path)) {
            return loadFromCms();
        }

        try {
            return wrap(gson.fromJson(resourceReader.readText(path), type));
        } catch (IOException e) {
            // The failure is logged and swallowed, so the method still returns a CMS-backed
            // Observable.
            timber.log.Timber.e(e, "Could not open cms resource file " + path);
        }

        return loadFromCms();
    }

    private ContentManager(ContentManagerBuilder<T> builder) {
        // Throws unless a source flag was set; withCms is the builder method shown that sets one.
        if (!builder.hasCms && !builder.hasFile) {
            throw new IllegalArgumentException("ContentManager with ID must have at least one of:" +
                    " " +
                    "ContentfulEntryReader or JsonFileReader");
        }
        this.contentId = builder.contentId;
        this.cmsClient = builder.cmsClient;
        this.mapper = builder.mapper;
        this.type = builder.type;
        // A fresh Gson is used when the builder supplied none.
        this.gson = (builder.gson == null) ? new Gson() : builder.gson;
        this.resourceReader = builder.resourceReader;

        List<ContentItem> items = (builder.items == null) ? new ArrayList<>() : builder.items;

    }

    /**
     * Builder for creating content managers which load from JSON resources and optionally request
     * their content from Contentful.
     */
    public static class ContentManagerBuilder<E> {
        private ContentId contentId;
        private List<ContentItem> items = new ArrayList<>();
        private ContentRepository cmsClient;
        private Mapper<CmsEntry, E> mapper;
        private TextProcessor resourceReader;
        private boolean hasCms, hasFile;
        private Gson gson;
        private Class<E> type;

        public ContentManagerBuilder(ContentId contentId) {
            this.contentId = contentId;
        }

        public ContentManager<E> build() {
            return new ContentManager<>(this);
        }

        /**
         * Records the repository and the entry mapper and marks the CMS as an available source.
         */
        public ContentManagerBuilder<E> withCms(ContentRepository client,
                                                Mapper<CmsEntry, E> mapper) {
            this.cmsClient = client;
            this.mapper = mapper;
            hasCms = true;
            return this;
        }


    }
}
