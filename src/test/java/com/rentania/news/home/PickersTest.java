/*
 * Tests two pickers that hand a choice back as an activity result. One is the company list started
 * from the investigation form; the other is the industry list started from the write-bar screen's
 * subject control. Each test signs in, builds the starting activity, captures the for-result
 * intent and its request code, and builds the picker from that intent. It then taps a row and
 * passes the picker's result intent back through receiveResult before checking the caller's label.
 * Expected company rows come from the Store's companies, by abbreviation.
 */
package com.rentania.news.home;

import static com.rentania.news.home.HomeSteps.scrollToEnd;
import static com.rentania.news.home.HomeSteps.store;
import static com.rentania.news.home.HomeSteps.tapText;
import static com.rentania.news.home.HomeSteps.waitForTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.home.CompanyListActivity;
import com.rentania.news.ui.home.IndustryListActivity;
import com.rentania.news.ui.home.article.WriteBarActivity;
import com.rentania.news.ui.home.investigation.InvestigationDiyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void signIn() {
        // Clears any user left by another test before signing in with this test's own phone
        // number.
        App.userInfo = null;
        AppTestSupport.signIn("13900007004");
    }

    @Test
    public void aCompanyPickedBySearchingGoesBackToTheInvestigationForm() {
        InvestigationDiyActivity form = Robolectric.buildActivity(InvestigationDiyActivity.class).setup().get();
        form.findViewById(R.id.tv_company_name).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The form asks for a company with request code 1002; the industry picker below uses 1003.
        assertEquals(1002, asked.requestCode);
        CompanyListActivity picker = Robolectric.buildActivity(CompanyListActivity.class, asked.intent).setup().get();

        List<String> all = new ArrayList<>();
        for (Store.Company c : store().companies()) {
            all.add(c.abbr);
        }
        // The picker's first page must list every company before paging is tried.
        waitForTexts(picker, R.id.tv_company_name, all);
        scrollToEnd(picker, R.id.recyclerview);
        // Scrolling to the end fetches page 2. The footer's 没有更多了 and the unchanged list show that
        // page was empty.
        AppTestSupport.waitFor("the last page reached", () -> AppTestSupport.texts(picker, R.id.xrv_footer_text).contains("没有更多了"));
        assertEquals("an empty page 2 adds nothing", all, AppTestSupport.texts(picker, R.id.tv_company_name));

        // Typing 300721 into the search box must narrow the list to the single company 远航新能.
        picker.<EditText>findViewById(R.id.cet_search).setText("300721");
        waitForTexts(picker, R.id.tv_company_name, asList("远航新能"));
        tapText(picker, "远航新能");

        // Picking finishes the picker with RESULT_OK, and the result intent is then delivered to
        // the form by hand.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Idling lets the form apply the result before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("远航新能", form.<TextView>findViewById(R.id.tv_company_name).getText().toString());
    }

    @Test
    public void anIndustryPickedFromTheListBecomesTheArticlesSubject() {
        WriteBarActivity writer = Robolectric.buildActivity(WriteBarActivity.class).setup().get();
        // The subject control opens a dialog of choices, and its 行业 item starts the industry
        // picker.
        writer.findViewById(R.id.rb_desc_object).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "行业");
        ShadowActivity.IntentForResult asked = shadowOf(writer).getNextStartedActivityForResult();
        assertEquals(1003, asked.requestCode);
        IndustryListActivity picker = Robolectric.buildActivity(IndustryListActivity.class, asked.intent).setup().get();

        // The industry list must show exactly these three names, in this order.
        waitForTexts(picker, R.id.tv_company_name, asList("银行", "白酒", "新能源"));
        tapText(picker, "白酒");

        assertTrue(picker.isFinishing());
        // The picker's own result code is passed through unchecked here, so the proof is that the
        // writer now shows 白酒.
        shadowOf(writer).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白酒", writer.<TextView>findViewById(R.id.rb_desc_object).getText().toString());
    }
}
