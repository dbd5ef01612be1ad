package uk.co.elnotix.healthystadia.database.type_converters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import org.joda.time.DateTime;

/**
 * Stores a DateTime as its epoch milliseconds. Null stays null both ways. Read back, the value is
 * in the default zone.
 */
@TypeConverter
public class DateTimeConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<Long, DateTime> {
  @Override
  public Long getDBValue(DateTime model) {
    return model == null ? null : model.getMillis();
  }

  @Override
  public DateTime getModelValue(Long data) {
    return data == null ? null : new DateTime(data.longValue());
  }
}
