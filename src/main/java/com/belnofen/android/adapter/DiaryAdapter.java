package com.belnofen.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Diary;
import com.belnofen.android.view.Diary.DiaryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for displaying diary entries.
 */
public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.ViewHolder> {

    /**
     * The list passed to addAll is held as-is, giving one row per diary entry in list order.
     */
    private List<Diary> mDataSet;
    private Context mContext;
    private DiaryOperationListener mListener;

    /**
     * Fails with a RuntimeException unless the context implements DiaryOperationListener. The same
     * context is used for popups, dialogs, toasts and the edit screen.
     */
    public DiaryAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        /** Check if the Context implements DiaryOperationListener */
        if (!(mContext instanceof DiaryOperationListener)) {
            throw new RuntimeException("Activity must implement DiaryOperationListener interface");
        } else {
            mListener = (DiaryOperationListener) mContext;
        }
    }

    public interface DiaryOperationListener {
        void onDiaryDeleted();
    }

    /**
     * Set the data set to display and call notifyDataSetChanged().
     *
     * @param data the data set
     */
    public void addAll(List<Diary> data) {
        // The caller's list replaces the data set without copying. A null list makes getItemCount
        // throw.
        mDataSet = data;
        notifyDataSetChanged();
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public DiaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_diary, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final DiaryAdapter.ViewHolder holder, int position) {
        final Diary diary = mDataSet.get(position);
        holder.textViewNote.setText(diary.getNote());
        // The time shown comes from getUpdatedAt, so it changes whenever that value changes.
        holder.textViewTime.setText(DateFormatter.getFormattedDateTimeWithWeekDayWithAt(diary.getUpdatedAt()));


        // Both listeners are set on every bind, so a recycled holder never opens or deletes the
        // previous entry.
        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup, anchored to the options icon, is built on each click.
                PopupMenu popupMenu = new PopupMenu(mContext, holder.imageViewOptions);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

                /** Handle clicks on popup menu items */
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            Page.startForResult(mContext, ".Diary.EditDiaryActivity", DiaryActivity.REQ_CODE_EDIT_DIARY, diary.getId());
                        } else if (item.getItemId() == R.id.menuDelete) {
                            deleteDiary(diary);
                        }
                        // Every menu click is reported as handled, including ids other than edit
                        // and delete.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // Tapping anywhere on the row opens the same edit screen, with the same arguments, as the
        // Edit menu item.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Page.startForResult(mContext, ".Diary.EditDiaryActivity", DiaryActivity.REQ_CODE_EDIT_DIARY, diary.getId());
            }
        });
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Provides a reference to the views for each data item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textViewNote;
        TextView textViewTime;
        ImageView imageViewOptions;

        public ViewHolder(View v) {
            super(v);
            view = v;
            textViewNote = (TextView) view.findViewById(R.id.textViewNote);
            textViewTime = (TextView) view.findViewById(R.id.textViewTime);
            imageViewOptions = (ImageView) view.findViewById(R.id.imageViewOptions);
        }
    }

    /**
     * Display a dialog to confirm if the given diary entry should be deleted. If the user confirms, delete it.
     *
     * @param diary diary entry
     */
    private void deleteDiary(final Diary diary) {
        // Deletion happens only on the positive button. Cancel just closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Delete diary entry").setMessage("Are you sure you want to delete this diary entry? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // delete the selected diary entry
                        diary.delete();
                        Toast.makeText(mContext, "Diary successfully deleted", Toast.LENGTH_SHORT).show();
                        // The entry is not removed from mDataSet here. The row remains until the
                        // listener supplies new data through addAll.
                        mListener.onDiaryDeleted();
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
