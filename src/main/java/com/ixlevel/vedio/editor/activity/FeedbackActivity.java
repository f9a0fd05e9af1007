/*
 * Feedback form with a description, an edit_qq field, a phone field and a choice between advice
 * and question. FeedbackActivity_ViewBinding fills the view fields and routes submit clicks to
 * onViewClick. Submitting with at least one non-blank text field shows a toast and closes. When
 * all three fields are blank, it only shows a toast and stays open.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_qq)
    EditText editQq;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Each change marks the newly chosen button as checked; any other id does nothing.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                }
            }
        });
    }


    /**
     * FeedbackActivity_ViewBinding attaches this to btnSubmit; any other view id falls to default
     * and does nothing.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String qq = editQq.getText().toString();
                String phone = editPhone.getText().toString();

                // Rejected only when all three are blank after trim, so whitespace alone counts as
                // empty; a phone number with an empty description and an empty edit_qq still
                // passes.
                if (des.trim().isEmpty()
                        && qq.trim().isEmpty()
                        && phone.trim().isEmpty()) {
                    Toast.makeText(mActivity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
