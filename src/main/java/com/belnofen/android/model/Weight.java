/*
 * Holds one weight reading in kilograms with its entry time and offers static DBFlow queries that
 * fetch one reading by id or lists filtered and sorted by entry time. Column mapping and date
 * conversion happen in Weight_Table.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.belnofen.android.helper.DateFormatter;

import java.util.Calendar;
import java.util.List;

public class Weight extends BaseModel {

  /**
   * The id has no access modifier so Weight_Table in the same package can read it and write the
   * auto-assigned value after an insert.
   */
  long id;

  public double weightInKg;

  public Calendar entryDateTime;

  public void setId(long id) {
    this.id = id;
  }

  public void setWeightInKg(double weightInKg) {
    this.weightInKg = weightInKg;
  }

  public void setEntryDateTime(Calendar entryDateTime) {
    this.entryDateTime = entryDateTime;
  }

  public long getId() {
    return id;
  }

  public double getWeightInKg() {
    return weightInKg;
  }

  public Calendar getEntryDateTime() {
    return entryDateTime;
  }

  @Override
  public String toString() {
    return "Weight: " + id + " - " + weightInKg + ", " + DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(entryDateTime);
  }

  /**
   * querySingle yields the first matching row, or null when no row has this id.
   */
  public static Weight getWeight(long id) {

    return SQLite.select()
    .from(Weight.class)
    .where(Weight_Table.id.eq(id))
    .querySingle();
  }

  public static List<Weight> getAllWeightOfLastDays(int days) {

    Calendar calendar = Calendar.getInstance();
    // With days=7 the lower bound is now minus seven days. Both bounds are exclusive, so entries
    // at exactly either instant are left out, as are entries dated after now.
    calendar.add(Calendar.DATE, -days);

    return SQLite.select()
    .from(Weight.class)
    .where(Weight_Table.entryDateTime.greaterThan(calendar))
    .and(Weight_Table.entryDateTime.lessThan(Calendar.getInstance()))
    .orderBy(Weight_Table.entryDateTime, true)
    .queryList();
  }

  public static List<Weight> getAllWeight() {

    return SQLite.select()
    .from(Weight.class)
    .orderBy(Weight_Table.entryDateTime, false)
    .queryList();
  }

  public static List<Weight> getAllWeight(Calendar from, Calendar to) {

    return SQLite.select()
    .from(Weight.class)
    .where(Weight_Table.entryDateTime.greaterThan(from))
    .and(Weight_Table.entryDateTime.lessThan(to))
    .orderBy(Weight_Table.entryDateTime, false)
    .queryList();
  }
}
