/*
 * Lists PairRecord entries in district_item rows, showing only the second value as the name; the
 * count line is filled with "Total Villages - " and the first value but hidden. The click handler
 * sits on the card, not the whole row, and PlaceClickListener receives this adapter itself
 * together with the position. A null list shows as empty.
 */
package village.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class VillageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<PairRecord> states;
  public Context context;

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Not recyclable, so the card's click handler stays with the holder's own position.
    holder.setIsRecyclable(false);
    TotalVillagesViewHolder stateViewHolder = (TotalVillagesViewHolder) holder;
    stateViewHolder.stateName.setText(states.get(position).second);
    // Set to GONE, so the text set next neither shows nor takes space; it appears only if
    // visibility is changed back.
    stateViewHolder.stateCode.setVisibility(View.GONE);
    stateViewHolder.stateCode.setText(
        "Total Villages - " + states.get(position).first);
    // The click target is the card view, and the adapter itself stands in as the listener passed
    // to PlaceClickListener.
    stateViewHolder.stateCard.setOnClickListener(
        new PlaceClickListener(this, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_item, parent, false);
    return new TotalVillagesViewHolder(view);
  }

  /**
   * Unlike the other adapters it takes no listener, only the list and a context.
   */
  public VillageAdapter(ArrayList<PairRecord> states, Context context) {
    this.context = context;
    this.states = states;
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    if (states != null) {
      return states.size();
    }
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  /**
   * Keeps the card as a field because binding attaches the click handler to it.
   */
  public static class TotalVillagesViewHolder extends RecyclerView.ViewHolder {
    public TextView stateName, stateCode;
    public CardView stateCard;

    public TotalVillagesViewHolder(View itemView) {
      super(itemView);
      stateName = itemView.findViewById(R.id.state_name);
      stateCode = itemView.findViewById(R.id.state_code);
      stateCard = itemView.findViewById(R.id.state_card);
    }
  }
}
