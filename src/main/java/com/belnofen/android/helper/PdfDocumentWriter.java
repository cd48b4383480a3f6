/*
 * Draws a medication-intake report, a measurements report, or both for a date range onto A4
 * PdfDocument pages with Canvas text calls, then saves the result to the external storage root
 * under a name built from the current date-time. createPdf starts each enabled report on a fresh
 * page with a title, a period line and a divider. It then lists rows whose baseline moves down in
 * fixed steps, calling nextPage to finish the current page and open another whenever a row would
 * pass PAGE_BOTTOM. The page counter is shared across both reports, so measurement pages are
 * numbered after the medication pages. The returned path, or null, tells the caller whether a file
 * was written.
 */
package com.belnofen.android.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.belnofen.android.R;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.model.BloodSugar;
import com.belnofen.android.model.MedicineIntakeHistory;
import com.belnofen.android.model.Temperature;
import com.belnofen.android.model.Weight;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class PdfDocumentWriter {
    /**
     * A4 in PDF points (1/72 inch), about 210 × 297 mm; PdfDocument takes page sizes in points.
     */
    private static final int A4_PAPER_WIDTH = 595;
    private static final int A4_PAPER_HEIGHT = 842;
    // A line below this starts the next page, where lines go on from the top.
    private static final int PAGE_BOTTOM = A4_PAPER_HEIGHT - 50;
    /**
     * Baseline where rows resume on a continuation page. Continuation pages get no title block, so
     * rows start right at the top margin.
     */
    private static final int PAGE_TOP = 80;

    /**
     * Finishes the open page before starting the next one, because PdfDocument allows only one
     * started page at a time. Callers must swap to the returned page's Canvas, since the old
     * canvas belongs to a finished page.
     */
    private static PdfDocument.Page nextPage(PdfDocument document, PdfDocument.Page page, int pageNumber) {
        document.finishPage(page);
        return document.startPage(new PdfDocument.PageInfo.Builder(
                A4_PAPER_WIDTH, A4_PAPER_HEIGHT, pageNumber).create());
    }

    /**
     * Returns the absolute path of the written PDF, or null when the platform is older than KitKat
     * or writing fails. fromDate and toDate are passed unchanged to the model range queries and to
     * the period line in each header.
     */
    public static String createPdf(Context context, Calendar fromDate, Calendar toDate,
                                   boolean includeMedication, boolean includeMeasurements) {

        // android.graphics.pdf.PdfDocument exists only from API 19 (KitKat), so older devices get
        // null and no file is written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return null;
        }

        final Paint headingPaintBold = new Paint();
        headingPaintBold.setColor(ContextCompat.getColor(context, R.color.eightySevenPercentOpaqueBlack));
        headingPaintBold.setStyle(Paint.Style.FILL);
        headingPaintBold.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Titles are bold at 1.4 times the Paint's default text size; the other paints keep the
        // default size.
        headingPaintBold.setTextSize((float) (headingPaintBold.getTextSize() * 1.4));

        final Paint headingPaintRegular = new Paint();
        final int eightySevenPercentOpaqueBlack = ContextCompat.getColor(context, R.color.eightySevenPercentOpaqueBlack);
        headingPaintRegular.setColor(eightySevenPercentOpaqueBlack);
        headingPaintRegular.setStyle(Paint.Style.FILL);

        final Paint headingPaintGrey = new Paint();
        final int grey = ContextCompat.getColor(context, R.color.fiftyFivePercentOpaqueBlack);
        headingPaintGrey.setColor(grey);
        headingPaintGrey.setStyle(Paint.Style.FILL);

        final Paint linePaint = new Paint();
        final int dividerGrey = ContextCompat.getColor(context, R.color.divider);
        linePaint.setColor(dividerGrey);
        linePaint.setStyle(Paint.Style.FILL);

        PdfDocument document = new PdfDocument();
        // Baseline y of the last drawn row. It starts 10 below the divider at 120, so the first
        // +30 step puts the first row at 160.
        int firstLinePositionY = 130;
        // Pre-incremented before every startPage, so pages are numbered 1, 2, … across both
        // reports.
        int pageCount = 0;

        if (includeMedication) {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                    A4_PAPER_WIDTH, A4_PAPER_HEIGHT, ++pageCount).create();

            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();


            // Fixed header layout: title baseline at 80, period and app label at 100, and a
            // divider from x 50 to 545 at 120, leaving 50-point side margins.
            canvas.drawText("Medication Status Report", 50, 80, headingPaintBold);
            String reportPeriod = DateFormatter.getFormattedDateOnly(fromDate) + " - " + DateFormatter.getFormattedDateOnly(toDate);
            canvas.drawText(reportPeriod, 50, 100, headingPaintGrey);
            canvas.drawText("APPothecary", 460, 100, headingPaintGrey);
            canvas.drawLine(50, 120
                    , 545, 120, linePaint);

            // Intakes are grouped by comparing each name with the previous group's name, so only
            // consecutive entries of one medicine share a group; the order of this list decides
            // the grouping.
            List<MedicineIntakeHistory> medicineIntakeHistories = MedicineIntakeHistory.getAllMedicineIntakeOfRange(fromDate, toDate);
            if (medicineIntakeHistories.size() > 0) {
                // An initial empty string means a first intake with an empty name counts as a
                // continuation and gets a date-only row. A null name never equals this value under
                // TextUtils.equals, so each null-named intake opens its own group.
                String lastMedicineName = "";
                MedicineIntakeHistory medicineIntakeHistory;

                /* Draw medicine history */

                for (int i = 0; i < medicineIntakeHistories.size(); i++) {
                    medicineIntakeHistory = medicineIntakeHistories.get(i);
                    if (!TextUtils.equals(lastMedicineName, medicineIntakeHistory.getName())) {
                        // A new group leaves a 30-point gap instead of the usual 20. The check
                        // runs after the step, so a row at exactly 792 still fits; from 780, 780 +
                        // 30 = 810 > 792 moves the group's first row to y 80 on a new page.
                        firstLinePositionY += 30;
                        if (firstLinePositionY > PAGE_BOTTOM) {
                            page = nextPage(document, page, ++pageCount);
                            canvas = page.getCanvas();
                            firstLinePositionY = PAGE_TOP;
                        }

                        // A null name is stored and drawn as an empty string.
                        if (medicineIntakeHistory.getName() == null) {
                            lastMedicineName = "";
                        } else {
                            lastMedicineName = medicineIntakeHistory.getName();
                        }


                        // The group's first row shows the name at x 50 and the first intake's
                        // date-time at x 200; continuation rows fill only the x 200 column.
                        canvas.drawText(lastMedicineName, 50, firstLinePositionY, headingPaintRegular);
                        String dateTimeText = DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(medicineIntakeHistory.getIntakeDateTime());
                        canvas.drawText(dateTimeText, 200, firstLinePositionY, headingPaintRegular);
                    } else {
                        // Further intakes of the same medicine go on the following lines, date only
                        firstLinePositionY += 20;
                        if (firstLinePositionY > PAGE_BOTTOM) {
                            page = nextPage(document, page, ++pageCount);
                            canvas = page.getCanvas();
                            firstLinePositionY = PAGE_TOP;
                        }
                        String dateTimeText = DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(medicineIntakeHistory.getIntakeDateTime());
                        canvas.drawText(dateTimeText, 200, firstLinePositionY, headingPaintRegular);
                    }
                }
            }

            // Closes the last medication page so the measurements report can start its own page.
            document.finishPage(page);
        }



        if (includeMeasurements) {
            // Resets the header offset so the measurements page starts at the same position
            // wherever the medication report ended; its first section heading lands at 160 either
            // way.
            firstLinePositionY = 130;
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                    A4_PAPER_WIDTH, A4_PAPER_HEIGHT, ++pageCount).create();

            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            canvas.drawText("Measurements Report", 50, 80, headingPaintBold);
            String reportPeriod = DateFormatter.getFormattedDateOnly(fromDate) + " - " + DateFormatter.getFormattedDateOnly(toDate);
            canvas.drawText(reportPeriod, 50, 100, headingPaintGrey);
            canvas.drawText("APPothecary", 460, 100, headingPaintGrey);
            canvas.drawLine(50, 120
                    , 545, 120, linePaint);

            String measuredValue;

            // Blood Pressure
            List<BloodPressure> bloodPressures = BloodPressure.getAllBloodPressure(fromDate, toDate);
            // The blood pressure heading is placed at 160 with no page check, because it is always
            // the first item under the header of a fresh page.
            if (bloodPressures.size() > 0) {
                firstLinePositionY = 160;
                canvas.drawText("Blood Pressure", 50, firstLinePositionY, headingPaintRegular);
                for (int i = 0; i < bloodPressures.size(); i++) {
                    BloodPressure bloodPressure = bloodPressures.get(i);
                    // Each reading sits 20 below the previous one. With the heading at 160, 31
                    // readings fit from 180 to 780, and the 32nd, at 800, moves to y 80 on a new
                    // page.
                    firstLinePositionY = firstLinePositionY + 20;
                    if (firstLinePositionY > PAGE_BOTTOM) {
                        page = nextPage(document, page, ++pageCount);
                        canvas = page.getCanvas();
                        firstLinePositionY = PAGE_TOP;
                    }
                    measuredValue = bloodPressure.getSystolic()
                            + " mm-Hg " + bloodPressure.getDiastolic() + " mm-Hg";
                    canvas.drawText(measuredValue, 50, firstLinePositionY, headingPaintRegular);
                    String dateTimeText = DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(bloodPressure.getEntryDateTime());
                    canvas.drawText(dateTimeText, 200, firstLinePositionY, headingPaintRegular);
                }
            }

            List<BloodSugar> bloodSugars = BloodSugar.getAllBloodSugar(fromDate, toDate);
            if (bloodSugars.size() > 0) {
                // Later sections start 30 below the last row drawn, or at 160 when there was no
                // blood pressure and y is still 130. The +20 in the check keeps a heading from
                // ending a page alone: from 760, 790 would pass, but 810 does not, so the heading
                // moves to 80 on a new page.
                firstLinePositionY = firstLinePositionY + 30;
                if (firstLinePositionY + 20 > PAGE_BOTTOM) {
                    page = nextPage(document, page, ++pageCount);
                    canvas = page.getCanvas();
                    firstLinePositionY = PAGE_TOP;
                }
                canvas.drawText("Blood Sugar", 50, firstLinePositionY, headingPaintRegular);
                for (int i = 0; i < bloodSugars.size(); i++) {
                    BloodSugar bloodSugar = bloodSugars.get(i);
                    firstLinePositionY = firstLinePositionY + 20;
                    if (firstLinePositionY > PAGE_BOTTOM) {
                        page = nextPage(document, page, ++pageCount);
                        canvas = page.getCanvas();
                        firstLinePositionY = PAGE_TOP;
                    }
                    measuredValue = bloodSugar.getSugarLevel() + " mmol/L";
                    canvas.drawText(measuredValue, 50, firstLinePositionY, headingPaintRegular);
                    String dateTimeText = DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(bloodSugar.getEntryDateTime());
                    canvas.drawText(dateTimeText, 200, firstLinePositionY, headingPaintRegular);
                }
            }

            // Uses the same heading-and-rows layout as blood sugar, continuing from the y left by
            // the earlier sections.
            List<Temperature> temperatures = Temperature.getAllTemperature(fromDate, toDate);
            if (temperatures.size() > 0) {
                firstLinePositionY = firstLinePositionY + 30;
                if (firstLinePositionY + 20 > PAGE_BOTTOM) {
                    page = nextPage(document, page, ++pageCount);
                    canvas = page.getCanvas();
                    firstLinePositionY = PAGE_TOP;
                }
                canvas.drawText("Temperature", 50, firstLinePositionY, headingPaintRegular);
                for (int i = 0; i < temperatures.size(); i++) {
                    Temperature temperature = temperatures.get(i);
                    firstLinePositionY = firstLinePositionY + 20;
                    if (firstLinePositionY > PAGE_BOTTOM) {
                        page = nextPage(document, page, ++pageCount);
                        canvas = page.getCanvas();
                        firstLinePositionY = PAGE_TOP;
                    }
                    // Values are printed in Fahrenheit, followed by the degree sign.
                    measuredValue = temperature.getTempInFahrenheit() + " \u00B0F";
                    canvas.drawText(measuredValue, 50, firstLinePositionY, headingPaintRegular);
                    String dateTimeText = DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(temperature.getEntryDateTime());
                    canvas.drawText(dateTimeText, 200, firstLinePositionY, headingPaintRegular);
                }
            }

            // Weight is the last section and follows the same layout, continuing from the y left
            // by the earlier sections.
            List<Weight> weights = Weight.getAllWeight(fromDate, toDate);
            if (weights.size() > 0) {
                firstLinePositionY = firstLinePositionY + 30;
                if (firstLinePositionY + 20 > PAGE_BOTTOM) {
                    page = nextPage(document, page, ++pageCount);
                    canvas = page.getCanvas();
                    firstLinePositionY = PAGE_TOP;
                }
                canvas.drawText("Weight", 50, firstLinePositionY, headingPaintRegular);
                for (int i = 0; i < weights.size(); i++) {
                    Weight weight = weights.get(i);
                    firstLinePositionY = firstLinePositionY + 20;
                    if (firstLinePositionY > PAGE_BOTTOM) {
                        page = nextPage(document, page, ++pageCount);
                        canvas = page.getCanvas();
                        firstLinePositionY = PAGE_TOP;
                    }
                    measuredValue = weight.getWeightInKg() + " Kg";
                    canvas.drawText(measuredValue, 50, firstLinePositionY, headingPaintRegular);
                    String dateTimeText = DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(weight.getEntryDateTime());
                    canvas.drawText(dateTimeText, 200, firstLinePositionY, headingPaintRegular);
                }
            }

            // writeTo requires every page to be finished, so the last measurements page is closed
            // here.
            document.finishPage(page);
        }

        // write the document content
        String directory_path = Environment.getExternalStorageDirectory() + "/";
        // The file name is the current date-time in the same format as the rows, plus .pdf. A
        // report saved with the same formatted time replaces the earlier file, because
        // FileOutputStream truncates it.
        String targetPdf = directory_path
                + DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(Calendar.getInstance())
                + ".pdf";
        File file = new File(targetPdf);
        // try-with-resources closes the stream on both paths. The document is closed in each
        // branch, so it is released whether or not writing succeeded.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            document.writeTo(outputStream);
            document.close();
            return targetPdf;
        } catch (IOException e) {
            e.printStackTrace();
            // The error reaches the user as a long toast, and null is returned. Toast.makeText
            // needs a thread with a Looper, so this path expects to run on such a thread.
            Toast.makeText(context, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            document.close();
            return null;
        }
    }
}
