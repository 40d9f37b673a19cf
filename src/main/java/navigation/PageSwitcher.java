package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ant.twbus.R;

/**
 * The row of page buttons on the main screen: button n shows page n through App.selectPage.
 */
public final class PageSwitcher extends LinearLayout {

    public PageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = context.getResources().getStringArray(R.array.page_labels);
        for (int page = 0; page < labels.length; page++) {
            int selected = page;
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(labels[page]);
            button.setAllCaps(false);
            button.setSingleLine();
            button.setTextSize(12);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(0, button.getPaddingTop(), 0, button.getPaddingBottom());
            button.setOnClickListener(view -> App.instance.selectPage(selected));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
