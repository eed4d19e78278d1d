/*
 * Draws a square ring-shaped progress indicator. A full circle is drawn in the background colour,
 * then an arc starting at the top and running clockwise, whose sweep is the percentage times 3.6
 * degrees, in either a solid colour or a vertical linear gradient. Colours, stroke width and the
 * gradient flag come from XML attributes in the two-argument constructor or from setters. The
 * gradient shader is rebuilt whenever the size changes.
 */
package com.zalrorix.yunnan.app.class_course_detail.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalrorix.yunnan.R;

/**
 * 绘制一个圆形的百分比
 */

public class CirclePercentView extends View {

    /**
     * The default of 10 draws a 36-degree arc, and a value of 100 draws the full 360-degree ring.
     */
    private float progressPercent = 10;

    public static final int MAX = 100;

    public static final int WIDTH_RADIUS_RATIO = 4;

    // 画笔
    private Paint mPaint;

    private RectF rectF;

    private int strokeWidth;

    private int bgColor;

    private int progressColor;

    private boolean isGradient;

    private int startColor;

    private int endColor;

    private LinearGradient gradient;

    public CirclePercentView(Context context) {
        super(context);
        init();
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each index is a position in the view's styleable attribute array, and each default
        // applies when that attribute is absent. The one- and three-argument constructors skip
        // this step, leaving colours at 0 (fully transparent) and stroke width at 0 until the
        // setters are called.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView);
        bgColor = typedArray.getColor(0, getResources().getColor(R.color.white_cf));
        progressColor = typedArray.getColor(3, getResources().getColor(R.color.blue));
        // The default stroke is 4 sp converted to pixels with the current display metrics.
        strokeWidth = typedArray.getDimensionPixelSize(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()));
        isGradient = typedArray.getBoolean(2, false);
        startColor = typedArray.getColor(5, getResources().getColor(R.color.blue));
        endColor = typedArray.getColor(1, getResources().getColor(R.color.blue));
        typedArray.recycle();
        init();
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyNum) {
        super(context, attrs, defStyNum);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width so the view is always square, and onDraw sizes
        // everything from the width alone.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs down the line x = width, with the start colour at the top and the end
        // colour at the bottom. Colours set later through setters only apply after the next size
        // change rebuilds it.
        gradient = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算得出圆的半径
        int radius = getWidth()/2;
        int ringWidth = strokeWidth;
        // The shader is cleared so the background circle uses bgColor, even when the previous draw
        // left the gradient set.
        mPaint.setShader(null);
        mPaint.setStrokeWidth(ringWidth);// 设置画笔宽度
        mPaint.setColor(bgColor);// 设置画笔的颜色
        canvas.drawCircle(radius, radius, radius-ringWidth/2, mPaint);// 画圆
        // The rectangle is built once and cached, and its bounds are refreshed on every draw so
        // size or stroke-width changes move the arc with the ring.
        if (rectF == null) {
            rectF = new RectF();
        }
        // The arc uses the same half-stroke inset as the background circle, so it lies exactly on
        // the ring.
        rectF.set(ringWidth/2, ringWidth/2, radius*2 - ringWidth/2, radius*2 - ringWidth/2);
        if (isGradient) {
            mPaint.setShader(gradient);
        } else {
            mPaint.setColor(progressColor);// 画笔颜色
        }
        // A start of -90 degrees is the 12 o'clock position, so a percentage of 25 sweeps 90
        // degrees to 3 o'clock.
        canvas.drawArc(rectF, -90, 3.6f * progressPercent, false, mPaint); // 画进度圆弧
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);// 设置空心
        mPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角
        // Paint.Style.STROKE: 只描边，不填充
        // Paint.Style.FILL : 只填充，不描边
        // Paint.Style.FILL_AND_STROKE : (描边＋填充
        mPaint.setAntiAlias(true);//设置抗锯齿
    }

    /**
     * 设置圆环所占某进度条的百分值
     * @param percentage
     */
    public void setPercentage(float percentage) {
        // This is the only setter that calls invalidate. Changes made through the other setters
        // appear only at the next redraw.
        this.progressPercent = percentage;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }
}
