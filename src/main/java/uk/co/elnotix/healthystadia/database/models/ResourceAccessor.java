/*
 * ResourceAccessor is an interface that serves only as a namespace for ImageAccessor, which maps a
 * team name to a flag drawable resource id. The lookup ignores case, picks the small or the large
 * variant from a TeamFlagImageSize, and returns 0 for any name it does not list, so callers can
 * treat 0 as "no flag". The method is static and package-private, so only classes in this models
 * package can call it, and it is marked deprecated.
 */
package uk.co.elnotix.healthystadia.database.models;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TeamFlagImageSize;

public interface ResourceAccessor {

    /**
     * A class nested in an interface is implicitly public and static, so it is reached as
     * ResourceAccessor.ImageAccessor without any instance.
     */
    class ImageAccessor {

        @Deprecated
        static int getFlagDrawableFromTeamName(String teamName, TeamFlagImageSize size) {

            // Lowercasing makes "England" and "ENGLAND" both hit the "england" case; a null name
            // throws here before any case is tried.
            switch (teamName.toLowerCase()) {
                // Any size other than SMALL, including null, selects the _large drawable.
                case "austria": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_austria : R.drawable.flag_austria_large;
                case "belgium": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_belgium : R.drawable.flag_belgium_large;
                case "denmark": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_denmark : R.drawable.flag_denmark_large;
                case "england": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_england : R.drawable.flag_england_large;
                case "france": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_france : R.drawable.flag_france_large;
                case "germany": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_germany : R.drawable.flag_germany_large;
                case "iceland": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_iceland : R.drawable.flag_iceland_large;
                case "italy": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_italy : R.drawable.flag_italy_large;
                case "netherlands": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_netherlands : R.drawable.flag_netherlands_large;
                case "norway": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_norway : R.drawable.flag_norway_large;
                case "portugal": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_portugal : R.drawable.flag_portugal_large;
                case "russia": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_russia : R.drawable.flag_russia_large;
                case "scotland": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_scotland : R.drawable.flag_scotland_large;
                case "spain": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_spain : R.drawable.flag_spain_large;
                case "sweden": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_sweden : R.drawable.flag_sweden_large;
                case "switzerland": return size == TeamFlagImageSize.SMALL ? R.drawable.flag_switzerland : R.drawable.flag_switzerland_large;
                // Android resource ids are never 0, so 0 can stand for "no flag" without clashing
                // with a real drawable.
                default: return 0;
            }
        }
    }
}
