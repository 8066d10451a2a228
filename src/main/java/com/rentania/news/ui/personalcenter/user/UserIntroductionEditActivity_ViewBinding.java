/*
 * Binds the title bar, the content input and the character-count label from the activity's view
 * tree into its fields, and unbind sets those fields back to null.
 */
package com.rentania.news.ui.personalcenter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentania.news.R;
import com.rentania.news.widget.CustomTitlebar;

public class UserIntroductionEditActivity_ViewBinding implements Unbinder {
    private UserIntroductionEditActivity target;

    @UiThread
    public UserIntroductionEditActivity_ViewBinding(UserIntroductionEditActivity target) {
        // With no root view given, the lookups search the decor view, so the activity's layout
        // must already contain these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserIntroductionEditActivity_ViewBinding(UserIntroductionEditActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.ctNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'ctNav'", CustomTitlebar.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserIntroductionEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind throw at the check above.
        this.target = null;

        target.ctNav = null;
        target.edtContent = null;
        target.tvTxtCount = null;
    }
}
