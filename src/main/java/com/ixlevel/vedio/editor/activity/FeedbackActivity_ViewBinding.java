/*
 * Connects FeedbackActivity to its layout. The constructor finds each view in source, checks its
 * type and stores it in the matching target field, then sets a click listener on btnSubmit that
 * forwards to onViewClick. unbind drops the target reference and nulls the seven view fields.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        // DebouncingOnClickListener ignores clicks that come before its re-enable step runs on the
        // view's queue, so a rapid double tap normally reaches onViewClick once.
        Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Must run at most once: this.target is cleared before the fields, so a second call reads null
     * and throws NullPointerException.
     */
    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        this.target = null;
        target.topBar = null;
        target.editDes = null;
        target.editPhone = null;
        target.editQq = null;
        target.rgAdvice = null;
        target.rbAdviceCheck = null;
        target.rbQuestionCheck = null;
    }
}
