/*
 * Maps the transport type enum to and from the lowercase text stored in the database, with CYCLE
 * as "cycle" and WALK as "walk".
 */
package uk.co.elnotix.healthystadia.database.type_converters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import uk.co.elnotix.healthystadia.application.enums.TransportType;

@TypeConverter
public class TransportTypeConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<String, TransportType> {
  @Override
  public String getDBValue(TransportType model) {
    switch (model) {
      case CYCLE:
        return "cycle";
      case WALK:
        return "walk";
    }
    // Reached for any constant not listed above; a null model instead throws a
    // NullPointerException at the switch.
    return null;
  }

  @Override
  public TransportType getModelValue(String data) {
    // Matching is case-sensitive, so "Cycle" gives null, and a null column throws a
    // NullPointerException.
    switch (data) {
      case "cycle":
        return TransportType.CYCLE;
      case "walk":
        return TransportType.WALK;
    }
    return null;
  }
}
