/*
 * Shows a list of PairRecord entries as district_item rows, the second value as the name and the
 * first after "Total Villages - ". Clicking a row hands the stored listener and the row position
 * to a PlaceClickListener. A null list gives a count of zero, so nothing is bound.
 */
package village.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.all_village_map.R;

import app.mapclick.PlaceClickListener;
import data.model.PairRecord;

import java.util.ArrayList;

public class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<PairRecord> districts;
  public DistrictClickListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder is held out of RecyclerView's reuse pool, so its texts and click handler stay
    // with this row.
    holder.setIsRecyclable(false);
    DistrictViewHolder districtViewHolder = (DistrictViewHolder) holder;
    districtViewHolder.stateName.setText(districts.get(position).second);
    // For a record whose first value is 12 the line reads "Total Villages - 12".
    districtViewHolder.stateCode.setText("Total Villages - " + districts.get(position).first);
    districtViewHolder.itemView.setOnClickListener(
        new PlaceClickListener(listener, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.district_item, parent, false);
    return new DistrictViewHolder(view);
  }

  /**
   * The activity is taken but not kept.
   */
  public DistrictAdapter(
      Activity context, ArrayList<PairRecord> districts, DistrictClickListener listener) {
    this.districts = districts;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    if (districts != null) {
      return districts.size();
    }
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  /**
   * Has no methods; onBindViewHolder passes the listener on to PlaceClickListener.
   */
  public interface DistrictClickListener {}

  public static class DistrictViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public TextView stateName, stateCode;

    public DistrictViewHolder(View itemView) {
      super(itemView);
      stateName = itemView.findViewById(R.id.state_name);
      stateCode = itemView.findViewById(R.id.state_code);
      CardView stateCard = itemView.findViewById(R.id.state_card);
    }
  }
}
