package uk.co.zalmeto.corvettesdk.finances

import uk.co.zalmeto.corvettesdk.productV2.model.shared.HomeOwnership

class HomeOwnershipConverter {

    /**
     * NOT_SET maps to null; every other value maps to its enum name.
     */
    internal fun formatHomeOwnership(homeOwnership: HomeOwnership): String? {
        return homeOwnership.name.takeUnless {
            homeOwnership == HomeOwnership.NOT_SET
        }
    }

    /**
     * Null or blank gives NOT_SET; any other string must exactly match an enum name, or
     * valueOf throws.
     */
    internal fun toHomeOwnership(homeOwnership: String?): HomeOwnership {
        if (homeOwnership.isNullOrBlank()) return HomeOwnership.NOT_SET
        return HomeOwnership.valueOf(homeOwnership)
    }
}
