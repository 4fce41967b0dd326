package com.norrolio.l4_bottom_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** R2's view ids are pinned (res/values/public.xml): every id the resources define has its R2 value. */
public class ResourceIdsTest {

    @Test
    public void everyDefinedIdHasItsR2Value() throws Exception {
        int pinned = 0;
        for (Field r2 : R2.id.class.getFields()) {
            Field r;
            try {
                r = R.id.class.getField(r2.getName());
            } catch (NoSuchFieldException undefined) {
                continue;
            }
            assertEquals(r2.getName(), r2.getInt(null), r.getInt(null));
            pinned++;
        }
        assertTrue(pinned > 100);
    }
}
