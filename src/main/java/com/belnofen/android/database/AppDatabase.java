/*
 * Holds the database name and schema version as constants.
 */
package com.belnofen.android.database;

public class AppDatabase {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 2;
}
