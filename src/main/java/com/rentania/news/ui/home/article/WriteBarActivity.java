/*
 * Drives an article editor screen made of a title field, a category picker, a subject picker and a
 * rich-text body whose images are compressed, uploaded and can be deleted from the server. On
 * start it binds the title bar, wires the rich editor's image loader and upload engine, and then
 * asks the server for an unreleased draft to refill the form. Every server reply arrives in
 * respSuccess, which tells the reply types apart by class. It reads shared fields such as
 * articleState and articleID, which the click handlers set before each request. The state of an
 * image upload is kept in the editor's current image view and in its caption text, which
 * respSuccess, respFail and onPause inspect to show a failure and offer a retry by tap.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.html.HtmlParser;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.PElement;
import com.rentania.news.model.request.RecoveryNotReleaseArticleParams;
import com.rentania.news.model.request.SaveOrReleaseArticleParams;
import com.rentania.news.model.request.WriteBarImgDelParams;
import com.rentania.news.model.results.ArticleImgUploadResults;
import com.rentania.news.model.results.IndustryListResults;
import com.rentania.news.model.results.RecoveryNotReleaseArticleResults;
import com.rentania.news.model.results.SaveOrReleaseArticleResults;
import com.rentania.news.model.results.WriteBarImgDelResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.DataImageViewTransmit;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.CompanyListActivity;
import com.rentania.news.ui.home.IndustryListActivity;
import com.rentania.news.ui.home.spread.SpreadPayActivity;
import com.rentania.news.ui.personalcenter.user.MyWriteArticleActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomDialog.adapter.DialogAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.CustomDialog.model.HyperLinkModel;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RichEditText.IImageLoader;
import com.rentania.news.widget.RichEditText.IUploadEngine;
import com.rentania.news.widget.RichEditText.RichEditText;
import com.rentania.news.widget.RichEditText.YUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * 吧创作
 */

