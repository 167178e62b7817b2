/*
 * Robolectric tests for two local date stores: sign dates with an optional deadline, and claim
 * days. Each test first calls deleteData so rows from earlier runs do not count, then compares the
 * stored dates as ordered lists.
 */
package com.quasanex.app.huov9.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quasanex.app.huov9.model.SignDateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J54: the local sign-in store (date_sign.db) that the task centre writes and reads. */
@RunWith(RobolectricTestRunner.class)
public class SignDateStoreTest {

    /**
     * Reduces rows to their dates, so order and duplicates are compared with one equals.
     */
    private static List<String> dates(List<SignDateModel> models) {
        List<String> out = new ArrayList<>();
        for (SignDateModel model : models) {
            out.add(model.getDate());
        }
        return out;
    }

    @Test
    public void signDatesKeepOneRowPerDayInNumericOrder() {
        Context context = RuntimeEnvironment.getApplication();
        DateSignDao dao = new DateSignDao(context);
        dao.deleteData();
        dao.saveSignDate("10", "");
        dao.saveSignDate("9", "31");
        dao.saveSignDate("10", "");
        dao.saveSignDate("2", "");

        List<SignDateModel> models = dao.getSignDate();
        // Numeric order: compared as text, the same dates would sort "10", "2", "9". The repeated
        // "10" must appear once.
        assertEquals(List.of("2", "9", "10"), dates(models));
        assertEquals("31", models.get(1).getDeadline());
    }

    @Test
    public void claimDaysAreKeptOnceAndCleared() {
        ReceiveDateDao dao = new ReceiveDateDao(RuntimeEnvironment.getApplication());
        dao.deleteData();
        dao.saveReceiveDate("16");
        dao.saveReceiveDate("16");
        dao.saveReceiveDate("3");
        // Insertion order, not numeric order, and the repeated "16" appears once.
        assertEquals(List.of("16", "3"), dates(dao.getReceiveDate()));

        dao.deleteData();
        assertTrue(dao.getReceiveDate().isEmpty());
    }
}
