/*
 * Robolectric tests of the article editor. They cover writing a paragraph with bold, italic and a
 * link plus an uploaded picture, saving it as a draft that returns when the editor is opened
 * again, and publishing it. They also cover removing an uploaded picture and refusing an article
 * without a title or body. Each test checks the editor's HTML, read from the RichEditText by
 * content, against what the backend's Store holds. describe, paragraph, content and waitForToast
 * are package-visible and also drive the editor in SpreadTest.
 */
package com.rentania.news.writing;

import static com.rentania.news.writing.WritingSteps.answer;
import static com.rentania.news.writing.WritingSteps.click;
import static com.rentania.news.writing.WritingSteps.shortcut;
import static com.rentania.news.writing.WritingSteps.start;
import static com.rentania.news.writing.WritingSteps.startForResult;
import static com.rentania.news.writing.WritingSteps.startNext;
import static com.rentania.news.writing.WritingSteps.store;
import static com.rentania.news.writing.WritingSteps.tap;
import static com.rentania.news.writing.WritingSteps.tapInDialog;
import static com.rentania.news.writing.WritingSteps.tapNavRight;
import static com.rentania.news.writing.WritingSteps.text;
import static com.rentania.news.writing.WritingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.model.request.RecoveryNotReleaseArticleParams;
import com.rentania.news.net.Api;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.CompanyListActivity;
import com.rentania.news.ui.home.article.WriteBarActivity;
import com.rentania.news.ui.personalcenter.user.MyWriteArticleActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.RichEditText.RichEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteArticleTest {

    @Test
    public void writeABoldItalicLinkedArticleWithAnImageSaveItGetItBackNextTimeAndPublishIt() throws IOException {
        MainActivity main = start("13900090901");
        WriteBarActivity write = shortcut(main, R.id.ll_write_bar, WriteBarActivity.class);
        describe(write, "远航新能海外订单观察", "研报");
        EditText paragraph = paragraph(write);
        paragraph.setText("海外订单放量，储能出货翻倍。详见");
        // Selection 0–4 of 海外订单放量，储能出货翻倍。详见 is 海外订单, which bold wraps in <b>.
        paragraph.setSelection(0, 4);
        click(write, R.id.btn_font_bold);
        // Indices 7–11 are 储能出货 (index 6 is the comma), wrapped in <i>.
        paragraph.setSelection(7, 11);
        click(write, R.id.btn_font_italic);
        // With the caret at the end, the link dialog inserts its text 公告原文 there as an <a> with
        // the typed URL.
        paragraph.setSelection(paragraph.length());
        click(write, R.id.btn_font_link);
        ((EditText) WritingSteps.dialog().findViewById(R.id.cet_url)).setText("https://ir.example.com/order");
        ((EditText) WritingSteps.dialog().findViewById(R.id.cet_a_text)).setText("公告原文");
        WritingSteps.dialog().findViewById(R.id.rb_positive).performClick();
        // The picture is added after the paragraph, and the HTML places its <img> after the
        // closing </p>.
        String image = pickImage(write);

        click(write, R.id.btn_save);
        waitForToast("文章保存成功");
        // The editor is left by the left nav button after saving; the saved draft is what the next
        // open restores.
        click(write, R.id.iv_nav_left);

        WriteBarActivity again = shortcut(main, R.id.ll_write_bar, WriteBarActivity.class);
        // The draft comes back asynchronously, so the title field is polled.
        AppTestSupport.waitFor("the draft back", () -> text(again, R.id.edt_title).equals("远航新能海外订单观察"));
        assertEquals("研报", text(again, R.id.rb_article_type));
        // The description object shows the company picked in describe.
        assertEquals("远航新能", text(again, R.id.rb_desc_object));
        // The image src is the backend's base URL, then files/, then the name pickImage read from
        // the upload.
        assertEquals("<p><b>海外订单</b>放量，<i>储能出货</i>翻倍。详见<a href=\"https://ir.example.com/order\">公告原文</a></p>"
                + "<img src=\"" + AppTestSupport.backend().baseUrl() + "files/" + image + "\">", content(again));

        tapNavRight(again);
        // 直接发布 publishes straight away, unlike 是 in SpreadTest, which leads to the sponsor form.
        tapInDialog("直接发布");
        waitForToast("文章已提交，审核通过后发布");
        assertTrue(again.isFinishing());
        // After publishing, the finished editor opens the user's list of articles.
        MyWriteArticleActivity mine = startNext(again, MyWriteArticleActivity.class);
        AppTestSupport.waitFor("my articles", () -> AppTestSupport.texts(mine, R.id.tv_title).contains("远航新能海外订单观察"));
        Store.Article published = store().articles(Store.TYPE_REPORT, 3).get(0);
        assertEquals("远航新能海外订单观察", published.title);
        assertEquals(store().userByMobile("13900090901").id, published.author_id);
        // The stored content doubles as the failure message, so a failed check shows the HTML.
        assertTrue(published.content, published.content.contains("<b>海外订单</b>") && published.content.contains("/files/" + image));
        // The uploaded file is still kept after publishing.
        assertNotNull(store().file(image));
    }

    @Test
    public void removingAnUploadedImageDeletesItFromTheStandInAndSavesTheDraftWithoutIt() throws IOException {
        WriteBarActivity write = shortcut(start("13900090902"), R.id.ll_write_bar, WriteBarActivity.class);
        describe(write, "青川酒业渠道调研", "资讯");
        paragraph(write).setText("经销商信心回升。");
        String image = pickImage(write);
        assertNotNull(store().file(image));

        // Removing the picture also saves the draft, hence the awaited save toast.
        write.findViewById(R.id.ret_tv_delete).performClick();
        waitForToast("文章保存成功");
        // The removed picture's file is gone from Store, and the saved HTML keeps only the
        // paragraph.
        assertNull(store().file(image));
        assertEquals("<p>经销商信心回升。</p>", content(write));
    }

    @Test
    public void anArticleWithoutTitleOrBodyIsRefusedWithItsMessageAndNothingIsSaved() {
        WriteBarActivity write = shortcut(start("13900090903"), R.id.ll_write_bar, WriteBarActivity.class);
        click(write, R.id.btn_save);
        // With every field empty, the title check comes first.
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());

        describe(write, "没有正文的文章", "资讯");
        click(write, R.id.btn_save);
        // A title with an empty body fails with 文章格式有误.
        assertEquals("文章格式有误", ShadowToast.getTextOfLatestToast());
        tapNavRight(write);
        tapInDialog("直接发布");
        // The refusal repeats the same toast text, so waitForToast could not tell a new toast from
        // the old one. settle lets any reply arrive before the checks that nothing was published
        // or saved.
        WritingSteps.settle();
        assertEquals("文章格式有误", ShadowToast.getTextOfLatestToast());
        assertTrue(!write.isFinishing());
        assertTrue(store().articlesBy(store().userByMobile("13900090903").id).isEmpty());
        // Asking the API for this user's unpublished draft gives no data, so the refused save
        // stored no draft.
        assertNull(Api.getApiService().getRecoveryNotReleaseArticle(BusinessUtils.getRequestBody(
                new RecoveryNotReleaseArticleParams(null, BusinessUtils.returnSessionID()))).blockingFirst().getData());
    }

    /** Title, type (资讯 or 研报) and the company 远航新能 from the company list. */
    static void describe(WriteBarActivity write, String title, String category) {
        // Types the title, picks the type from the rb_article_type dialog, then picks 公司 in the
        // description-object dialog, which opens the company list for a result.
        type(write, R.id.edt_title, title);
        click(write, R.id.rb_article_type);
        tapInDialog(category);
        click(write, R.id.rb_desc_object);
        tapInDialog("公司");
        // A one-slot array lets startForResult hand back the request that answer later replies to.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        CompanyListActivity companies = startForResult(write, CompanyListActivity.class, asked);
        // The company list loads asynchronously, so it is polled for 远航新能 before the tap.
        AppTestSupport.waitFor("the companies", () -> WritingSteps.find(companies.getWindow().getDecorView(), "远航新能") != null);
        tap(companies.getWindow().getDecorView(), "远航新能");
        // Delivers the company list's result to the editor, which then shows the picked company.
        answer(write, asked[0], companies);
    }

    static EditText paragraph(WriteBarActivity write) {
        // The first paragraph's EditText is the first child of the first child of redt_content;
        // the casts throw ClassCastException if the layout differs.
        return (EditText) ((ViewGroup) ((ViewGroup) write.findViewById(R.id.redt_content)).getChildAt(0)).getChildAt(0);
    }

    static String content(Activity write) {
        // The editor's whole content as HTML, e.g. <p>经销商信心回升。</p> for one plain paragraph.
        return ((RichEditText) write.findViewById(R.id.redt_content)).getHtmlContent();
    }

    /** Picks a picture in the gallery the editor opened; returns the name the stand-in serves it under. */
    private static String pickImage(WriteBarActivity write) throws IOException {
        // The image button must start an ACTION_PICK for a result. The test plays the gallery by
        // writing Store's img-1.png bytes to photo.png in the cache directory and returning that
        // file's Uri as the result data.
        click(write, R.id.btn_img);
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(store().file("img-1.png").bytes);
        }
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is asynchronous and counts as done once the HTML holds an <img>.
        AppTestSupport.waitFor("the image uploaded", () -> content(write).contains("<img"));
        // The name is what follows /files/ up to the closing quote, so src="…/files/abc.png" gives
        // abc.png; find takes the first image.
        Matcher name = Pattern.compile("/files/([^\"]+)\"").matcher(content(write));
        assertTrue(name.find());
        return name.group(1);
    }

    static void waitForToast(String text) {
        // Passes once the latest toast has this text, including a toast already shown before the
        // call.
        AppTestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
