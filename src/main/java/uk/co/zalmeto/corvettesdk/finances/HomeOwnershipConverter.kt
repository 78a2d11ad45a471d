package uk.co.zalmeto.corvettesdk.finances

import uk.co.zalmeto.corvettesdk.productV2.model.shared.HomeOwnership

class HomeOwnershipConverter {

    /**
     * UNSPECIFIED maps to null; every other value maps to its enum name.
     */
    internal fun formatHomeOwnership(homeOwnership: HomeOwnership): String? {
        return homeOwnership.name.takeUnless {
            homeOwnership == HomeOwnership.UNSPECIFIED
        }
    }

    /**
     * Null or blank gives UNSPECIFIED; any other string must exactly match an enum name, or
     * valueOf throws.
     */
    internal fun toHomeOwnership(homeOwnership: String?): HomeOwnership {
        if (homeOwnership.isNullOrBlank()) return HomeOwnership.UNSPECIFIED
        return HomeOwnership.valueOf(homeOwnership)
    }
}
