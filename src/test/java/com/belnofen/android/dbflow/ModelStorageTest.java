/*
 * Exercises the DBFlow-backed models against a real database under Robolectric. The tests cover
 * updates by primary key, a date-range query with its order, loading a foreign key, bulk insert
 * with prefix search, removal of a medicine's reminders, and the latest notification id. Each test
 * saves its own rows, then reads them back through the models' static helpers and checks counts,
 * order and fields.
 */
package com.belnofen.android.dbflow;

import com.belnofen.android.database.AppDatabase;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineReminder;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.model.Notification;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.model.RenataProduct_Table;
import com.belnofen.android.model.Weight;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModelStorageTest {

    /**
     * Builds a calendar at an exact epoch-millis value, so stored and read times can be compared
     * directly.
     */
    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Test
    public void savingAgainUpdatesTheSameRow() {
        Doctor doctor = new Doctor();
        doctor.setName("Rahman");
        doctor.save();
        // The id is assigned by the first save, so a positive value shows the row was inserted.
        long id = doctor.getId();
        assertTrue(id > 0);

        doctor.setName("Karim");
        // Saving with the id already set updates that row; the count of one shows no second row
        // appeared.
        doctor.save();
        assertEquals(id, doctor.getId());
        assertEquals(1, Doctor.getAllDoctors().size());
        assertEquals("Karim", Doctor.getDoctor(id).getName());
        // An id with no row yields null rather than an error.
        assertNull(Doctor.getDoctor(id + 1));

        // A text key, saved again as the server sends it again.
        MessageThread thread = new MessageThread();
        // This key is set by hand, and a second save with the same "t1" replaces the subject
        // instead of adding a thread.
        thread.id = "t1";
        thread.subject = "first";
        thread.save();
        thread.subject = "second";
        thread.save();
        assertEquals(1, MessageThread.getAllMessageThreads().size());
        assertEquals("second", MessageThread.getMessageThread("t1").subject);
    }

    @Test
    public void weightRangeLeavesOutBothBoundsNewestFirst() {
        // Entries at 1000 to 4000 ms weigh 10 to 40 kg.
        long[] times = {1000, 2000, 3000, 4000};
        for (long time : times) {
            Weight weight = new Weight();
            weight.setWeightInKg(time / 100.0);
            weight.setEntryDateTime(at(time));
            weight.save();
        }

        // Both bounds are excluded, which leaves 2000 and 3000, and newest first puts 3000 before
        // 2000.
        List<Weight> weights = Weight.getAllWeight(at(1000), at(4000));
        assertEquals(2, weights.size());
        assertEquals(3000, weights.get(0).getEntryDateTime().getTimeInMillis());
        assertEquals(2000, weights.get(1).getEntryDateTime().getTimeInMillis());
    }

    @Test
    public void appointmentReadBackLoadsItsDoctor() {
        Doctor doctor = new Doctor();
        doctor.setName("Rahman");
        doctor.setAvatar(2);
        doctor.save();
        Appointment appointment = new Appointment();
        appointment.setTitle("Checkup");
        appointment.setDoctor(doctor);
        appointment.setScheduleDateTime(at(5000));
        appointment.save();

        // A fresh read must load the doctor through its foreign key, including name and avatar,
        // not just the id.
        Appointment read = Appointment.getAppointment(appointment.getId());
        assertEquals("Checkup", read.getTitle());
        assertEquals(5000, read.getScheduleDateTime().getTimeInMillis());
        assertEquals("Rahman", read.getDoctor().getName());
        assertEquals(2, read.getDoctor().getAvatar());
    }

    @Test
    public void productsStoredInOneTransactionAreSearchedByNamePrefix() {
        List<RenataProduct> products = new ArrayList<>();
        // "Rencef" and "renamox" start with "ren" in either case, "Arenal" contains it only in the
        // middle, and "Napa" lacks it, so two match.
        for (String name : new String[]{"Rencef", "Napa", "renamox", "Arenal"}) {
            RenataProduct product = new RenataProduct();
            product.setProductName(name);
            products.add(product);
        }
        DatabaseDefinition definition = FlowManager.getDatabase(AppDatabase.class);
        DatabaseWrapper wrapper = definition.getWritableDatabase();
        // insertAll runs inside a manual transaction; without setTransactionSuccessful,
        // endTransaction would roll the rows back.
        wrapper.beginTransaction();
        new RenataProduct_Table(definition).insertAll(products);
        wrapper.setTransactionSuccessful();
        wrapper.endTransaction();
        assertEquals(4, RenataProduct.getAllProductCount());

        List<RenataProduct> found = RenataProduct.getSearchedProducts("ren", RenataProduct.SEARCH_BY_PRODUCT_NAME);
        assertEquals(2, found.size());
        assertEquals("Rencef", found.get(0).getProductName());
        assertEquals("renamox", found.get(1).getProductName());

        // clearTable empties the table, which the zero count confirms.
        RenataProduct.clearTable();
        assertEquals(0, RenataProduct.getAllProductCount());
    }

    @Test
    public void removedRemindersAreGoneWhenTheCallReturns() {
        Medicine medicine = new Medicine();
        medicine.setName("Napa");
        medicine.save();
        Medicine other = new Medicine();
        other.save();
        // The first medicine owns two reminders and the other owns one, so removal can be checked
        // against a row it must leave.
        for (Medicine owner : new Medicine[]{medicine, medicine, other}) {
            MedicineReminder reminder = new MedicineReminder();
            reminder.setMedicine(owner);
            reminder.setAlarmTime(at(1000));
            reminder.save();
        }

        // The counts are read right after the call, so the removal has to be finished when it
        // returns.
        MedicineReminder.removeRemindersOfMedicine(medicine.getId());
        assertEquals(0, MedicineReminder.getRemindersOfMedicine(medicine.getId()).size());
        assertEquals(1, MedicineReminder.getRemindersOfMedicine(other.getId()).size());
    }

    @Test
    public void lastNotificationIdIsTheNewestServerId() {
        // An empty table yields an empty string, not null.
        assertEquals("", Notification.getLastNotificationId());
        // Saved as 7, 9, 8, the expected "8" is the last row saved, not the largest id, so newest
        // means most recently stored.
        for (String serverId : new String[]{"7", "9", "8"}) {
            Notification notification = new Notification();
            notification.setServerId(serverId);
            notification.save();
        }
        assertEquals("8", Notification.getLastNotificationId());
    }
}
