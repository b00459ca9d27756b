/*
 * Tests ThemeOverlayUtils.wrapWithThemeOverlay with Robolectric attribute sets. A
 * materialThemeOverlay attribute wraps the context in an appcompat ContextThemeWrapper that
 * carries that overlay. Wrapping again with the same overlay returns the same context, while a
 * different overlay wraps anew. A set with no overlay returns the base as is. A view's own
 * android:theme is applied over the overlay and wins.
 */
package theme.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bralevex.world.all_village_map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibThemeOverlayTest {
    /**
     * The set holds only the overlay attribute, so no android:theme takes part.
     */
    private static AttributeSet overlay(String style) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, style).build();
    }

    /**
     * resolveAttribute with true follows references. Any nonzero data counts as a light theme.
     */
    private static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void wrapsOnceWithTheOverlayAndNotAgain() {
        // The base is the platform wrapper, so the cast at 319 only succeeds if a new appcompat
        // wrapper was made.
        Context base = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet dark = overlay("@style/ThemeOverlay.MaterialComponents.Dark");
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(base, dark, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertFalse(isLight(wrapped));
        // The same overlay on an already wrapped context must return that context itself.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, dark, 0, 0));

        Context light = ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, overlay("@style/ThemeOverlay.MaterialComponents.Light"), 0, 0);
        assertNotSame(wrapped, light);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Light, ((ContextThemeWrapper) light).getThemeResId());
        // An empty attribute set must return the base object unchanged.
        assertSame(base, ThemeOverlayUtils.wrapWithThemeOverlay(base, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void theViewsOwnThemeWinsOverTheOverlay() {
        Context base = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
                .build();
        // The set names Dark as the overlay and Light as the view theme, and the result must
        // resolve as light.
        assertTrue(isLight(ThemeOverlayUtils.wrapWithThemeOverlay(base, attrs, 0, 0)));
    }
}
