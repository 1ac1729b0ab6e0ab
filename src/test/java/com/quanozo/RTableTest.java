/*
 * Checks that every constant in R's nested classes resolves to a resource whose runtime type and
 * entry name equal the class and field names. This holds only if the built resource table assigned
 * each id exactly as R declares it.
 */
package com.quanozo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTableTest {
    @Test
    public void everyConstantNamesItsResource() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Fields of styleable are attribute arrays and indexes rather than resource ids, so
            // they cannot be looked up this way.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The SDK's style names have dots where R shows underscores.
                assertEquals(type.getSimpleName() + "/" + field.getName(), resources.getResourceTypeName(id)
                        + "/" + resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
