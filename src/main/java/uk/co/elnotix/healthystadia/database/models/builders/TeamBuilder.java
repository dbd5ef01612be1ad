package uk.co.elnotix.healthystadia.database.models.builders;

import uk.co.elnotix.healthystadia.database.models.Team;

/**
 * Fluent builder for Team. Every setter returns this, and build hands the builder to the Team
 * constructor.
 */
public class TeamBuilder {
    private int id;
    private String name;

    public TeamBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public TeamBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public Team build() {
        return new Team(this);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A built team is no favourite; TeamRepository sets the favourites.
     */
    public boolean isFavourite() {
        return false;
    }
}
