/*
 * Checks that the generated ids in R$string match the packaged resource table. Every public id
 * must resolve to an entry with its own name, two ids must give their known text, and the id just
 * past status_bar_notification_info_overflow must have no string.
 */
package com.dorbevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RStringTest {

    @Test
    public void eachIdResolvesToItsPackagedString() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : R$string.class.getFields()) {
            // getInt(null) reads each static id, so a stale or renamed field fails here.
            assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
        }
        assertEquals("Dorbevik", resources.getString(R$string.app_name));
        assertEquals("Done", resources.getString(R$string.abc_action_mode_done));
        // This assumes status_bar_notification_info_overflow holds the highest assigned string id.
        assertThrows(Resources.NotFoundException.class,
                () -> resources.getString(R$string.status_bar_notification_info_overflow + 1));
    }
}
