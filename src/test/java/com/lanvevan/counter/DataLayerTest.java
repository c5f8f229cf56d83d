/*
 * Robolectric tests of the storage layer with no screen involved. They cover the Room database's
 * company table and its survival when the instance is replaced, the JSON converter for a counter's
 * action list, and the data-binding mapper for the splash layout.
 */
package com.lanvevan.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.counter.room.AppRoomDatabase;
import com.lanvevan.counter.room.ListConverters;
import com.lanvevan.counter.room.entity.Company;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.binding2.ActivitySplashBindingImpl;
import app.calculator.CalculatorAction;

/** The database, the JSON column converter and the data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        AppDriver.startProcess();
    }

    @Test
    public void companiesAreStoredAndTheCurrentOneIsFound() {
        AppRoomDatabase db = AppRoomDatabase.getInstance(context);
        Company a = new Company();
        a.setCompanyName("A");
        a.setCurrentCompany(1);
        db.companyDao().insert(a);
        Company b = new Company();
        b.setCompanyName("B");
        b.setCurrentCompany(2);
        db.companyDao().insert(b);
        // getCurrentCompany(2) finds B, the company stored with current-company value 2. After
        // removeCurrentCompany(1) no company answers that query, yet both names are still listed,
        // A then B.
        assertEquals("B", db.companyDao().getCurrentCompany(2).getCompanyName());
        db.companyDao().removeCurrentCompany(1);
        assertEquals(null, db.companyDao().getCurrentCompany(2));
        assertEquals(List.of("A", "B"), db.companyDao().getCompanyNameList());

        // After refreshInstance, getInstance returns a new object and both companies are still
        // there, so the data outlives the instance.
        AppRoomDatabase.refreshInstance(context);
        AppRoomDatabase reopened = AppRoomDatabase.getInstance(context);
        assertNotSame(db, reopened);
        assertEquals(2, reopened.companyDao().getCompanyCount());
    }

    @Test
    public void actionsRoundTripThroughJson() {
        CalculatorAction action = new CalculatorAction();
        action.setType(3);
        action.setValue(2.5);
        // The converter writes a JSON array of objects with type before value, and reads it back
        // to the same fields. A null list is written as the empty string.
        String json = ListConverters.fromActionList(List.of(action));
        assertEquals("[{\"type\":3,\"value\":2.5}]", json);
        CalculatorAction back = ListConverters.fromStringToActionList(json).get(0);
        assertEquals(3, back.getType());
        assertEquals(2.5, back.getValue(), 0);
        assertEquals("", ListConverters.fromActionList(null));
    }

    @Test
    public void mapperBindsTheSplashLayout() {
        // Inflating the splash layout through DataBindingUtil returns an
        // ActivitySplashBindingImpl, so the binding mapper knows this layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_splash, null, false);
        assertTrue(binding instanceof ActivitySplashBindingImpl);
    }
}