public class WriteBarActivity extends BasePagerActivity<PBaseActivityPager>
        implements CustomTitlebar.TitleBarOnClickListener {

    /**
     * Used as the log tag and also as the from-page marker passed to SpreadPayActivity.
     */
    public static final String TAG = "WriteBarActivity";

    /**
     * Intent extra read in initRichEditor for initial HTML; launch() below adds no value under
     * this key.
     */
    private static final String KEY_CONTENT = "key_content";

    /**
     * Holds the running screen from initData until onDestroy, and is null otherwise.
     */
    public static WriteBarActivity instance = null;

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.rb_desc_object)
    RadiusButton rbDescObject;
    @BindView(R.id.btn_img)
    ImageView btnImg;
    @BindView(R.id.btn_font_bold)
    ImageView btnFontBold;
    @BindView(R.id.btn_font_italic)
    ImageView btnFontItalic;
    @BindView(R.id.btn_font_link)
    ImageView btnFontLink;
    @BindView(R.id.btn_withdraw)
    ImageView btnWithdraw;
    @BindView(R.id.btn_save)
    ImageView btnSave;
    @BindView(R.id.redt_content)
    RichEditText redtContent;
    @BindView(R.id.rb_article_type)
    RadiusButton rbArticleType;

    /**
     * Only chooses the bold or italic button icon; the editor itself toggles the style of the
     * selected text.
     */
    private boolean isPressBold = false;
    private boolean isPressItalic = false;
    // 用于区分上传的是草稿还是上传的文章
    private int articleState = 2;

    /**
     * Subject picked from the company list; onActivityResult sets either this or
     * industryListDataBean and clears the other, and syncArticleToServer derives targetType and
     * targetID from whichever is set.
     */
    private OptionalTransmit optionalTransmit;
    private IndustryListResults.DataBean industryListDataBean;
    // 返回的未发布数据信息
    private RecoveryNotReleaseArticleResults mRecoveryNotReleaseArticleResults;

    /**
     * Filled from a restored draft, then overwritten in syncArticleToServer if a company or
     * industry was picked on this screen.
     */
    private Integer targetID = 0;
    private String targetType = "";
    /**
     * Server id of the article, where 0 means a new one; set from a restored draft and from each
     * save or release reply.
     */
    private int articleID = 0;
    /**
     * Limit handed to Luban.setMaxSize before each image compression.
     */
    private static final int PHOTO_MAX_SIZE = 2048;

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(WriteBarActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes title bar clicks to performAction.
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The editor is wired before the draft request goes out, so the reply's setHtmlContent in
        // respSuccess runs on an editor that already has its image loader.
        instance = this;
        // 加载富文本内容
        initRichEditor();
        loadRecoveryNotReleaseArticleData();
    }

    // 获取草稿箱中未发布的数据
    private void loadRecoveryNotReleaseArticleData() {
        // Sends only the session id; the reply is handled by the RecoveryNotReleaseArticleResults
        // branch of respSuccess.
        RecoveryNotReleaseArticleParams recoveryNotReleaseArticleParams = new RecoveryNotReleaseArticleParams(null, BusinessUtils.returnSessionID());
        getRecoveryNotReleaseArticleData(BusinessUtils.getRequestBody(recoveryNotReleaseArticleParams));
    }

    /**
     * 删除服务器的图片
     */
    private void delServerImgForWriteBar(DataImageViewTransmit transmit) {
        // The server file name is the text after the last slash, e.g. ".../img/a.jpg" gives
        // "a.jpg"; a URL with no slash sends nothing, and one ending in a slash sends an empty
        // name.
        int index = transmit.getImgUrl().lastIndexOf("/");
        if (index != -1) {
            String imgName = transmit.getImgUrl().substring(index + 1, transmit.getImgUrl().length());
            WriteBarImgDelParams.DataBean dataBean = new WriteBarImgDelParams.DataBean(imgName);
            WriteBarImgDelParams params = new WriteBarImgDelParams(dataBean, BusinessUtils.returnSessionID());
            // The reply, WriteBarImgDelResults, makes respSuccess save the article as a draft.
            delServerImgForWriteBar(BusinessUtils.getRequestBody(params));
        }
    }

    /**
     * 富文本编辑器
     */
    private void initRichEditor() {
        // Images shown in the editor are loaded through the app's image loader with its normal
        // options.
        redtContent.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri uri) {
                ILFactory
                        .getLoader()
                        .loadUri(imageView, uri, BusinessUtils.getLoaderNormalOptions());
            }
        });

        // 上传图片
        redtContent.setUploadEngine(new IUploadEngine() {
            @Override
            public void uploadImage(Uri sourceUri, UploadProgressListener listener) {
                // The listener is not used; progress is shown through the current image's caption
                // text instead.
                uploadArticleImage(sourceUri);
            }

            @Override
            public void cancelUpload(Uri sourceUri) {

            }
        });

        // Optional initial HTML; when it is absent or empty the editor is left as it is.
        String content = getIntent().getStringExtra(KEY_CONTENT);
        if (!YUtils.isEmpty(content)) {
            redtContent.setHtmlContent(content);
        }
    }

    /**
     * Resolves the picked image to a file path, compresses it into a folder on external storage,
     * and then sends it as a multipart field "file" together with a sessionId map through the
     * two-argument overload. The caption moves from the compressing text to the uploading text and
     * is cleared by respSuccess; each caption change is skipped while there is no current image
     * view.
     */
    public void uploadArticleImage(final Uri sourceUri) {
        File file = new File(Utils.getRealFilePath(context, sourceUri));
        File baseFile = new File(Environment.getExternalStorageDirectory(), "/JiuDianCaiJing/");
        // Creates the output folder on first use.
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        Luban builder = Luban.compress(file, baseFile);
        builder.setMaxSize(PHOTO_MAX_SIZE);
        builder.launch(new OnCompressListener() {
            @Override
            public void onStart() {
                if (!Utils.isEmpty(redtContent.getCurrentImageView())) {
                    redtContent.getCurrentImageDesc().setText(ResUtil.getString(R.string.tip_compress));
                }
            }

            @Override
            public void onSuccess(File file) {
                if (!Utils.isEmpty(redtContent.getCurrentImageView())) {
                    redtContent.getCurrentImageDesc().setText(ResUtil.getString(R.string.msg_uploading));
                }
                // The compressed file, not the original, is the one uploaded.
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                Map<String, String> sessionId = new HashMap<>();
                sessionId.put("sessionId", BusinessUtils.returnSessionID());
                uploadArticleImage(sessionId, filePart);
            }

            @Override
            public void onError(Throwable e) {
                if (!Utils.isEmpty(redtContent.getCurrentImageView())) {
                    // On compression failure the caption becomes read-only with a failure text;
                    // unlike upload failures, no retry click is installed here.
                    setEditTextNoEdit(redtContent.getCurrentImageDesc());
                    redtContent.getCurrentImageDesc().setText(ResUtil.getString(R.string.msg_compress_failed));
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while an image is compressing or uploading marks that image as
        // failed, so it can be retried by tap later.
        uploadImgError();
    }

    // 图片上传出现的问题
    private void uploadImgError() {
        // The caption text doubles as upload state: only when it equals the compressing or
        // uploading string is the image marked failed, set to status 4 as respFail(NetError) also
        // does, locked and given retry clicks.
        if (!Utils.isEmpty(redtContent.getCurrentImageDesc())
                && (redtContent.getCurrentImageDesc().getText().toString().equals(ResUtil.getString(R.string.tip_compress))
                || redtContent.getCurrentImageDesc().getText().toString().equals(ResUtil.getString(R.string.msg_uploading)))) {
            setUploadFailTips();
            if (!Utils.isEmpty(redtContent.getCurrentImageView())) {
                redtContent.getCurrentImageView().setUploadStatus(4);
                setEditTextNoEdit(redtContent.getCurrentImageDesc());
                uploadImgFailOnClick();
            }
        }
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        try {
            // Upload reply: the returned data becomes the image path, the status becomes 3, and
            // the caption is made editable and emptied so the user can type a description.
            if (o instanceof ArticleImgUploadResults) {
                ArticleImgUploadResults resultsBean = ((ArticleImgUploadResults) o);
                redtContent.upDateImgPath(resultsBean.getData());
                redtContent.getCurrentImageView().setUploadStatus(3);
                // 上传成功之后可编辑
                setEditTextEnableEdit(redtContent.getCurrentImageDesc());
                if (!Utils.isEmpty(redtContent.getCurrentImageView())) {
                    redtContent.getCurrentImageDesc().setText(null);
                }
            } else if (o instanceof SaveOrReleaseArticleResults) {
                SaveOrReleaseArticleResults resultsBean = ((SaveOrReleaseArticleResults) o);
                // A save or release reply stores the returned id, or 0 when it is empty. State 1
                // opens the promotion payment screen; state 3 shows a needs-review toast, closes
                // this screen and opens the user's article list; any other state shows a plain
                // success toast. The state is then reset to 2, so later saves, including the one
                // after an image delete, take the plain path.
                articleID = Utils.isEmpty(resultsBean.getData()) ? 0 : resultsBean.getData();
                if (articleState == 1) {
                    intoSpreadPayAcitivity(articleID);
                } else if (articleState == 3) {
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_article_already_upload_need_pass));
                    this.finish();
                    MyWriteArticleActivity.launch(context);
                } else {
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_article_uploading_success));
                }
                articleState = 2;
            } else if (o instanceof RecoveryNotReleaseArticleResults) {
                mRecoveryNotReleaseArticleResults = ((RecoveryNotReleaseArticleResults) o);
                // Empty data means there is no draft to restore; otherwise the ids and every form
                // field are refilled and the title cursor is moved to its end.
                if (Utils.isEmpty(mRecoveryNotReleaseArticleResults.getData())) {
                    return;
                }
                articleID = mRecoveryNotReleaseArticleResults.getData().getArticleId();
                targetID = mRecoveryNotReleaseArticleResults.getData().getTarget_id();
                targetType = mRecoveryNotReleaseArticleResults.getData().getTarget_type();
                edtTitle.setText(mRecoveryNotReleaseArticleResults.getData().getTitle());
                rbArticleType.setText(mRecoveryNotReleaseArticleResults.getData().getCategory());
                rbDescObject.setText(mRecoveryNotReleaseArticleResults.getData().getTarget());
                redtContent.setHtmlContent(mRecoveryNotReleaseArticleResults.getData().getContent());
                edtTitle.setSelection(edtTitle.getText().toString().length());
            } else if (o instanceof WriteBarImgDelResults) {
                // After an image is deleted on the server, the body is saved again as a draft,
                // which sends articleID 0.
                syncArticleToServer(false);
            }
        } catch (Exception e) {
            // Any exception while handling a reply is only logged.
            Log.d(TAG, TAG + "respSuccess: " + e.toString());
        }
    }

    /**
     * Passes the article id, the current user's id, a self-written flag and this screen's TAG to
     * the payment screen.
     */
    private void intoSpreadPayAcitivity(int articleID) {
        ArticleTransmit transmit = new ArticleTransmit();
        transmit.setArticleID(articleID);
        transmit.setAuthID(App.userInfo.getData().getUserInfo().getUserId());
        transmit.setSelfWrite(true);
        transmit.setFormPage(TAG);
        SpreadPayActivity.launch(context, transmit);
    }

    @Override
    public void respFail(Object tag) {
        super.respFail(tag);
        // A tagged failure is handled the same way as leaving the screen mid-upload.
        uploadImgError();
    }

    @Override
    public void respFail(NetError error) {
        // A network error is treated as an image upload failure only while the current image is
        // still compressing or uploading.
        super.respFail(error);
        if (!Utils.isEmpty(redtContent.getCurrentImageView())
                && !Utils.isEmpty(redtContent.getCurrentImageDesc())
                && (redtContent.getCurrentImageDesc().getText().toString().equals(ResUtil.getString(R.string.tip_compress))
                || redtContent.getCurrentImageDesc().getText().toString().equals(ResUtil.getString(R.string.msg_uploading)))) {
            setUploadFailTips();
            redtContent.getCurrentImageView().setUploadStatus(4);
            setEditTextNoEdit(redtContent.getCurrentImageDesc());
            uploadImgFailOnClick();
        }
    }

    /**
     * Colors the failure message: all but the last 4 characters in red and the last 4 in the theme
     * color, e.g. a length of 10 gives red for 0 to 6 and the theme color for 6 to 10. The string
     * needs at least 4 characters, or setSpan gets a negative index.
     */
    private void setUploadFailTips() {
        SpannableStringBuilder builderWarn = new SpannableStringBuilder(ResUtil.getString(R.string.msg_upload_failed));
        builderWarn.setSpan(
                new ForegroundColorSpan(Color.RED),
                0,
                builderWarn.length() - 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderWarn.setSpan(
                new ForegroundColorSpan(ResUtil.getColor(R.color.colorTheme)),
                builderWarn.length() - 4,
                builderWarn.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        redtContent.getCurrentImageDesc().setText(builderWarn);
    }

    // 设置图片上传失败后的点击，使重新上传
    private void uploadImgFailOnClick() {
        // After a failure, tapping either the image or its caption starts the upload again through
        // doUpload; a caption tap also catches and logs errors.
        redtContent.getCurrentImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redtContent.getCurrentImageView().doUpload();
            }
        });
        redtContent.getCurrentImageDesc().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    redtContent.getCurrentImageView().doUpload();
                } catch (Exception e) {
                    Log.d(TAG, "redtContent: " + e.toString());
                }
            }
        });
    }

    /**
     * Hides the cursor and removes both kinds of focusability, so the caption cannot be edited.
     */
    private void setEditTextNoEdit(EditText editText) {
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Reverses setEditTextNoEdit and takes focus, so the caption is ready for typing after a
     * successful upload.
     */
    private void setEditTextEnableEdit(EditText editText) {
        editText.setFocusable(true);
        editText.setCursorVisible(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it no longer points at a destroyed screen.
        instance = null;
        System.gc();
    }

    @Override
    public void performAction(View view) {
        // The left icon closes the screen. The right text asks whether to promote: the release
        // button sets state 3 and the yes button sets state 1, and both release with status 2,
        // leaving respSuccess to branch on the state.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                ShowDlgAction.showInfoDialogOfCustom(context,
                        ResUtil.getString(R.string.dialog_title_tips),
                        ResUtil.getString(R.string.home_msg_is_or_no_spread),
                        ResUtil.getString(R.string.dialog_btn_release),
                        ResUtil.getString(R.string.dialog_btn_yes),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                articleState = 3;
                                syncArticleToServer(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                articleState = 1;
                                syncArticleToServer(true);
                            }
                        });
                break;
        }
    }

    // 上传到服务器
    private void syncArticleToServer(boolean isRelease) {
        try {
            // Draft saves always send id 0, while a release keeps the current id; e.g. with a
            // restored draft id of 57, a save sends 0 and then stores the id from the reply.
            articleID = isRelease ? articleID : 0;
            String title = edtTitle.getText().toString();
            String category = rbArticleType.getText().toString();
            String body = redtContent.getHtmlContent();
            // Industry is checked after company, so it would win if both were set, though
            // onActivityResult keeps only one.
            if (!Utils.isEmpty(optionalTransmit)) {
                targetType = ResUtil.getString(R.string.optional_company);
                targetID = optionalTransmit.getCompanyID();
            }
            if (!Utils.isEmpty(industryListDataBean)) {
                targetType = ResUtil.getString(R.string.optional_industry);
                targetID = industryListDataBean.getId();
            }
            // requestValid returns true when the form is invalid, and it has already shown the
            // reason; the target fields are updated even when the request is not sent.
            if (requestValid(title)) {
                return;
            }
            // 2: 发布, 1: 保存草稿
            int status = isRelease ? 2 : 1;
            SaveOrReleaseArticleParams.DataBean dataBean = new SaveOrReleaseArticleParams.DataBean(articleID, status, category, targetType, targetID, title, body);
            SaveOrReleaseArticleParams params = new SaveOrReleaseArticleParams(dataBean, BusinessUtils.returnSessionID());
            saveOrReleaseArticle(BusinessUtils.getRequestBody(params));
        } catch (Exception e) {
            // Any exception while building the request shows the format error toast.
            ViewUtils.toast(ResUtil.getString(R.string.home_msg_article_format_error));
        }
    }

    // 校验信息是否有空
    private boolean requestValid(String title) {
        // The checks run in order: empty title, category or subject still showing the placeholder,
        // more than 10000 body characters, then an empty body. For example 10001 characters are
        // rejected and 10000 pass; a parse error also counts as invalid.
        try {
            if (Utils.isEmpty(title)) {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_no_article_title));
                return true;
            }
            if (rbArticleType.getText().toString().equals(ResUtil.getString(R.string.home_please_select))) {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_no_article_type));
                return true;
            }
            if (rbDescObject.getText().toString().equals(ResUtil.getString(R.string.home_please_select))) {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_no_desc_object));
                return true;
            }
            StringBuilder stringBuilder = getArticleString();
            if (stringBuilder.length() > 10000) {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_no_article_content) + "10000字！");
                return true;
            }
            if (stringBuilder.length() <= 0) {
                ViewUtils.toast(ResUtil.getString(R.string.home_msg_no_article_content));
                return true;
            }
        } catch (Exception e) {
            ViewUtils.toast(ResUtil.getString(R.string.home_msg_article_format_error));
            return true;
        }
        return false;
    }

    @NonNull
    private StringBuilder getArticleString() throws Exception {
        // Counts only the text of paragraph elements, so a body holding only images counts as
        // empty.
        List<IHtmlElement> parse = HtmlParser.parse(redtContent.getHtmlContent());
        StringBuilder stringBuilder = new StringBuilder();
        for (IHtmlElement element : parse) {
            if (element instanceof PElement) {
                stringBuilder.append(((PElement) element).getText().toString());
            }
        }
        return stringBuilder;
    }

    @OnClick({R.id.rb_article_type, R.id.rb_desc_object, R.id.btn_img, R.id.btn_font_bold,
            R.id.btn_font_italic, R.id.btn_font_link, R.id.btn_withdraw, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_article_type:
                // Category is picked from two options and the chosen label is written on the
                // button, which requestValid checks against the placeholder.
                List<DialogItem> dataOfPop = new ArrayList<>();
                dataOfPop.add(new DialogItem(ResUtil.getString(R.string.optional_news)));
                dataOfPop.add(new DialogItem(ResUtil.getString(R.string.optional_research_report)));
                ShowDlgAction.showListDialog(context, dataOfPop, new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                    @Override
                    public void onItemClick(int position, DialogItem bean, int tag, DialogAdapter.ViewHolder holder) {
                        super.onItemClick(position, bean, tag, holder);
                        rbArticleType.setText(bean.getMenuName());
                    }
                });
                break;
            case R.id.rb_desc_object:
                List<DialogItem> dataOfPop1 = new ArrayList<>();
                dataOfPop1.add(new DialogItem(ResUtil.getString(R.string.optional_company)));
                dataOfPop1.add(new DialogItem(ResUtil.getString(R.string.optional_industry)));
                ShowDlgAction.showListDialog(context, dataOfPop1, new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                    @Override
                    public void onItemClick(int position, DialogItem bean, int tag, DialogAdapter.ViewHolder holder) {
                        super.onItemClick(position, bean, tag, holder);
                        // The subject comes back through onActivityResult with request codes 1002
                        // and 1003, read from extras keyed by these activities' simple names.
                        if (bean.getMenuName().equals(ResUtil.getString(R.string.optional_company))) {
                            CompanyListActivity.launch(context);
                        } else {
                            IndustryListActivity.launch(context);
                        }
                    }
                });
                break;
            case R.id.btn_img:
                ViewUtils.hideKeyboard(context);
                Intent intentImg = new Intent(Intent.ACTION_PICK);
                intentImg.setType("image/*");
                // Request code 1001 is handled in onActivityResult, which inserts the picked image
                // into the editor.
                startActivityForResult(intentImg, 1001);
                break;
            case R.id.btn_font_bold:
                // Flips the flag and its icon, then asks the editor to toggle bold on the
                // selection.
                isPressBold = !isPressBold;
                if (isPressBold) {
                    btnFontBold.setImageResource(R.drawable.ic_write_bar_bold_active);
                } else {
                    btnFontBold.setImageResource(R.drawable.ic_write_bar_bold_normal);
                }
                redtContent.toggleBoldSelectText();
                break;
            case R.id.btn_font_italic:
                isPressItalic = !isPressItalic;
                if (isPressItalic) {
                    btnFontItalic.setImageResource(R.drawable.ic_write_bar_italic_active);
                } else {
                    btnFontItalic.setImageResource(R.drawable.ic_write_bar_italic_normal);
                }
                redtContent.toggleItalicSelectText();

                break;
            case R.id.btn_font_link:
                // The positive button's listener reads a HyperLinkModel from the clicked view's
                // tag and inserts the link.
                ShowDlgAction.showHyperLinkModalityDialog(context,
                        ResUtil.getString(R.string.dialog_add_hyperlink),
                        ResUtil.getString(R.string.dialog_btn_cancel),
                        ResUtil.getString(R.string.dialog_btn_ok),
                        BusinessUtils.getCancelClick(),
                        getHyperLinkPositive());
                ViewUtils.showKeyboard(context, btnFontLink);
                break;
            case R.id.btn_save:
                // A plain save uses state 2 and, through syncArticleToServer(false), sends
                // articleID 0.
                articleState = 2;
                syncArticleToServer(false);
                break;
        }
    }

    @NonNull
    private View.OnClickListener getHyperLinkPositive() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HyperLinkModel model = (HyperLinkModel) v.getTag();
                redtContent.insertHyperlink(model.getaText(), model.getUrl());
            }
        };
    }

    @Subscribe
    public void onEventMainThread(Object msg) {
        // A login success string reloads the draft; an image transmit with a URL deletes that
        // image on the server, and its reply saves a draft.
        if (msg instanceof String) {
            String varTag = (String) msg;
            if (varTag.equals("EBUS_LOGIN_SUCCESS")) {
                loadRecoveryNotReleaseArticleData();
            }
        } else if (msg instanceof DataImageViewTransmit) {
            DataImageViewTransmit transmit = (DataImageViewTransmit) msg;
            if (Utils.isEmpty(transmit) || Utils.isEmpty(transmit.getImgUrl())) return;
            delServerImgForWriteBar(transmit);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; an OK result is read from data without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            Uri uri = data.getData();
            redtContent.insertImage(uri);
        } else if (requestCode == 1002) {
            // Choosing a company clears any industry choice, and the 1003 branch does the reverse,
            // so only one subject is ever sent.
            industryListDataBean = null;
            optionalTransmit = (OptionalTransmit) data.getSerializableExtra(CompanyListActivity.class.getSimpleName());
            rbDescObject.setText(optionalTransmit.getCompanyName());
        } else if (requestCode == 1003) {
            optionalTransmit = null;
            industryListDataBean = (IndustryListResults.DataBean) data.getSerializableExtra(IndustryListActivity.class.getSimpleName());
            rbDescObject.setText(industryListDataBean.getName());
        }
    }

    /**
     * Layout hooks required by the base class are left empty, and getAdapter returns null because
     * this screen shows no list.
     */
    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_bar;
    }

    @Override
    public void showEmptyLayout(String text) {

    }

    @Override
    public boolean useEventBus() {
        // Registers the screen on the event bus so that onEventMainThread receives login and
        // image-delete events.
        return true;
    }
}
