package theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bralevex.world.all_village_map.R;

import androidx.appcompat.view.ContextThemeWrapper;

/** Utility methods for applying theme overlays to views. */
public class ThemeOverlayUtils {
  /**
   * Index order matters: index 0 (android:theme) is read first and index 1 (the app's theme
   * attribute) is only the fallback.
   */
  public static final int[] THEME_ATTRS =
      new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] THEME_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

  /**
   * Wraps the context with the materialThemeOverlay named in the attributes or default style, then
   * reapplies the view's own theme on top. Returns the given context unchanged when there is no
   * overlay, or when the context already carries this same overlay.
   */
  public static Context wrapWithThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Get the theme overlay
    TypedArray t =
        context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // getResourceId yields 0 when the attribute is unset, which means no overlay.
    int themeOverlayThemeResId = t.getResourceId(0, 0);
    t.recycle();

    boolean isAlreadyWrapped = context instanceof ContextThemeWrapper;
    // Skips double wrapping when nested views inflate from an already wrapped context with the
    // same overlay.
    boolean isThisThemeAlreadyApplied =
        isAlreadyWrapped && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayThemeResId;

    // No theme overlay, or this overlay is already applied: return the original context
    if (themeOverlayThemeResId == 0 || isThisThemeAlreadyApplied) {
      return context;
    }
    Context contextThemeWrapper =
        new ContextThemeWrapper(context, themeOverlayThemeResId);

    int themeResId;
    // Read from the original context, without a default style, so only theme attributes set
    // directly on the view are seen.
    t = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    // Prefer android:theme, fall back to the app's theme attribute
    themeResId = t.getResourceId(0, 0);
    int viewThemeResId = t.getResourceId(1, 0);
    t.recycle();

    themeResId = themeResId != 0 ? themeResId : viewThemeResId;
    if (themeResId != 0) {
      // force=true lets the view's own theme override values the overlay set, so the view theme
      // wins on conflict.
      contextThemeWrapper.getTheme().applyStyle(themeResId, /* force= */ true);
    }

    return contextThemeWrapper;
  }
}
