/*
 * Shows a consent dialog for the user agreement and the privacy policy until the user accepts it
 * once. showPrivacy reads a boolean from the LuckyPrivacy preferences and opens the dialog only
 * while that flag is still true. Accepting writes false, while refusing writes nothing, so a
 * refused dialog comes back on the next call. The dialog cannot be cancelled by the back key or by
 * outside taps, which leaves the two image buttons as the only way out, and each one reports to
 * the listener before dismissing. The message text carries clickable spans over the two document
 * titles, which open PrivacyActivity with 1 or 0.
 */
package com.ixlevel.vedio.editor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevel.vedio.editor.activity.PrivacyActivity;

import shark.film.editing.R;

public class PrivacyDialog extends Dialog {
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView messageTv;
    private ImageView negtiveBn;
    private ImageView positiveBn;

    public PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    private void acceptPrivacy(View view) {
        SharedPreferences preferences = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // Clearing the flag is what stops showPrivacy from showing the dialog again.
        preferences.edit().putBoolean("first", false).apply();
        onClickBottomListener.onPositiveClick();
        dismiss();
    }

    private void refusePrivacy(View view) {
        // The stored flag stays true, so the dialog reappears on the next showPrivacy call.
        onClickBottomListener.onNegtiveClick();
        dismiss();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(view -> acceptPrivacy(view));
        negtiveBn.setOnClickListener(view -> refusePrivacy(view));
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        messageTv = findViewById(R.id.message);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("请您先阅读并了解《用户协议》和《隐私政策》" + "我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan privateClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Offsets count characters of the text above: the first bracketed title occupies indices 9
        // to 12, so the exclusive end 13 leaves both brackets at 8 and 13 plain; the second title
        // occupies 16 to 19.
        spannableString.setSpan(userClickableSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privateClickableSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(spannableString);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spannableString.setSpan(colorSpan2
                , 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan1
                , 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the color spans are added so the final text includes them; refreshView,
        // called right after this in onCreate, then replaces the text.
        messageTv.setText(spannableString);
    }

    private void refreshView() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The first three lines total 65 characters (indices 0 to 64), so in the last line the
        // user-agreement title starts at 71 and the privacy title at 78, matching the span ranges
        // below.
        spannableString.append("(1)《隐私政策》中我们如何收集信息。\n" +
                "(2)《隐私政策》中我们如何共享、转让、公开披露您的个人信息。\n" +
                "用户协议和隐私政策说明：\n" +
                "阅读完整的《用户协议》和《隐私政策》了解详情信息内容。");
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan privateClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(userClickableSpan, 71, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privateClickableSpan, 78, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableString);
    }

    public static boolean showPrivacy(Context context, OnClickBottomListener onClickBottomListener) {
        SharedPreferences preferences = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // Defaults to true, so the dialog shows when the flag has never been written.
        boolean first = preferences.getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, onClickBottomListener).show();
        }
        // Returns whether the dialog was shown, letting the caller wait for the listener instead
        // of proceeding.
        return first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Must run first, because it looks up the views that refreshView and initEvent use.
        initView();
        refreshView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show because the first show triggers onCreate, which looks up
        // messageTv; called earlier on a new dialog, it would find that field null.
        refreshView();
    }

    public interface OnClickBottomListener {
        void onNegtiveClick();

        void onPositiveClick();
    }
}
