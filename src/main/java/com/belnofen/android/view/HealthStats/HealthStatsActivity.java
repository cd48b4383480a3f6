/*
 * Hub screen for health statistics: four cards each pass a screen name to Page.start, and two text
 * links either show a PDF status report or open SendStatusReportActivity. On API 23 and later,
 * viewing the report first asks for WRITE_EXTERNAL_STORAGE at runtime. onRequestPermissionsResult
 * then goes on to viewStatusReportPDF only if the permission was granted, while older versions
 * call it directly. Click handlers are attached by HealthStatsActivity_ViewBinding, and
 * updateLanguage re-applies every label from string resources.
 */
package com.belnofen.android.view.HealthStats;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.AppFileProvider;
import com.belnofen.android.helper.Page;
import com.belnofen.android.helper.PdfDocumentWriter;
import com.belnofen.android.view.DrawerActivity;

import java.io.File;
import java.util.Calendar;

public class HealthStatsActivity extends DrawerActivity {

    /**
     * Request code checked in onRequestPermissionsResult; any other code falls through the switch
     * with no action.
     */
    private static final int REQ_CODE_WRITE_STORAGE = 2;

    @BindView(R.id.headerHealthStats)
    TextView headerHealthStats;

    @BindView(R.id.textViewHealthStatsBloodPressure)
    TextView textViewHealthStatsBloodPressure;
    @BindView(R.id.textViewHealthStatsBloodSugar)
    TextView textViewHealthStatsBloodSugar;
    @BindView(R.id.textViewHealthStatsTemperature)
    TextView textViewHealthStatsTemperature;
    @BindView(R.id.textViewHealthStatsWeight)
    TextView textViewHealthStatsWeight;

    @BindView(R.id.textViewHealthStatsViewStatusReport)
    TextView textViewHealthStatsViewStatusReport;
    @BindView(R.id.textViewHealthStatsSendStatusReport)
    TextView textViewHealthStatsSendStatusReport;

    @Override
    public void updateLanguage() {
        super.updateLanguage();

        headerHealthStats.setText(R.string.health_stats);

        textViewHealthStatsBloodPressure.setText(R.string.health_stats_bp);
        textViewHealthStatsBloodSugar.setText(R.string.health_stats_sugar);
        textViewHealthStatsTemperature.setText(R.string.health_stats_temp);
        textViewHealthStatsWeight.setText(R.string.health_stats_weight);

        textViewHealthStatsViewStatusReport.setText(R.string.health_view_status_report);
        textViewHealthStatsSendStatusReport.setText(R.string.health_stats_send_status);
    }

    @OnClick({R.id.cardViewBloodPressure})
    void onClickOnBloodPressure() {
        Page.start(this, ".BloodPressure.BloodPressureActivity");
    }

    @OnClick({R.id.cardViewBloodSugar})
    void onClickOnBloodSugar() {
        Page.start(this, ".BloodSugar.BloodSugarActivity");
    }

    @OnClick({R.id.cardViewTemperature})
    void onClickOnTemperature() {
        Page.start(this, ".Temperature.TemperatureActivity");
    }

    @OnClick({R.id.cardViewWeight})
    void onClickOnWeight() {
        Page.start(this, ".Weight.WeightActivity");
    }

    @OnClick({R.id.textViewHealthStatsViewStatusReport})
    void onClickOnViewStatusReport() {
        // The request is made on every tap, even when the permission is already held. In that case
        // the system reports the grant straight back through onRequestPermissionsResult, which
        // then builds the PDF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(perms, REQ_CODE_WRITE_STORAGE);
        } else {
            viewStatusReportPDF(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch(requestCode) {
            case REQ_CODE_WRITE_STORAGE: {
                // Only the first result is checked, because only one permission was requested.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewStatusReportPDF(this);
                }
                else {
                    // An interrupted request gives empty arrays and shows nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0) {
                        // After a denial, a false rationale flag means the system will no longer
                        // show the prompt, so this toast is the only feedback left.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            Toast.makeText(this, "You need to enable WRITE_EXTERNAL_STORAGE permission to view pdf", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Static and given a Context so it uses no activity state; a null context returns at once.
     */
    private static void viewStatusReportPDF(Context context) {
        if (context == null)
            return;

        Calendar dateFrom = Calendar.getInstance();
        // The report runs from three months back to now, at the same time of day. Calendar.add
        // clamps the day: called on the 31st, when the month three back has 30 days, the start
        // becomes that month's 30th.
        dateFrom.add(Calendar.MONTH, -3);
        Calendar dateTo = Calendar.getInstance();
        // Both content flags are true here. A null path means no PDF was written, and then nothing
        // is shown.
        String path = PdfDocumentWriter.createPdf(context, dateFrom, dateTo, true, true);
        if(path != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = AppFileProvider.getUriForFile(context, new File(path));

            intent.setDataAndType(uri, "application/pdf");
            // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
            // GRANT_READ_URI_PERMISSION lets the viewer read the file through the content URI from
            // AppFileProvider.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                Toast.makeText(context, "Sorry, file could not be opened.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.textViewHealthStatsSendStatusReport})
    void onClickOnSendStatusReport() {
        Page.start(this, ".HealthStats.SendStatusReportActivity");
    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_health_stats;
    }
}
