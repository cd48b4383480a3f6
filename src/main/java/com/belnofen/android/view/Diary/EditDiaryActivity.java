/*
 * Loads one diary note by the id passed in the intent, lets the user change or delete it, and
 * reports the outcome to the caller through the result code. A missing note closes the screen with
 * RESULT_CANCELED. A save updates the note's text and timestamp and returns RESULT_OK. A confirmed
 * delete returns RESULT_FIRST_USER, so the caller can tell the two outcomes apart. A letter
 * counter tracks the note's length as it is typed.
 */
package com.belnofen.android.view.Diary;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belnofen.android.R;
import com.belnofen.android.model.Diary;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class EditDiaryActivity extends BaseActivity {

    @BindView(R.id.editTextNote) EditText editTextNote;
    @BindView(R.id.textViewLetterCount) TextView textViewLetterCount;

    private Diary diary;

    @Override
    public void setupUI() {
        super.setupUI();

        getDiaryData();
    }

    private void getDiaryData() {
        // The id comes from the "id_of_object_reference_passed" extra, or -1 when the extra is
        // absent.
        diary = Diary.getDiary(getIntent().getLongExtra("id_of_object_reference_passed", -1L));

        // finish() doesn't end this method, so updateUI still runs and has to guard against a null
        // diary.
        if (diary == null) {
            Toast.makeText(this, "No diary found with the given credentials", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        updateUI();
    }

    private void updateUI() {
        if (diary != null)
            editTextNote.setText(diary.getNote());
    }

    @OnClick(R.id.imageViewBack) void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewTick) void onClickedOnTick() {
        saveDiary();
    }

    @OnClick(R.id.textViewDone) void onClickedOnDone() {
        saveDiary();
    }

    @OnClick(R.id.imageViewDelete) void onClickedOnDelete() {
        deleteDiary();
    }

    /**
     * Counts raw characters, spaces included, so "  hi " shows "5/500" even though the saved text
     * would be trimmed to "hi".
     */
    @OnTextChanged(R.id.editTextNote) void onTextChangedOnNote(CharSequence text) {
        textViewLetterCount.setText(String.valueOf(text.length()) + "/500");
    }

    /**
     * Blank or whitespace-only text is refused, as in AddDiaryActivity. The loaded note is updated
     * in place rather than saved as a new one.
     */
    private void saveDiary() {
        if (editTextNote.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please write something", Toast.LENGTH_SHORT).show();
            return;
        }

        diary.setNote(editTextNote.getText().toString().trim());
        diary.setUpdatedAt(Calendar.getInstance());
        diary.update();

        Toast.makeText(this, "Diary successfully updated!", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void deleteDiary() {
        // The note is deleted only from the Delete button; Cancel has no listener and just closes
        // the dialog.
        new AlertDialog.Builder(this).setTitle("Delete diary details").setMessage("Are you sure you want to delete this diary's entry? " +
                "This operation can not be undone.").setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                diary.delete();
                Toast.makeText(EditDiaryActivity.this, "Diary successfully deleted", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_FIRST_USER);
                finish();
            }
        }).setNegativeButton("Cancel", null).show();
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_diary;
    }
}
