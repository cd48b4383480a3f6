/*
 * Builds and drives the side navigation drawer that the app's pages share. The constructor fills a
 * fixed list of fifteen rows (a profile header at index 0, then one row per feature), hands the
 * list to an inner adapter and marks the row of the page hosting the drawer. A tap on a row closes
 * the drawer, waits 250 ms, then lets changePage finish the host page when needed and open the
 * target through Page.start. Rows are matched to pages purely by index, so the order of the add
 * calls, the switch in setThisPageHighlighted and the switch in changePage must all agree; moving
 * or adding a row means updating all three.
 */
package com.belnofen.android.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.view.Appointments.MyAppointmentsActivity;
import com.belnofen.android.view.AskRenata.AskRenataActivity;
import com.belnofen.android.view.Bmi.BmiActivity;
import com.belnofen.android.view.Diary.DiaryActivity;
import com.belnofen.android.view.Doctors.DoctorsActivity;
import com.belnofen.android.view.EmergencyContacts.EmergencyContactsActivity;
import com.belnofen.android.view.Faq.FaqActivity;
import com.belnofen.android.view.HealthStats.HealthStatsActivity;
import com.belnofen.android.view.Home.HomeActivity;
import com.belnofen.android.view.MyMedicine.MyMedicinesActivity;
import com.belnofen.android.view.Profile.ProfileActivity;
import com.belnofen.android.view.RenataProducts.RenataProductsActivity;
import com.belnofen.android.view.Settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerHelper implements ListView.OnItemClickListener{
    private Context mContext;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * The adapter holds the same NavigationDrawerItem objects, because addAll copies references
     * into its own list, so setting isSelected here changes what the adapter draws after the next
     * notifyDataSetChanged.
     */
    private List<NavigationDrawerItem> mNavItemList;
    private NavDrawerAdapter mNavDrawerAdapter;

    /**
     * context should be the hosting page itself: its runtime class picks the highlighted row and
     * decides which targets are skipped, and changePage casts it to Activity to finish it.
     */
    public NavigationDrawerHelper(Context context, DrawerLayout drawerLayout, ListView drawerList) {
        this.mContext = context;
        this.mDrawerLayout = drawerLayout;
        this.mDrawerList = drawerList;
        this.mDrawerList.setOnItemClickListener(this);
        mNavItemList = new ArrayList<>();

        // Index 0 is the header row. The adapter shows this title only when no name is stored, and
        // it never draws this icon resource; it only replaces the layout's picture with a stored
        // profile bitmap when one exists.
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_guest, R.drawable.image_person, true));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_home, R.drawable.icon_hamburger_home, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_my_medicine, R.drawable.icon_hamburger_my_medicine, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_pill_reminder, R.drawable.icon_hamburger_pill_reminder, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_renata_products, R.drawable.icon_hamburger_medicine_library, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_doctors, R.drawable.icon_hamburger_doctors, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_my_appointments, R.drawable.icon_hamburger_my_appointment, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.home_emergency_contact, R.drawable.icon_hamburger_emergency_contacts, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.home_health_stats, R.drawable.icon_hamburger_health_stats, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.home_my_diary, R.drawable.icon_hamburger_my_diary, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_my_profile, R.drawable.icon_hamburger_my_profile, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_bmi_calc, R.drawable.icon_hamburger_bmi_calculator, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_ask_renata, R.drawable.icon_hamburger_ask_renata, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_faq, R.drawable.icon_hamburger_faq, false));
        mNavItemList.add(new NavigationDrawerItem(R.string.drawer_settings, R.drawable.icon_hamburger_setting, false));

        // The adapter is filled from mNavItemList in the same order, so a ListView position always
        // equals an index into mNavItemList.
        mNavDrawerAdapter = new NavDrawerAdapter(this.mContext);
        mNavDrawerAdapter.addAllItem(mNavItemList);
        this.mDrawerList.setAdapter(mNavDrawerAdapter);

        // Marks the host page's row before the list is first drawn; this is the only place rows
        // are selected.
        setThisPageHighlighted();
    }

    /**
     * Maps the host's simple class name to its row index; for example, a DiaryActivity host sets
     * row 9. Hosts not listed, such as an add-medicine page, leave every row unselected, and this
     * switch never selects the header or row 3. Matching is by simple name string, so renaming an
     * activity class drops its highlight without any compile error.
     */
    private void setThisPageHighlighted(){
        unhighlightAll();
        switch(mContext.getClass().getSimpleName()){
            case "HomeActivity":
                mNavItemList.get(1).isSelected = true;
                break;
            case "MyMedicinesActivity":
                mNavItemList.get(2).isSelected = true;
                break;
            case "RenataProductsActivity":
                mNavItemList.get(4).isSelected = true;
                break;
            case "DoctorsActivity":
                mNavItemList.get(5).isSelected = true;
                break;
            case "MyAppointmentsActivity":
                mNavItemList.get(6).isSelected = true;
                break;
            case "EmergencyContactsActivity":
                mNavItemList.get(7).isSelected = true;
                break;
            case "HealthStatsActivity":
                mNavItemList.get(8).isSelected = true;
                break;
            case "DiaryActivity":
                mNavItemList.get(9).isSelected = true;
                break;
            case "ProfileActivity":
                mNavItemList.get(10).isSelected = true;
                break;
            case "BmiActivity":
                mNavItemList.get(11).isSelected = true;
                break;
            case "AskRenataActivity":
                mNavItemList.get(12).isSelected = true;
                break;
            case "FaqActivity":
                mNavItemList.get(13).isSelected = true;
                break;
            case "SettingsActivity":
                mNavItemList.get(14).isSelected = true;
                break;
        }
        // Redraws the rows so the new isSelected values show as background and highlight changes.
        mNavDrawerAdapter.notifyDataSetChanged();
    }

    private void unhighlightAll(){
        for(NavigationDrawerItem i : mNavItemList)
            i.isSelected = false;
    }

    /**
     * Redraws without touching selection. The header reads the stored name and profile picture on
     * every bind, so calling this after they change makes the header show the new values.
     */
    public void updateUI(){
        mNavDrawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // Closes the drawer on the same start edge that openDrawer opens.
        mDrawerLayout.closeDrawer(GravityCompat.START);

        // Wait for the drawer to close before switching pages
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // i is the clicked ListView position, which is also the mNavItemList index, as
                // both lists share one order.
                changePage(i);
            }
        },250);
    }

    /**
     * Every page except HomeActivity finishes itself before the next one starts, so pages opened
     * from here do not pile up behind one another. The row of the page that is open (the header
     * too, on the profile) keeps that page. The cast requires any non-Home context to be an
     * Activity.
     */
    private void changePage(int position){
        // For example, on DoctorsActivity a tap on row 5 gives samePage true, so nothing is
        // finished and case 5 starts nothing. A tap on row 9 finishes DoctorsActivity, then starts
        // the diary page.
        boolean samePage = mNavItemList.get(position).isSelected
                || (position == 0 && this.mContext.getClass() == ProfileActivity.class);
        if(this.mContext.getClass() != HomeActivity.class && !samePage)
            ((Activity)(this.mContext)).finish();

        // Row 1 (home) has no case. Off the home page, the host is finished above and nothing new
        // starts, so the user lands on whatever page lies beneath it in the task.
        switch(position){
            case 0:
                if(this.mContext.getClass() != ProfileActivity.class)
                    Page.start(this.mContext, Page.PROFILE_ACTIVITY);
                break;
            case 2:
                if(this.mContext.getClass() != MyMedicinesActivity.class)
                    Page.start(this.mContext, Page.MY_MEDICINES_ACTIVITY);
                break;
            // Row 3 starts the add-medicine page on every tap, since no host ever has this row
            // selected; on a non-home host, that host is finished first.
            case 3:
                Page.start(this.mContext, Page.ADD_MEDICINE_ACTIVITY);
                break;
            case 4:
                if(this.mContext.getClass() != RenataProductsActivity.class)
                    Page.start(this.mContext, Page.RENATA_PRODUCTS_ACTIVITY);
                break;
            case 5:
                if(this.mContext.getClass() != DoctorsActivity.class)
                    Page.start(this.mContext, Page.MY_DOCTOR_ACTIVITY);
                break;
            case 6:
                if(this.mContext.getClass() != MyAppointmentsActivity.class)
                    Page.start(this.mContext, Page.MY_APPOINTMENT_ACTIVITY);
                break;
            case 7:
                if(this.mContext.getClass() != EmergencyContactsActivity.class)
                    Page.start(this.mContext, Page.EMERGENCY_CONTACTS_ACTIVITY);
                break;
            case 8:
                if(this.mContext.getClass() != HealthStatsActivity.class)
                    Page.start(this.mContext, Page.HEALTH_STATS_ACTIVITY);
                break;
            case 9:
                if(this.mContext.getClass() != DiaryActivity.class)
                    Page.start(this.mContext, Page.MY_DIARY_ACTIVITY);
                break;
            case 10:
                if(this.mContext.getClass() != ProfileActivity.class)
                    Page.start(this.mContext, Page.PROFILE_ACTIVITY);
                break;
            case 11:
                if(this.mContext.getClass() != BmiActivity.class)
                    Page.start(this.mContext, Page.BMI_CALCULATOR_ACTIVITY);
                break;
            case 12:
                if(this.mContext.getClass() != AskRenataActivity.class)
                    Page.start(this.mContext, Page.ASK_RENATA_ACTIVITY);
                break;
            case 13:
                if(this.mContext.getClass() != FaqActivity.class)
                    Page.start(this.mContext, Page.FAQ_ACTIVITY);
                break;
            case 14:
                if(this.mContext.getClass() != SettingsActivity.class)
                    Page.start(this.mContext, Page.SETTINGS_ACTIVITY);
                break;
        }
    }

    /**
     * Lets a page open the drawer from its own controls, such as a menu button.
     */
    public void openDrawer(){
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Row model. isSelected is the only field changed after construction: setThisPageHighlighted
     * writes it and the adapter reads it for non-header rows.
     */
    private class NavigationDrawerItem {
        public int titleResource;
        public int icon;
        public boolean isSelected;
        public boolean isHeader;

        public NavigationDrawerItem(int titleResource, int icon, boolean isHeader) {
            this.titleResource = titleResource;
            this.icon = icon;
            this.isHeader = isHeader;
            this.isSelected = false;
        }
    }

    /**
     * Adapter with two view types. Header rows inflate drawer_header and other rows inflate
     * drawer_item, and a view type count of 2 makes ListView recycle each kind only into rows of
     * the same kind.
     */
    private class NavDrawerAdapter extends BaseAdapter {
        private ArrayList<NavigationDrawerItem> mData = new ArrayList<>();
        private LayoutInflater mInflater;

        private final static int TYPE_HEADER = 0;
        private final static int TYPE_NOT_HEADER = 1;
        private PropicHandler propicHandler;
        private LocalStorage localStorage;

        public NavDrawerAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the outer helper's mContext rather than the constructor argument; the helper
            // passes mContext in, so both are the same object.
            propicHandler = new PropicHandler(mContext);
            localStorage = new LocalStorage(mContext);
        }

        public void addAllItem(List<NavigationDrawerItem> navigationDrawerItems) {
            mData.addAll(navigationDrawerItems);
            notifyDataSetChanged();
        }

        /**
         * After this, getCount returns 0 and the list shows no rows until addAllItem is called
         * again.
         */
        public void removeAllItem() {
            mData.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the header at index 0 has isHeader set, so it is the only TYPE_HEADER row.
            return mData.get(position).isHeader ? TYPE_HEADER : TYPE_NOT_HEADER;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, which holds because items are only appended or
            // cleared, never reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);

            // A new view gets a fresh ViewHolder stored as its tag, and a recycled view hands back
            // its own. The four child views are looked up again on every call in both cases.
            ViewHolder viewHolder = null;
            if(convertView == null){
                viewHolder = new ViewHolder();
                if(type == TYPE_HEADER)
                    convertView = mInflater.inflate(R.layout.drawer_header, null);
                else
                    convertView = mInflater.inflate(R.layout.drawer_item, null);
                convertView.setTag(viewHolder);
            }else
                viewHolder = (ViewHolder)convertView.getTag();

            viewHolder.linearLayoutDrawerItem = (LinearLayout)convertView.findViewById(R.id.linearLayoutDrawerItem);
            viewHolder.viewSelectedHighlight = convertView.findViewById(R.id.viewSelectedHighlight);
            viewHolder.textViewNavItemTitle = (TextView)convertView.findViewById(R.id.textViewNavItemTitle);
            viewHolder.imageViewNavItemIcon = (ImageView)convertView.findViewById(R.id.imageViewNavItemIcon);

            if(type == TYPE_HEADER){
                // The header title uses the stored name when it is non-empty, otherwise the guest
                // title. The picture is replaced only when storage returns a bitmap, so the
                // layout's default image stays for a user without one.
                if(!localStorage.getName().equals("")){
                    viewHolder.textViewNavItemTitle.setText(localStorage.getName());
                }else{
                    viewHolder.textViewNavItemTitle.setText(mContext.getString(mData.get(position).titleResource));
                }
                if(propicHandler.getImageFromStorage() != null){
                    viewHolder.imageViewNavItemIcon.setImageBitmap(propicHandler.getImageFromStorage());
                }
            }else{
                viewHolder.textViewNavItemTitle.setText(mContext.getString(mData.get(position).titleResource));
                viewHolder.imageViewNavItemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, mData.get(position).icon));

                // Selection shows as a faint background plus a visible highlight view. Both are
                // set explicitly for unselected rows too, because a recycled view may still carry
                // the previous row's selected look.
                viewHolder.linearLayoutDrawerItem.setBackgroundColor(mData.get(position).isSelected ?
                        ContextCompat.getColor(mContext, R.color.fivePercentOpaque) :
                        Color.TRANSPARENT);
                viewHolder.viewSelectedHighlight.setVisibility(mData.get(position).isSelected ? View.VISIBLE : View.INVISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Holds the child views of one row. The tag ties it to its row view, and getView overwrites
     * every field on each bind.
     */
    private class ViewHolder {
        public LinearLayout linearLayoutDrawerItem;
        public View viewSelectedHighlight;
        public TextView textViewNavItemTitle;
        public ImageView imageViewNavItemIcon;
    }
}
