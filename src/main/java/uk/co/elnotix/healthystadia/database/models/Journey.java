/*
 * Stores one recorded trip: distance, duration, energy burned, CO2 saved, transport mode and
 * whether it has been synced. It is a DBFlow model persisted through Journey_Table. It can be
 * built from a JourneyBuilder, which supplies an id, or from a JourneyUpdate, which leaves id at 0
 * so Journey_Table.exists reports it as unsaved and the first save inserts a new auto-numbered
 * row. Display getters cut off the fraction and raise results below 1 to 1. Prize qualification
 * combines a distance threshold with the linked Match's time.
 */
package uk.co.elnotix.healthystadia.database.models;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import uk.co.elnotix.healthystadia.BuildConfig;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.builders.JourneyBuilder;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;

public class Journey extends BaseModel implements Serializable {
	/**
	 * Threshold comes from the build configuration, so it can differ between build variants.
	 */
	private static final int MIN_DISTANCE_FOR_JOURNEY_TO_QUALIFY_IN_METERS = BuildConfig.MIN_JOURNEY_DISTANCE_FOR_PRIZE_IN_METERS;

	int id;
	int distanceInMeters;
	long durationInSec;
	double energyBurnInKcals;
	double co2SavedInGrams;
	TransportType transportType;
	/**
	 * Neither constructor touches this, so every new journey starts unsynced until
	 * setSyncedAndSave runs.
	 */
	boolean isSynced = false;

	/**
	 * No-argument form used by Journey_Table.newInstance when loading rows.
	 */
	Journey() {}

	public Journey(JourneyBuilder builder) {
		id = builder.getId();
		distanceInMeters = builder.getDistanceInMeters();
		durationInSec = builder.getDurationInSec();
		energyBurnInKcals = builder.getEnergyBurnInKcals();
		co2SavedInGrams = builder.getCo2SavedInGrams();
		transportType = builder.getTransportType();
	}

	/**
	 * id is not set here and stays 0; timeElapsed is copied in as the duration in seconds.
	 */
	public Journey(JourneyUpdate journeyUpdate) {
		distanceInMeters = journeyUpdate.getDistanceInMeters();
		durationInSec = journeyUpdate.getTimeElapsed();
		energyBurnInKcals = journeyUpdate.getKcalsBurned();
		co2SavedInGrams = journeyUpdate.getCo2SavedInGrams();
		transportType = journeyUpdate.getTransportType();
	}

	public int getId() {
		return id;
	}

	/**
	 * Values below 1 are raised to 1: a stored 0 reads as 1, while 250 stays 250.
	 */
	public int getDistanceInMeters() {
		return roundWithMinOf1(distanceInMeters);
	}

	public long getDurationInSec() {
		return durationInSec;
	}

	public double getEnergyBurnInKcals() {
		return energyBurnInKcals;
	}

	/**
	 * The cast drops the fraction before clamping: 12.9 gives 12, and 0.6 gives 0, which then
	 * becomes 1.
	 */
	public int getEnergyBurnInKcalsRounded() {
		return roundWithMinOf1(getEnergyBurnInKcals());
	}

	public double getCo2SavedInGrams() {
		return co2SavedInGrams;
	}

	public int getCo2SavedInGramsRounded() {
		return roundWithMinOf1(getCo2SavedInGrams());
	}

	public TransportType getTransportType() {
		return transportType;
	}

	public boolean isSynced() {
		return isSynced;
	}

	/**
	 * The flag is set before save() so the persisted row carries isSynced = 1.
	 */
	public void setSyncedAndSave() {
		this.isSynced = true;
		save();
	}

	/**
	 * Looks up the Match whose journey_id equals this journey's id; querySingle returns null when
	 * no such row exists.
	 */
	public Match getMatch() {
		return SQLite.select().from(Match.class)
						.where(Match_Table.journey_id.eq(this.id))
						.querySingle();
	}

	/**
	 * Compares the raw distance field, not the clamped getter. Because && short-circuits, the
	 * match is fetched only once the distance reaches the threshold, and from then on a linked
	 * Match must exist.
	 */
	public boolean qualifiesForPrizeDraw() {
		// match must be before 2017-07-31 08:00 UTC (epoch millis)
		return this.distanceInMeters >= MIN_DISTANCE_FOR_JOURNEY_TO_QUALIFY_IN_METERS && this.getMatch().getDateTime().isBefore(BuildConfig.TICKET_DRAW_TIMESTAMP);
	}

	/**
	 * The cast to int rounds toward zero, so negative and fractional values below 1 all end up as
	 * 1.
	 */
	private int roundWithMinOf1(double number) {
		return roundWithMinOf1((int) number);
	}

	private int roundWithMinOf1(int number) {
		return number < 1 ? 1 : number;
	}
}
