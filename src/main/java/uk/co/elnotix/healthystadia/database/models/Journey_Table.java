/*
 * DBFlow adapter that moves Journey objects to and from the Journey table. Its id is an
 * AUTOINCREMENT key, so there are two insert forms. getInsertStatementQuery and bindToInsertValues
 * leave id out for SQLite to assign, while getCompiledStatementQuery, bindToStatement and
 * bindToContentValues include it. updateAutoIncrement then copies the assigned id back into the
 * model. The transport type is stored as the enum constant's name and restored with valueOf, and
 * booleans are stored as 1 or 0.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import uk.co.elnotix.healthystadia.application.enums.TransportType;

public final class Journey_Table extends ModelAdapter<Journey> {
    public static final Property<Integer> id = new Property<Integer>(Journey.class, "id");
    public static final Property<Integer> distanceInMeters = new Property<Integer>(Journey.class, "distanceInMeters");
    public static final Property<Long> durationInSec = new Property<Long>(Journey.class, "durationInSec");
    public static final Property<Double> energyBurnInKcals = new Property<Double>(Journey.class, "energyBurnInKcals");
    public static final Property<Double> co2SavedInGrams = new Property<Double>(Journey.class, "co2SavedInGrams");

    /**
     * The column holds a String while the model holds a TransportType; the conversion between them
     * is written out by hand in the bind and load methods.
     */
    public static final WrapperProperty<String, TransportType> transportType = new WrapperProperty<>(Journey.class, "transportType");

    public static final Property<Boolean> isSynced = new Property<Boolean>(Journey.class, "isSynced");

    /**
     * Order matches the seven columns of getCompiledStatementQuery and getUpdateStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, distanceInMeters, durationInSec, energyBurnInKcals, co2SavedInGrams, transportType, isSynced};

    public Journey_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Journey> getModelClass() {
        return Journey.class;
    }

    @Override
    public final String getTableName() {
        return "`Journey`";
    }

    @Override
    public final Journey newInstance() {
        return new Journey();
    }

    /**
     * Column names are normalised to backtick form first, so quoted and unquoted names both
     * resolve; an unknown name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`": {
                return id;
            }
            case "`distanceInMeters`": {
                return distanceInMeters;
            }
            case "`durationInSec`": {
                return durationInSec;
            }
            case "`energyBurnInKcals`": {
                return energyBurnInKcals;
            }
            case "`co2SavedInGrams`": {
                return co2SavedInGrams;
            }
            case "`transportType`": {
                return transportType;
            }
            case "`isSynced`": {
                return isSynced;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Writes the id SQLite assigned on insert back into the model, so later updates and deletes
     * target the new row.
     */
    @Override
    public final void updateAutoIncrement(Journey model, Number id) {
        model.id = id.intValue();
    }

    /**
     * DBFlow reads this to decide whether the model already has a key; a fresh Journey reports 0.
     */
    @Override
    public final Number getAutoIncrementingId(Journey model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves id out so SQLite's AUTOINCREMENT picks it; bindToContentValues adds the id when
     * needed.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Journey model) {
        values.put("`distanceInMeters`", model.distanceInMeters);
        values.put("`durationInSec`", model.durationInSec);
        values.put("`energyBurnInKcals`", model.energyBurnInKcals);
        values.put("`co2SavedInGrams`", model.co2SavedInGrams);
        String refTransportType;
        if (model.transportType != null) {
            // name() yields the constant, such as WALK, not toString's label walking, so
            // loadFromCursor can rebuild it with valueOf.
            refTransportType = model.transportType.name();
        } else {
            refTransportType = null;
        }
        values.put("`transportType`", refTransportType != null ? refTransportType : null);
        values.put("`isSynced`", model.isSynced ? 1 : 0);
    }

    /**
     * Puts id first and then reuses the insert binding for the other six columns.
     */
    @Override
    public final void bindToContentValues(ContentValues values, Journey model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Binds the six non-id columns at start+1 to start+6. With start 0 they fill
     * getInsertStatementQuery's six placeholders; bindToStatement passes 1, so distance lands at 2
     * and isSynced at 7, after the id.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Journey model, int start) {
        statement.bindLong(start + 1, model.distanceInMeters);
        statement.bindLong(start + 2, model.durationInSec);
        statement.bindDouble(start + 3, model.energyBurnInKcals);
        statement.bindDouble(start + 4, model.co2SavedInGrams);
        String refTransportType;
        if (model.transportType != null) {
            refTransportType = model.transportType.name();
        } else {
            refTransportType = null;
        }
        statement.bindStringOrNull(start + 5, refTransportType);
        statement.bindLong(start + 6, (model.isSynced ? 1 : 0));
    }

    /**
     * Fills all seven placeholders of getCompiledStatementQuery: the id at 1, then the rest
     * through bindToInsertStatement with offset 1.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, Journey model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Eight parameters: positions 1 to 7 fill SET, id included, and 8 repeats the model's id for
     * the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Journey model) {
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.distanceInMeters);
        statement.bindLong(3, model.durationInSec);
        statement.bindDouble(4, model.energyBurnInKcals);
        statement.bindDouble(5, model.co2SavedInGrams);
        String refTransportType;
        if (model.transportType != null) {
            refTransportType = model.transportType.name();
        } else {
            refTransportType = null;
        }
        statement.bindStringOrNull(6, refTransportType);
        statement.bindLong(7, (model.isSynced ? 1 : 0));
        statement.bindLong(8, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Journey model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Six columns with no id, paired with bindToInsertStatement at offset 0.
        return "INSERT INTO `Journey`(`distanceInMeters`,`durationInSec`,`energyBurnInKcals`,`co2SavedInGrams`,`transportType`,`isSynced`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven columns with an explicit id, paired with bindToStatement.
        return "INSERT INTO `Journey`(`id`,`distanceInMeters`,`durationInSec`,`energyBurnInKcals`,`co2SavedInGrams`,`transportType`,`isSynced`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Journey` SET `id`=?,`distanceInMeters`=?,`durationInSec`=?,`energyBurnInKcals`=?,`co2SavedInGrams`=?,`transportType`=?,`isSynced`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Journey` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite assign ids that are never reused; transportType is TEXT
        // holding the constant name.
        return "CREATE TABLE IF NOT EXISTS `Journey`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `distanceInMeters` INTEGER, `durationInSec` INTEGER, `energyBurnInKcals` REAL, `co2SavedInGrams` REAL, `transportType` TEXT, `isSynced` INTEGER)";
    }

    /**
     * Columns are read by name; the numeric ones fall back to a default when absent or null.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Journey model) {
        model.id = cursor.getIntOrDefault("id");
        model.distanceInMeters = cursor.getIntOrDefault("distanceInMeters");
        model.durationInSec = cursor.getLongOrDefault("durationInSec");
        model.energyBurnInKcals = cursor.getDoubleOrDefault("energyBurnInKcals");
        model.co2SavedInGrams = cursor.getDoubleOrDefault("co2SavedInGrams");

        int index_transportType = cursor.getColumnIndex("transportType");
        // A missing column or SQL NULL gives a null transport type.
        if (index_transportType != -1 && !cursor.isNull(index_transportType)) {
            try {
                // valueOf is exact and case-sensitive: WALK loads, but walking or a renamed
                // constant throws, and the catch turns that into null instead of failing the whole
                // load.
                model.transportType = TransportType.valueOf(cursor.getString(index_transportType));
            } catch(IllegalArgumentException i) {
                model.transportType = null;
            }
        } else {
            model.transportType = null;
        }

        int index_isSynced = cursor.getColumnIndex("isSynced");
        // Missing or NULL isSynced reads as false, matching the field's default.
        if (index_isSynced != -1 && !cursor.isNull(index_isSynced)) {
            model.isSynced = cursor.getBoolean(index_isSynced);
        } else {
            model.isSynced = false;
        }
    }

    @Override
    public final boolean exists(Journey model, DatabaseWrapper wrapper) {
        // Short-circuits for id ≤ 0, so a journey built from a JourneyUpdate counts as not stored
        // without querying and is inserted on save.
        return ((model.id > 0) && SQLite.selectCountOf().from(Journey.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Journey model) {
        // A single id equality, the primary condition that exists() uses to find the model's row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
