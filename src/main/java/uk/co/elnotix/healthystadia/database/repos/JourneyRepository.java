/*
 * Exposes journey statistics as RxJava streams built on two LiveData wrappers over the Journey
 * table. One runs a join query that counts prize-qualifying journeys. The other loads every
 * journey, and four mapped streams sum distance, duration, energy and CO2 saved from that same
 * list. A separate one-shot stream emits each journey still flagged as unsynced.
 */
package uk.co.elnotix.healthystadia.database.repos;

import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.BuildConfig;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Journey_Table;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Match_Table;
import uk.co.elnotix.healthystadia.database.utils.LiveData;

public class JourneyRepository {
    /**
     * Both thresholds are read from build configuration, so the draw cut-off and minimum distance
     * differ per build variant.
     */
    private static final DateTime PRIZE_DRAW_NOTIFICATION_DELIVERY_TIME = new DateTime(BuildConfig.TICKET_DRAW_TIMESTAMP);
    private static final int MIN_DISTANCE_FOR_JOURNEY_TO_QUALIFY_IN_METERS = BuildConfig.MIN_JOURNEY_DISTANCE_FOR_PRIZE_IN_METERS;

    /**
     * Constructed with Journey.class, and its queryData override delegates to
     * getValidJourneyCount.
     */
    private final LiveData<Integer> numberOfValidJourneysLiveData = new LiveData<Integer>(Journey.class) {
        @Override
        public Integer queryData() {
            return getValidJourneyCount();
        }
    };

    private final LiveData<List<Journey>> journeysLiveData = new LiveData<List<Journey>>(Journey.class) {
        @Override
        public List<Journey> queryData() {
            return getJourneyList();
        }
    };

    public Observable<Integer> numberOfValidJourneys() {
        return numberOfValidJourneysLiveData.getObservable();
    }

    /**
     * Sums into a long so many large int distances cannot overflow; an empty list yields 0.
     */
    public Observable<Long> totalDistanceInMeters() {
        return journeysLiveData.getObservable()
                .map(journeys -> {
                    long distance = 0;

                    for(Journey journey : journeys) {
                        distance += journey.getDistanceInMeters();
                    }

                    return distance;
                });
    }

    public Observable<Long> totalTimeInSeconds() {
        return journeysLiveData.getObservable()
                .map(journeys -> {
                    long time = 0;

                    for(Journey journey : journeys) {
                        time += journey.getDurationInSec();
                    }

                    return time;
                });
    }

    /**
     * Energy is summed as a double and truncated only at the end, for example 1.6 + 2.7 = 4.3
     * becomes 4. Truncating each journey first would give 3.
     */
    public Observable<Long> totalEnergyInKcals() {
        return journeysLiveData.getObservable()
                .map(journeys -> {
                    double energy = 0;

                    for(Journey journey : journeys) {
                        energy += journey.getEnergyBurnInKcals();
                    }

                    return (long)energy;
                });
    }

    public Observable<Long> totalCo2SavedInGrams() {
       return journeysLiveData.getObservable()
               .map(journeys -> {
                   double saved = 0;

                   for(Journey journey : journeys) {
                       saved += journey.getCo2SavedInGrams();
                   }

                   return (long)saved;
               });
    }

    /**
     * The list query runs once at subscription, and flatMapIterable emits the journeys one at a
     * time. An empty result completes with no items.
     */
    public Observable<Journey> unsyncedJourneysStream() {
        return RXSQLite.rx(SQLite.select()
                .from(Journey.class)
                .where(Journey_Table.isSynced.eq(false)))
                .queryList()
                .toObservable()
                .flatMapIterable(journeys -> journeys);
    }

    /**
     * Left-joins matches on M.journey_id = J.id and keeps rows whose journey reaches the minimum
     * distance and whose match started before the draw time. A journey with no linked match has a
     * null match dateTime, fails that comparison and is not counted. Rows are counted after the
     * join, so a journey referenced by two matches counts twice.
     */
    private int getValidJourneyCount() {
        return (int) SQLite.select(Method.count())
                .from(Journey.class).as("J")
                .join(Match.class, Join.JoinType.LEFT_OUTER)
                .as("M")
                .on(Match_Table.journey_id.withTable(NameAlias.builder("M")
                        .build())
                        .eq(Journey_Table.id.withTable(NameAlias.builder("J")
                                .build())))
                .where(Journey_Table.distanceInMeters.greaterThanOrEq(MIN_DISTANCE_FOR_JOURNEY_TO_QUALIFY_IN_METERS))
                .and(Match_Table.dateTime.lessThan(PRIZE_DRAW_NOTIFICATION_DELIVERY_TIME))
                .count();
    }

    private List<Journey> getJourneyList() {
        return SQLite.select()
                .from(Journey.class)
                .queryList();
    }
}
