package com.garrotor.amreader.customizeView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its text in the app's font from assets/.
 */
public class TextViewCustomFont extends TextView {
    /**
     * The font is static, so it is loaded once and shared by every instance.
     */
    private static Typeface typeface;

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            // The file must exist under assets/, or createFromAsset throws.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        }
        setTypeface(typeface);
    }
}
