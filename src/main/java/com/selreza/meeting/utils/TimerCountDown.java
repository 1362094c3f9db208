/*
 * Runs a one-minute countdown with one-second ticks on a verification-code TextView. Clicks are
 * blocked while it counts, and the label and clicks are restored when it ends.
 */
package com.selreza.meeting.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.selreza.meeting.R;

/**
 * 验证码倒计时
 */
public class TimerCountDown extends CountDownTimer {

  private TextView textView;
  private Context context;

  public TimerCountDown(Context context, TextView textView) {
    super(60 * 1000, 1000);
    this.textView = textView;
    this.context = context;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    textView.setClickable(false);
    // Shows whole seconds left, truncated: 42300 ms shows 42.
    textView.setText(context.getString(R.string.count_down_timer, millisUntilFinished / 1000));
    SpannableString span = new SpannableString(textView.getText().toString());
    // Sets the single character sixth from the end of the formatted text to 36 pixels.
    span.setSpan(new AbsoluteSizeSpan(36), span.length() - 6, span.length() - 5,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    textView.setText(span);
  }

  @Override
  public void onFinish() {
    textView.setText(context.getString(R.string.register_verification_code));
    textView.setClickable(true);
  }

}
