// Stand-in for the FAB reveal menu library's FABRevealMenu (not served): a plain view, hidden until its FAB (i) shows it.
package com.hlab.fabrevealmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FABRevealMenu extends FrameLayout {
    public View i;
    public x6.e_2 listener;

    public FABRevealMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnFABMenuSelectedListener(x6.e_2 listener) {
        this.listener = listener;
    }
}
