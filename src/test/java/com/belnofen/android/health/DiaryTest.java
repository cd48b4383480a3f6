/*
 * Walks one note through the diary: the empty list screen, the add form, the list refreshed from
 * the add result, the edit form opened from the row, and a confirmed delete that empties the list
 * again. The list screen gets each result only when the test hands it over with receiveResult,
 * using the intent that the list started.
 */
package com.belnofen.android.health;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.Ui;
import com.belnofen.android.model.Diary;
import com.belnofen.android.view.Diary.AddDiaryActivity;
import com.belnofen.android.view.Diary.DiaryActivity;
import com.belnofen.android.view.Diary.EditDiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @Test
    public void addListEditAndDeleteANote() {
        DiaryActivity diary = HealthUi.open(DiaryActivity.class);
        assertEquals(View.VISIBLE, diary.findViewById(R.id.linearLayoutNoDiary).getVisibility());

        Ui.click(diary, R.id.linearLayoutAddDiary);
        ShadowActivity.IntentForResult toAdd = shadowOf(diary).getNextStartedActivityForResult();
        AddDiaryActivity add = HealthUi.open(AddDiaryActivity.class, toAdd.intent);
        Ui.click(add, R.id.imageViewTick);
        // An empty note is refused with a toast before any save.
        assertEquals("Please write something", ShadowToast.getTextOfLatestToast());
        Ui.type(add, R.id.editTextNote, "  Slept well  ");
        Ui.click(add, R.id.textViewDone);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(diary).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        Ui.idle();

        RecyclerView list = diary.findViewById(R.id.recyclerViewDiary);
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.getChildAt(0);
        // Spaces around the note are trimmed before it is stored and shown.
        assertEquals("Slept well", ((TextView) row.findViewById(R.id.textViewNote)).getText().toString());

        Ui.click(row);
        Intent toEdit = shadowOf(diary).getNextStartedActivityForResult().intent;
        EditDiaryActivity edit = HealthUi.open(EditDiaryActivity.class, toEdit);
        // The counter shows the note's length against a limit of 500: "Slept well" has 10
        // characters, giving "10/500".
        assertEquals("10/500", ((TextView) edit.findViewById(R.id.textViewLetterCount)).getText().toString());
        Ui.type(edit, R.id.editTextNote, "Slept badly");
        Ui.click(edit, R.id.imageViewTick);
        assertEquals("Slept badly", Diary.getAllDiary().get(0).getNote());

        // A fresh edit screen from the same intent still finds the note, since the edit kept its
        // id.
        EditDiaryActivity delete = HealthUi.open(EditDiaryActivity.class, toEdit);
        Ui.click(delete, R.id.imageViewDelete);
        Ui.confirm();
        // Result code 1, equal to RESULT_FIRST_USER, marks a delete; fed back to the list, it
        // brings the no-diary layout back.
        assertEquals(1, shadowOf(delete).getResultCode());
        assertTrue(Diary.getAllDiary().isEmpty());
        shadowOf(diary).receiveResult(toEdit, 1, null);
        assertEquals(View.VISIBLE, diary.findViewById(R.id.linearLayoutNoDiary).getVisibility());
    }
}
