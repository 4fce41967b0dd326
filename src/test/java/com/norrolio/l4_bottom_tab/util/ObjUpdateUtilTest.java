/*
 * Checks that ObjUpdateUtil.updateObject merges a server answer into the held User in place. It
 * returns the same object, takes the answer's username, and keeps the userId and mobile that the
 * answer leaves unset.
 */
package com.norrolio.l4_bottom_tab.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.norrolio.l4_bottom_tab.model.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The edited profile the server returns is merged into the logged-in user (J48, J49, J50). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObjUpdateUtilTest {

    @Test
    public void serverAnswerOverwritesOnlyTheFieldsItCarries() {
        User held = new User();
        held.setUserId("u1");
        held.setUsername("老王");
        held.setMobile("13800000000");
        User answer = new User();
        answer.setUsername("小王");

        // The answer sets only username, so userId and mobile are null in it; "mobile" is passed
        // as the third argument.
        Object merged = ObjUpdateUtil.updateObject(held, answer, "mobile");

        assertSame(held, merged);
        assertEquals("小王", held.getUsername());
        assertEquals("u1", held.getUserId());
        assertEquals("13800000000", held.getMobile());
    }
}
