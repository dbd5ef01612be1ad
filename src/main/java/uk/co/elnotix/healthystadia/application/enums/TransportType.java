/*
 * Pairs each travel mode with a display label, which toString returns, and a fixed kcal-per-meter
 * rate.
 */
package uk.co.elnotix.healthystadia.application.enums;

public enum TransportType {
	WALK("walking", 0.057),
	CYCLE("cycling", 0.019);

	private final String label;
	private final double kcalBurnPerMeter;

	TransportType(String label, double kcalBurnPerMeter) {
		this.label = label;
		this.kcalBurnPerMeter = kcalBurnPerMeter;
	}

	/**
	 * Journey_Table stores name() (WALK), not this label (walking), so a label can change freely
	 * but renaming a constant makes old rows load with a null type.
	 */
	@Override
	public String toString() {
		return label;
	}

	public double getKcalBurnPerMeter() {
		return kcalBurnPerMeter;
	}
}
