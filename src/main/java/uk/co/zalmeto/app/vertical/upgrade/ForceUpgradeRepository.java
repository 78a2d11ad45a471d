/*
 * Fetches forced-upgrade content as an AuthResult stream through the shared content loader. It
 * uses the injected ContentRepository as its source.
 */
package uk.co.zalmeto.app.vertical.upgrade;

import io.reactivex.Observable;

import javax.inject.Inject;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.content.AuthResult;
import uk.co.zalmeto.app.utils.content.ContentId;
import uk.co.zalmeto.app.utils.content.ContentManager;
import uk.co.zalmeto.app.utils.content.parser.BannerMapper;

/**
 * Loads the force upgrade content.
 */
public class ForceUpgradeRepository {

    @Inject
    ContentRepository apiService;

    @Inject
    UserDataHelper appConfig;

    @Inject
    public ForceUpgradeRepository() {
    }

    /**
     * Builds a fresh ContentManager on each call, keyed by FORCED_UPGRADE_ID and parsing with
     * BannerMapper. apiService must be set before this runs.
     */
    public Observable<AuthResult> fetchUpgradeInfo() {
        ContentManager.ContentManagerBuilder<AuthResult> builder = new ContentManager.ContentManagerBuilder<>(ContentId.FORCED_UPGRADE_ID);
        builder.withCms(apiService, new BannerMapper());
        return builder.build().load();
    }
}
