/*
 * Draws a vertical index strip of 28 labels, "*" and "#" followed by A to Z, and maps touches on
 * it to a label. dispatchTouchEvent turns the finger's y into an index, reports each new label to
 * the listener, shows it in the optional overlay TextView and stores it in selectedIndex. onDraw
 * then paints that label white on a filled circle. setSelectString lets the caller highlight a
 * label from outside, except while a touch is in progress.
 */
package com.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.utiles.other.DensityUtils;

/**
 * @desc 在线咨询 右边侧栏索引  自定义view
 */
public class LetterView extends View {


    OnTouchingLetterChangedListener touchListener;
    String[] letters =  {"*", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q","R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 means no label is highlighted.
     */
    int selectedIndex = -1;
    Paint textPaint  = new Paint();
    Paint circlePaint = new Paint();
    /**
     * True from the first label change of a gesture until the finger lifts or the gesture is
     * cancelled.
     */
    boolean touching ;

    private TextView overlayView ;

    public LetterView(Context context)
    {
       super(context);
    }

    public LetterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LetterView(Context context, AttributeSet attrs, int style)
    {
        super(context, attrs, style);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int height = getHeight();//取得控件的高度

        int width = getWidth();  // 取得控件的宽度

        // Integer division splits the height into equal slots; e.g. 560px gives 20px each. Label i
        // has its baseline at the bottom of slot i, so "A" (i = 2) sits at y = 60.
        int singleHeight = height / letters.length;  // 获取每一个字母的高度

        this.setBackgroundColor(0xffffff);

        for (int i = 0 ; i < letters.length ; i++)
        {

            textPaint.setColor(Color.parseColor("#333333"));
            textPaint.setTextSize(20);
            textPaint.setAntiAlias(true);  //设置抗锯齿

            float x = width / 2 - textPaint.measureText(letters[i]) / 2; // 获取x的坐标（需要居中）
            float y = (singleHeight * i + singleHeight);

            // 选中特效
            if(selectedIndex != -1)
            {
                if (selectedIndex == i)
                {
                    circlePaint.setColor(Color.parseColor("#3dccc2"));
                    canvas.drawCircle(width / 2, y - DensityUtils.dp2px(getContext(),2)
                            , DensityUtils.dp2px(getContext(),10), circlePaint);
                    textPaint.setColor(Color.parseColor("#ffffff"));
                    circlePaint.reset();
                }
            }
            canvas.drawText(letters[i], x, y, textPaint);
            // Both paints are reset after each label, so color, size and anti-aliasing are set
            // again at the top of the next pass.
            textPaint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        int action = event.getAction();  // 获取按下状态
        float y = event.getY();   // 获得y的坐标

        int oldSelectIndex = selectedIndex;  // 保存旧索引
        OnTouchingLetterChangedListener listener = touchListener;  // 保存监听方法

        // 根据当前y的坐标与控件高度的除函数计算出新的索引
        int newSelectIndex = (int) (y / getHeight() * letters.length) ;
        switch (action)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{
                touching = false ;
                selectedIndex = -1;
                invalidate();
                showOverlay("",false);
                break;
            }
            default:
                //选中索引相同 直接返回true
                if(oldSelectIndex == newSelectIndex || listener == null)
                {
                break;
                }
                touching = true ;
                // 判断当前的索引是否大于等于0且小于letters的长度
                if (newSelectIndex >= 0 && newSelectIndex < letters.length)
                {
                    listener.onTouchingLetterChanged(letters[newSelectIndex]);
                    showOverlay(letters[newSelectIndex],true);
                    selectedIndex = newSelectIndex;
                    invalidate();
                }
                break;

        }
        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true;
    }

    // 接口回调 声明触摸字符时的相关方法
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener)
    {
        this.touchListener = listener;
    }

    /**
     *  随手指移动展示对应的字母
     */

    public  void setTextView( TextView textView)
    {
        this.overlayView = textView ;
    }


    private void showOverlay(String text , boolean show){
        if(overlayView == null){
            return ;
        }

        if(show)
        {
            overlayView.setText(text);
            overlayView.setVisibility(View.VISIBLE);
        } else
        {
            overlayView.setVisibility(View.INVISIBLE);
        }

    }

    public void setSelectString(String str)
    {
        // An empty string clears the highlight; a string that matches no label keeps the previous
        // index.
        if(TextUtils.isEmpty(str))
        {
            selectedIndex = -1 ;
        }
        // During a touch the finger's selection wins, and no redraw is requested here.
        if(touching)return ;

        for(int i= 0 ; i< letters.length;i++)
        {
            if(letters[i].equals(str))
            {
                selectedIndex = i;

                break;
            }
        }
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String letter);
    }
}
