/*
 * Adapts a list of ListItem objects to rows inflated from layout_row_view, each showing the item's
 * name. getItem and getCount read its own items list, which is the same list handed to
 * ArrayAdapter. Row views are reused by keeping a ViewHolder in each view's tag.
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

public class ItemRowAdapter extends ArrayAdapter {
    public List<ListItem> items;
    public LayoutInflater inflater;

    public ItemRowAdapter(final Context context, final List<ListItem> items) {
        // Layout resource 0 is passed because getView inflates rows itself, so the superclass
        // never uses that id.
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Object getItem(final int n) {
        return this.items.get(n);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (inflate == null) {
            // Passing the parent with attachToRoot false resolves the row's layout parameters
            // against the list without adding the row to it.
            inflate = this.inflater.inflate(R.layout.layout_row_view, viewGroup, false);
            // The root of layout_row_view must be a RelativeLayout, or this cast throws
            // ClassCastException.
            final RelativeLayout relativeLayout = (RelativeLayout) inflate;
            viewHolder = new ViewHolder(relativeLayout, (TextView) relativeLayout.findViewById(R.id.textViewName));
            inflate.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) inflate.getTag();
        }
        viewHolder.label.setText(this.items.get(n).name);
        viewHolder.label.setSelected(true);
        // root is the inflated or recycled view itself, so the tag stays attached to the returned
        // view.
        return viewHolder.root;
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
