package com.belnofen.android.helper;

import java.util.Locale;

public class BmiCalculator {

    public static class Bmi {
        public String bmiIndex;
        public String healthStatusText;
        /**
         * 0 underweight, 1 normal, 2 overweight, 3 obese.
         */
        public int healthStatusIndex;
    }

    /**
     * Height in feet and inches, weight in kilograms: BMI = kg / (height in metres)².
     */
    public static Bmi getBmi(String heightFeet, String heightInches, String weightKg) {
        double heightInMetres = (Double.parseDouble(heightFeet) * 12 + Double.parseDouble(heightInches)) * 0.0254;
        // Rounded to one decimal first, so the category agrees with the index shown
        double index = Math.round(Double.parseDouble(weightKg) / (heightInMetres * heightInMetres) * 10) / 10.0;

        Bmi bmi = new Bmi();
        bmi.bmiIndex = String.format(Locale.US, "%.1f", index);
        if (index < 18.5) {
            bmi.healthStatusIndex = 0;
            bmi.healthStatusText = "Underweight";
        } else if (index < 25) {
            bmi.healthStatusIndex = 1;
            bmi.healthStatusText = "Normal";
        } else if (index < 30) {
            bmi.healthStatusIndex = 2;
            bmi.healthStatusText = "Overweight";
        } else {
            bmi.healthStatusIndex = 3;
            bmi.healthStatusText = "Obese";
        }
        return bmi;
    }
}
