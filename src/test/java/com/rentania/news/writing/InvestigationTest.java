/*
 * Walks the investigation screens through the WritingSteps helpers: the notice list, entrusting
 * questions to an existing investigation, and building a custom one. The first test compares the
 * list's top row with the last research in the Store, then sends questions and finds them appended
 * to that research. The second fills the custom form, including a company picked in a
 * result-returning activity and dates set in a date dialog, and checks each validation toast. It
 * then refreshes the list, which stays open beneath the form, to see the new research at its top.
 */
package com.rentania.news.writing;

import static com.rentania.news.writing.WritingSteps.answer;
import static com.rentania.news.writing.WritingSteps.click;
import static com.rentania.news.writing.WritingSteps.shortcut;
import static com.rentania.news.writing.WritingSteps.start;
import static com.rentania.news.writing.WritingSteps.startForResult;
import static com.rentania.news.writing.WritingSteps.startNext;
import static com.rentania.news.writing.WritingSteps.store;
import static com.rentania.news.writing.WritingSteps.tapInDialog;
import static com.rentania.news.writing.WritingSteps.tapNavRight;
import static com.rentania.news.writing.WritingSteps.text;
import static com.rentania.news.writing.WritingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.CompanyListActivity;
import com.rentania.news.ui.home.investigation.InvestigationActivity;
import com.rentania.news.ui.home.investigation.InvestigationDiyActivity;
import com.rentania.news.ui.home.investigation.InvestigationEditActivity;
import com.rentania.news.ui.home.investigation.InvestigationRuleActivity;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvestigationTest {

    @Test
    public void theNoticeListShowsTheInvestigationsAndQuestionsEntrustedToOneAreSentAndConfirmed() {
        MainActivity main = start("13900090921");
        List<Store.Research> all = store().researches();
        // The newest research is the last one in the Store's list and the first row of the
        // notices.
        Store.Research latest = all.get(all.size() - 1);
        InvestigationActivity notices = shortcut(main, R.id.ll_investigation, InvestigationActivity.class);
        AppTestSupport.waitFor("the notices", () -> !AppTestSupport.texts(notices, R.id.tv_company_name).isEmpty());
        assertEquals(store().company(latest.companyId).abbr, AppTestSupport.texts(notices, R.id.tv_company_name).get(0));
        assertEquals(latest.description, AppTestSupport.texts(notices, R.id.tv_activity_desc).get(0));

        click(notices, R.id.rbtn_entrustment_investigation);
        InvestigationEditActivity edit = startNext(notices, InvestigationEditActivity.class);
        assertEquals(latest.researchObject, text(edit, R.id.tv_investigation_object));
        // Only the date part, the first ten characters of researchTime, is shown.
        assertEquals(latest.researchTime.substring(0, 10), text(edit, R.id.tv_investigation_date));
        tapNavRight(edit);
        InvestigationRuleActivity rules = startNext(edit, InvestigationRuleActivity.class);
        assertTrue(text(rules, R.id.tv_rule_text).contains("委托调查"));

        // Sending with no question typed is refused with a toast, and the edit screen stays open.
        click(edit, R.id.rbtn_entrustment_investigation);
        WriteArticleTest.waitForToast("请填写要委托调查的问题");
        assertTrue(!edit.isFinishing());
        type(edit, R.id.edt_first_answer, "拨备覆盖率的目标是多少？");
        type(edit, R.id.edt_second_answer, "零售不良何时见顶？");
        click(edit, R.id.rbtn_entrustment_investigation);
        WriteArticleTest.waitForToast("委托调查已提交");
        assertTrue(edit.isFinishing());
        // The question is appended to the same research object fetched at the start, so its last
        // entry is the one just sent.
        Store.ResearchQuestion asked = latest.questions.get(latest.questions.size() - 1);
        assertEquals(store().userByMobile("13900090921").id, asked.userId);
        // The two questions are kept in separate fields and are joined here with a space so one
        // comparison covers both.
        assertEquals("拨备覆盖率的目标是多少？ 零售不良何时见顶？", asked.question1 + " " + asked.question2);
    }

    @Test
    public void aCustomInvestigationIsCheckedThenSentAndLeadsTheNoticeList() {
        MainActivity main = start("13900090922");
        InvestigationActivity notices = shortcut(main, R.id.ll_investigation, InvestigationActivity.class);
        tapNavRight(notices);
        InvestigationDiyActivity diy = startNext(notices, InvestigationDiyActivity.class);

        click(diy, R.id.tv_company_name);
        // A one-slot array that startForResult fills with the pending request, so that answer can
        // hand the chosen company back to diy.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        CompanyListActivity companies = startForResult(diy, CompanyListActivity.class, asked);
        AppTestSupport.waitFor("the companies", () -> WritingSteps.find(companies.getWindow().getDecorView(), "青川酒业") != null);
        WritingSteps.tap(companies.getWindow().getDecorView(), "青川酒业");
        answer(diy, asked[0], companies);
        assertEquals("青川酒业", text(diy, R.id.tv_company_name));
        click(diy, R.id.tv_investigation_object);
        tapInDialog("董事会秘书");
        click(diy, R.id.tv_investigation_type);
        tapInDialog("电话调研");
        // Choosing the phone type hides the address row.
        assertEquals(View.GONE, diy.findViewById(R.id.rl_address).getVisibility());
        pickDate(diy, R.id.tv_investigation_start_time, 5);
        // An end date 2 days out, before the start 5 days out, is refused with a toast; 9 days out
        // is then accepted.
        pickDate(diy, R.id.tv_investigation_end_time, 2);
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(diy, R.id.tv_investigation_end_time, 9);
        type(diy, R.id.edt_content, "白酒旺季的渠道库存。");

        // A seven-digit contact fails the phone-number check.
        type(diy, R.id.edt_investigation_contact, "1390009");
        click(diy, R.id.rbtn_entrustment_investigation);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(diy, R.id.edt_investigation_contact, "13900090922");
        click(diy, R.id.rbtn_entrustment_investigation);
        AppTestSupport.waitFor("the confirmation",
                () -> WritingSteps.find(WritingSteps.dialog().getWindow().getDecorView(), "调研申请已提交，我们会尽快与您联系") != null);
        // After the confirmation the form is cleared, the company name included.
        assertEquals("", text(diy, R.id.tv_company_name));

        List<Store.Research> all = store().researches();
        Store.Research sent = all.get(all.size() - 1);
        assertEquals(store().userByMobile("13900090922").id, sent.userId);
        // The picked company is stored as id 2, and the fields are joined with spaces so they are
        // compared at once.
        assertEquals("2 董事会秘书 13900090922 白酒旺季的渠道库存。", sent.companyId + " " + sent.researchObject
                + " " + sent.contactPhone + " " + sent.description);
        // The phone type chosen above is stored as type 2.
        assertEquals(2, sent.type);
        // The start time carries a T00:00:00 time part while the end is a bare date, both counted
        // in days from today.
        assertEquals(day(5) + "T00:00:00 " + day(9), sent.researchTime + " " + sent.endDate);

        ((XRecyclerView) notices.findViewById(R.id.recyclerview)).refresh();
        AppTestSupport.waitFor("the new notice first",
                () -> AppTestSupport.texts(notices, R.id.tv_company_name).indexOf("青川酒业") == 0);
        assertEquals("电话调研", AppTestSupport.texts(notices, R.id.tv_investigation_type).get(0));
    }

    /** Taps the date field and picks the day this many days from today in the date dialog. */
    private static void pickDate(InvestigationDiyActivity diy, int field, int days) {
        click(diy, field);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog dialog = (DatePickerDialog) WritingSteps.dialog();
        // Calendar's zero-based month is what updateDate expects, so the fields pass through
        // unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the date to the form; idling then lets the form finish
        // handling it before the caller checks the result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WritingSteps.idle();
    }

    private static String day(int days) {
        // Formats today plus the given days as yyyy-MM-dd, the form the assertions compare
        // against.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
