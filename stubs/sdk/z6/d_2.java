// Stand-in for the FAB reveal menu library (not served): binds the menu's FAB to show and hide the menu.
package z6;

import android.view.View;

import com.hlab.fabrevealmenu.view.FABRevealMenu;

public final class d_2 implements Runnable {
    public final FABRevealMenu menu;

    public d_2(FABRevealMenu menu, int kind) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.i.setOnClickListener(v -> menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}
