/*
 * Plain holder pairing a date with a step count, both kept as public strings.
 */
package com.belnofen.android.model;

public class StepCount {
    public String date;
    public String steps;
}
