/*
 * Backs a list view with CodeEntry rows. Each row is inflated from custom_std_codes once, and its
 * two text views are cached in a ViewHolder kept as the view's tag, so recycled rows skip
 * findViewById. Count and item lookups read the items list passed in, while arraylist holds a
 * separate copy of that list's contents taken at construction.
 */
package app.pincode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import java.util.ArrayList;
import java.util.List;

public class CodeListAdapter extends BaseAdapter {

    public List<CodeEntry> items;
    public LayoutInflater inflater;
    public ArrayList<CodeEntry> arraylist;

    public CodeListAdapter(Context context, List<CodeEntry> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        // This copy is taken once; later additions or removals on items do not reach it.
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever rows before it are added or
        // removed.
        return i;
    }

    @Override
    @SuppressLint({"SetTextI18n", "InflateParams"})
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops any layout parameters that depend on the parent,
            // which is why the InflateParams warning is suppressed.
            view = inflater.inflate(R.layout.custom_std_codes, null);
            holder.numberCodeView = view.findViewById(R.id.number_code);
            holder.stdCodeView = view.findViewById(R.id.std_code);
            holder.stdCodeView.setSelected(true);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // '0' is a char, and char plus String concatenates, so a numberCode of "11" displays as
        // "011", and a null numberCode shows as "0null".
        holder.numberCodeView.setText('0' + items.get(i).numberCode);
        holder.stdCodeView.setText(items.get(i).stdName);
        return view;
    }

    public static class ViewHolder {
        public TextView numberCodeView;
        public TextView stdCodeView;
    }

}
