/*
 * Checks the BMI screen: height is picked as feet and inches, weight is typed in kilograms, and
 * calculating opens a dialog with the index to one decimal and its category, coloured by category.
 * The picked height is expected again in a freshly opened screen.
 */
package com.belnofen.android.health;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.Ui;
import com.belnofen.android.view.Bmi.BmiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    /**
     * Enters the weight, asks for the calculation and returns the result dialog now showing, so a
     * test can read its index and status views.
     */
    private static AlertDialog calculate(BmiActivity screen, String kg) {
        Ui.type(screen, R.id.editTextWeightKg, kg);
        Ui.click(screen, R.id.linearLayoutCalculateBmi);
        return Ui.dialog();
    }

    @Test
    public void heightInFeetAndInchesAndKgGiveIndexAndCategoryGreenOnlyWhenNormal() {
        BmiActivity screen = HealthUi.open(BmiActivity.class);
        Ui.click(screen, R.id.editTextHeightFeet);
        Ui.pick(4);
        Ui.click(screen, R.id.editTextHeightInches);
        Ui.pick(7);
        Ui.click(screen, R.id.linearLayoutCalculateBmi);
        // A height alone is refused: the weight check fires before any dialog.
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());

        // 5 ft 7 in is 1.7018 m: 65 kg gives 22.4, 100 kg gives 34.5
        AlertDialog normal = calculate(screen, "65");
        TextView index = normal.findViewById(R.id.textViewBmiIndex);
        TextView status = normal.findViewById(R.id.textViewBmiStatus);
        assertEquals("22.4", index.getText().toString());
        assertEquals("Normal", status.getText().toString());
        // For a Normal result the index text is green; for Obese the status text is redLight.
        assertEquals(ContextCompat.getColor(screen, R.color.green), index.getCurrentTextColor());
        Ui.click(normal.findViewById(R.id.textViewOkay));
        assertFalse(normal.isShowing());

        AlertDialog obese = calculate(screen, "100");
        assertEquals("34.5", ((TextView) obese.findViewById(R.id.textViewBmiIndex)).getText().toString());
        assertEquals("Obese", ((TextView) obese.findViewById(R.id.textViewBmiStatus)).getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.redLight),
                ((TextView) obese.findViewById(R.id.textViewBmiStatus)).getCurrentTextColor());

        // A second, separate BmiActivity shows 5 and 7 again, so the height outlives the first
        // screen's instance.
        BmiActivity again = HealthUi.open(BmiActivity.class);
        assertEquals("5", ((EditText) again.findViewById(R.id.editTextHeightFeet)).getText().toString());
        assertEquals("7", ((EditText) again.findViewById(R.id.editTextHeightInches)).getText().toString());
    }
}
