/*
 * Lists all diary notes in a RecyclerView, or shows an empty-state layout when there are none. The
 * list is reloaded whenever a note is added, edited or deleted. The add screen is opened for a
 * result. When a result comes back, or when the adapter reports a deletion through
 * DiaryOperationListener, viewAllDiary rebuilds the list from Diary.getAllDiary.
 */
package com.belnofen.android.view.Diary;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.DiaryAdapter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Diary;
import com.belnofen.android.view.DrawerActivity;

import java.util.List;

public class DiaryActivity extends DrawerActivity implements DiaryAdapter.DiaryOperationListener {

    @BindView(R.id.headerMyDiary) TextView headerMyDiary;
    @BindView(R.id.textViewDiaryEntries) TextView textViewDiaryEntries;
    @BindView(R.id.recyclerViewDiary) RecyclerView recyclerViewDiary;
    @BindView(R.id.linearLayoutNoDiary) LinearLayout linearLayoutNoDiary;

    private DiaryAdapter diaryAdapter;

    /**
     * Request codes let onActivityResult tell the add and edit screens' results apart from any
     * other.
     */
    private static final int REQ_CODE_ADD_DIARY = 2179;
    public static final int REQ_CODE_EDIT_DIARY = 1932;

    @Override
    public void setupUI() {
        super.setupUI();

        viewAllDiary();
    }

    /**
     * Each call builds a new adapter and layout manager instead of updating the old ones, so the
     * list always matches the stored notes. With zero notes the list is hidden and the placeholder
     * shown.
     */
    private void viewAllDiary() {
        List<Diary> diaries = Diary.getAllDiary();

        if (diaries.size() == 0) {
            recyclerViewDiary.setVisibility(View.GONE);
            linearLayoutNoDiary.setVisibility(View.VISIBLE);
        } else {
            diaryAdapter = new DiaryAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewDiary.setLayoutManager(linearLayoutManager);
            recyclerViewDiary.setAdapter(diaryAdapter);

            diaryAdapter.addAll(diaries);

            linearLayoutNoDiary.setVisibility(View.GONE);
            recyclerViewDiary.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();

        headerMyDiary.setText(R.string.diary);
        textViewDiaryEntries.setText(R.string.diary_add);
    }

    @OnClick(R.id.linearLayoutAddDiary) void onClickedOnAddDiary() {
        Page.startForResult(this, ".Diary.AddDiaryActivity", REQ_CODE_ADD_DIARY, -1L);
    }

    @Override
    public void onDiaryDeleted() {
        viewAllDiary();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK comes back after an add or an edit is saved, and RESULT_FIRST_USER after
        // EditDiaryActivity deletes a note. A cancelled or backed-out screen leaves the list
        // unchanged.
        if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_FIRST_USER) && (requestCode == REQ_CODE_ADD_DIARY || requestCode == REQ_CODE_EDIT_DIARY)) {
            viewAllDiary();
        }
    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_diary;
    }
}
