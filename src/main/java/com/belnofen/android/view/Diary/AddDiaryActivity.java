/*
 * Lets the user write a new diary note and store it. The tick icon and the Done text both run the
 * same save, and the back icon leaves without saving. A blank or whitespace-only note is refused
 * with a toast. Otherwise a Diary stamped with the current time is saved, RESULT_OK goes back to
 * the caller and the screen closes.
 */
package com.belnofen.android.view.Diary;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.model.Diary;
import com.belnofen.android.view.BaseActivity;

import java.util.Calendar;

public class AddDiaryActivity extends BaseActivity {

    @BindView(R.id.editTextNote) EditText editTextNote;

    @OnClick(R.id.imageViewBack) void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewTick) void onClickedOnAddDiary() {
        addDiary();
    }

    @OnClick(R.id.textViewDone) void onClickedOnDone() {
        addDiary();
    }

    private void addDiary() {
        if (editTextNote.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please write something", Toast.LENGTH_SHORT).show();
            return;
        }

        Diary diary = new Diary();
        diary.setNote(editTextNote.getText().toString().trim());
        diary.setUpdatedAt(Calendar.getInstance());
        diary.save();

        Toast.makeText(this, "Diary note successfully saved!", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_diary;
    }
}
