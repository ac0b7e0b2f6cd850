/*
 * Builds TextView content from lists of text pieces, turning pieces into click targets that carry
 * an Intent and bracketed tokens into images through ImageSpan with the shared emoji map. Pieces
 * are joined with a trailing space each, and the clickable setters install LinkMovementMethod so
 * the spans respond to taps.
 */
package com.app.utiles.other;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTextView {

  /**
   * Maps bracketed tokens to names handed to ImageSpan; shared by every instance and filled once
   * at class load.
   */
  private static Map<String, String> emojiMap = new HashMap<String, String>();

  static {
    emojiMap.put("[哭]", "face_1");
    emojiMap.put("[怒]", "face_2");
  }

  /**
   * When intents is given it pairs with texts by index and must be at least as long; null or empty
   * texts are skipped with no space. showEmoji is unboxed, so null throws NullPointerException.
   */
  public void setTextWithOptionalEmoji(Context context, Boolean showEmoji, TextView textView, List<String> texts, List<Intent> intents) {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    if (intents != null) {
      for (int i = 0, s = texts.size(); i < s; i++) {
        if (!TextUtils.isEmpty(texts.get(i))) {
          stringBuilder.append(texts.get(i));
          Intent intent = intents.get(i);
          if (intent != null) {
            // The span covers only the piece just appended: for texts "Hi","Bob" the result is "Hi
            // Bob " and Bob's span runs from 3 to 6. EXCLUSIVE_EXCLUSIVE keeps the following space
            // and later pieces out of it.
            stringBuilder.setSpan(createClickableSpan(context, intent), stringBuilder.length() - texts.get(i).length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
          stringBuilder.append(" ");
        }
      }
    } else {
      // Without intents every piece is appended, empty ones included, each followed by one space.
      for (String text : texts) {
        stringBuilder.append(text).append(" ");
      }
    }
    //使用ImageSpan
    if (showEmoji) {
      ImageSpan imageSpan = new ImageSpan(context, emojiMap);

      CharSequence charSequence = imageSpan.toSpannable(stringBuilder);
      //设置为SpannableString
      textView.setText(charSequence);
    } else {
      textView.setText(stringBuilder);
    }

    //设置 Span 之后，必须设置 TextView 的 MovementMethod 属性，否则将没有任何效果
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }


  /**
   * Same pairing as the intents branch of setTextWithOptionalEmoji but without emoji conversion;
   * returns without touching the view when either list is null.
   */
  public void setSpannableTextWithIntents(Context context, TextView textView, List<String> texts, List<Intent> intents) {
    if (texts == null || intents == null) {
      return;
    }
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    for (int i = 0, s = texts.size(); i < s; i++) {
      if (!TextUtils.isEmpty(texts.get(i))) {
        stringBuilder.append(texts.get(i));
        Intent intent = intents.get(i);
        if (intent != null) {
          stringBuilder.setSpan(createClickableSpan(context, intent), stringBuilder.length() - texts.get(i).length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        stringBuilder.append(" ");
      }
    }
    textView.setText(stringBuilder);
    textView.setFocusable(true);
    //设置 Span 之后，必须设置 TextView 的 MovementMethod 属性，否则将没有任何效果
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void setJoinedText(Context context, TextView textView, List<String> texts) {
    StringBuilder builder = new StringBuilder();
    // Every piece, the last included, gets a trailing space: "a","b" becomes "a b ".
    for (int i = 0; i < texts.size(); i++) {
      builder.append(texts.get(i));
      builder.append(" ");
    }
    setEmojiText(context, textView, builder.toString());
  }

  public void setEmojiText(Context context, TextView textView, String content) {
    ImageSpan imageSpan = new ImageSpan(context, emojiMap);
    CharSequence charSequence = imageSpan.toSpannable(content);
    //设置为SpannableString
    textView.setText(charSequence);
  }

  public void setEmojiEditText(Context context, EditText editText, String content) {
    ImageSpan imageSpan = new ImageSpan(context, emojiMap);
    CharSequence charSequence = imageSpan.toSpannable(content);
    //设置为SpannableString
    editText.setText(charSequence);
  }


  public MyClickableSpan createClickableSpan(Context context, Intent intent) {
    return new MyClickableSpan(context, intent);
  }

  /**
   * color is passed through to MyClickableSpan unchanged.
   */
  public MyClickableSpan createClickableSpanWithColor(int color, Context context, Intent intent) {
    return new MyClickableSpan(color, context, intent);
  }

  public void setClickableText(Context context, TextView textView, String content, Intent intent) {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
    // The span covers the whole content, so a tap anywhere on the text fires the intent.
    stringBuilder.setSpan(createClickableSpan(context, intent), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //设置 Span 之后，必须设置 TextView 的 MovementMethod 属性，否则将没有任何效果
    textView.setText(stringBuilder);
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * start and end must satisfy 0 <= start <= end <= content.length(), otherwise setSpan throws
   * IndexOutOfBoundsException.
   */
  public void setClickableSpanInRange(Context context, TextView textView, String content, Intent intent, int start, int end, int color) {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
    stringBuilder.setSpan(createClickableSpanWithColor(color, context, intent), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //设置 Span 之后，必须设置 TextView 的 MovementMethod 属性，否则将没有任何效果
    textView.setText(stringBuilder);
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
