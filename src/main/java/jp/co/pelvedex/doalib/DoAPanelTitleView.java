/*
 * A centered TextView that shows a panel title, styled once at construction from a TitleConfig's
 * text style and padding.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

public class DoAPanelTitleView extends TextView {
    public DoAPanelTitleView(Context context, DoAPanelConfig.TitleConfig config) {
        super(context);
        init(config);
    }

    private void init (DoAPanelConfig.TitleConfig config) {
        // The size holds pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textStyle.size);
        setTextColor(config.textStyle.color);
        setTypeface(config.textStyle.typeface);
        int padding = config.padding;
        setPadding(padding, padding, padding, padding);
        setGravity(android.view.Gravity.CENTER);
        // The background comes from the platform's built-in title_bar drawable.
        int id = android.R.drawable.title_bar;
        Drawable d = getResources().getDrawable(id);
        setBackgroundDrawable(d);
    }
}
