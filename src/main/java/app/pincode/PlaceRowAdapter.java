/*
 * Adapts a list of PlaceItem objects to layout_row_view rows, showing each place's name, with
 * getItem and getCount reading that same list. The row handling matches ItemRowAdapter: rows are
 * inflated only when no recycled view is offered, and a ViewHolder stored as the tag gives direct
 * access to the root and label.
 */
package app.pincode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import java.util.List;

public class PlaceRowAdapter extends ArrayAdapter {
    public List<PlaceItem> places;
    public LayoutInflater inflater;

    public PlaceRowAdapter(final Context context, final List<PlaceItem> places) {
        // Resource 0 is never inflated by the superclass, because getView below builds every row
        // itself.
        super(context, 0, places);
        this.inflater = LayoutInflater.from(context);
        this.places = places;
    }

    @Override
    public Object getItem(final int n) {
        return this.places.get(n);
    }

    @Override
    public int getCount() {
        return this.places.size();
    }

    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final ViewHolder tag;
        if (inflate == null) {
            // Passing the parent with attachToRoot false gives the row correct layout parameters
            // without adding it to the list.
            inflate = this.inflater.inflate(R.layout.layout_row_view, viewGroup, false);
            final RelativeLayout relativeLayout = (RelativeLayout) inflate;
            tag = new ViewHolder(relativeLayout, (TextView) relativeLayout.findViewById(R.id.textViewName));
            inflate.setTag(tag);
        } else {
            tag = (ViewHolder) inflate.getTag();
        }
        tag.label.setText(this.places.get(n).name);
        tag.label.setSelected(true);
        // Returns the same view that holds the tag, so reused rows keep their holder; the layout's
        // root must be a RelativeLayout for the cast above.
        return tag.root;
    }

    public static class ViewHolder {
        public final RelativeLayout root;
        public final TextView label;

        public ViewHolder(final RelativeLayout root, final TextView label) {
            this.root = root;
            this.label = label;
        }
    }
}
