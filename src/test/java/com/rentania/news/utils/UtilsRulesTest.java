/*
 * Checks the rules of the app's utility helpers: mobile number checks, what counts as empty, date
 * text, and money formatting and entry limits.
 */
package com.rentania.news.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void mobileNumbersAreElevenDigitsOfAChineseMobileRange() {
        assertTrue(RegexUtils.checkMobile("13812345678"));
        // A number starting 12 is rejected; the next two lines reject 10- and 12-digit numbers.
        assertFalse(RegexUtils.checkMobile("12812345678"));
        assertFalse(RegexUtils.checkMobile("1381234567"));
        assertFalse(RegexUtils.checkMobile("138123456789"));
    }

    @Test
    public void emptyMeansNullBlankNoItemsOrZero() {
        assertTrue(Utils.isEmpty(null));
        assertTrue(Utils.isEmpty("  "));
        assertTrue(Utils.isEmpty(Collections.emptyList()));
        // Zero counts as empty, while 3 does not.
        assertTrue(Utils.isEmpty(0));
        assertFalse(Utils.isEmpty("a"));
        assertFalse(Utils.isEmpty(Collections.singletonList(1)));
        assertFalse(Utils.isEmpty(3));
    }

    @Test
    public void aPickedDateIsKeptAndTextThatIsNoDateComesBackAsItIs() {
        assertEquals("2024-03-05", DateUtils.formatDate("2024-03-05"));
        // Text that is not a date comes back unchanged.
        assertEquals("结束时间", DateUtils.formatDate("结束时间"));
    }

    @Test
    public void moneyIsShownWithoutTrailingZerosAndTypedWithAtMostTwoDecimals() {
        assertEquals("5", Utils.getNormalNumber(5.0));
        assertEquals("5.5", Utils.getNormalNumber(5.50));
        // 0.345 rounds to 0.35, compared within 1e-9.
        assertEquals(0.35, Utils.getTwoDecimal(0.345), 1e-9);

        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.setText("12.5");
        assertTrue(Utils.isPassMoneyEditText(money));
        money.setText("1.234");
        // A third decimal fails the check, and the field's text is cut back to two decimals, 1.23.
        assertFalse(Utils.isPassMoneyEditText(money));
        assertEquals("1.23", money.getText().toString());
    }
}
