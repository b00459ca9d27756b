/*
 * Shows a list of PairRecord entries in a RecyclerView, one district_item row each, with the
 * record's second value as the title and its first value after the text "Villages - ". Each row's
 * click goes to a PlaceClickListener built from the supplied listener and the row position. A null
 * list shows as an empty list.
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

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Read at bind time, so after changing it the adapter must be notified before rows update.
   */
  public ArrayList<PairRecord> villages;
  public VillageClickListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Marking the holder not recyclable keeps RecyclerView from returning it to its pool for
    // reuse.
    holder.setIsRecyclable(false);
    VillageViewHolder villageViewHolder = (VillageViewHolder) holder;
    villageViewHolder.stateName.setText(villages.get(position).second);
    villageViewHolder.stateCode.setText("Villages - " + villages.get(position).first);

    villageViewHolder.itemView.setOnClickListener(
        new PlaceClickListener(listener, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_item, parent, false);
    return new VillageViewHolder(view);
  }

  /**
   * The activity argument is not stored.
   */
  public CityAdapter(
      ArrayList<PairRecord> contacts, Activity activity, VillageClickListener listener) {
    this.villages = contacts;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    if (villages != null) {
      return villages.size();
    }
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  public interface VillageClickListener {}

  public static class VillageViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public TextView stateName, stateCode;

    public VillageViewHolder(View itemView) {
      super(itemView);
      stateName = itemView.findViewById(R.id.state_name);
      stateCode = itemView.findViewById(R.id.state_code);
      CardView stateCard = itemView.findViewById(R.id.state_card);
    }
  }
}
