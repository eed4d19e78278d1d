// Stand-in for the CC live push SDK's DWTextureView (the SDK is not served): a TextureView kept at a set aspect ratio.
package com.bokecc.sdk.mobile.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class DWTextureView extends TextureView {

    private int ratioWidth;
    private int ratioHeight;

    public DWTextureView(Context context) {
        super(context);
    }

    public DWTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view fits the largest width:height box inside its measured bounds; mode is not used here.
     */
    public void setAspectRatio(int mode, int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratioWidth <= 0 || ratioHeight <= 0) return;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if ((long) width * ratioHeight > (long) height * ratioWidth) {
            width = (int) ((long) height * ratioWidth / ratioHeight);
        } else {
            height = (int) ((long) width * ratioHeight / ratioWidth);
        }
        setMeasuredDimension(width, height);
    }
}
