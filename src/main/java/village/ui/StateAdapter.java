/*
 * Binds a list of ItemRecord entries to state_item rows: value as the name, key after "State Code
 * - ", and label in the stateInHindi view. The row image is chosen only by list position from a
 * fixed chain of drawables for positions 0 to 34, and is loaded through Glide with the stored
 * activity. Clicks go to a PlaceClickListener built from the listener and the position. A null
 * list shows as empty.
 */
package village.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevex.world.all_village_map.R;

import app.mapclick.PlaceClickListener;
import data.model.ItemRecord;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The order of entries must match the drawable chain in onBindViewHolder, because the image
   * follows the position, not the record's key.
   */
  public ArrayList<ItemRecord> states;
  public StateClickListener listener;
  /**
   * Stored because Glide.with takes it, which ties each image load to this activity's lifecycle.
   */
  public Activity activity;

  /**
   * The lint suppression covers the concatenated "State Code - " text passed to setText.
   */
  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Not recyclable, so this holder keeps the image and texts bound for its own position.
    holder.setIsRecyclable(false);
    StateViewHolder stateViewHolder = (StateViewHolder) holder;
    stateViewHolder.stateName.setText(states.get(position).value);
    // A TextView with marquee ellipsizing scrolls only while selected, so selecting the name lets
    // a long name scroll if the layout sets marquee.
    stateViewHolder.stateName.setSelected(true);
    String code = states.get(position).key;

    // For a record with key 10 the line reads "State Code - 10".
    stateViewHolder.stateCode.setText("State Code - " + states.get(position).key);
    stateViewHolder.stateInHindi.setText(states.get(position).label);

    // The click handler gets only the position; the receiver must look the record up in the same
    // list order.
    stateViewHolder.itemView.setOnClickListener(
        new PlaceClickListener(listener, position));
    // Position 0 gets the first drawable, position 1 the second, and so on; an entry at position
    // 35 or beyond matches no branch, so nothing is loaded and the image view keeps what
    // state_item sets.
    if (position == 0) {
      Glide.with(activity)
          .load(R.drawable.s_andaman_and_nicobar_islands)
          .into(stateViewHolder.stateImage);
    } else if (position == 1) {
      Glide.with(activity).load(R.drawable.s_andhrapradesh).into(stateViewHolder.stateImage);
    } else if (position == 2) {
      Glide.with(activity).load(R.drawable.s_arunachal).into(stateViewHolder.stateImage);
    } else if (position == 3) {
      Glide.with(activity).load(R.drawable.s_assam).into(stateViewHolder.stateImage);
    } else if (position == 4) {
      Glide.with(activity).load(R.drawable.s_bihar).into(stateViewHolder.stateImage);
    } else if (position == 5) {
      Glide.with(activity).load(R.drawable.s_chandigarh).into(stateViewHolder.stateImage);
    } else if (position == 6) {
      Glide.with(activity).load(R.drawable.s_chhatisgadh).into(stateViewHolder.stateImage);
    } else if (position == 7) {
      Glide.with(activity).load(R.drawable.s_dadraandnagarhaveli).into(stateViewHolder.stateImage);
    } else if (position == 8) {
      Glide.with(activity).load(R.drawable.s_damananddiu).into(stateViewHolder.stateImage);
    } else if (position == 9) {
      Glide.with(activity).load(R.drawable.s_goa).into(stateViewHolder.stateImage);
    } else if (position == 10) {
      Glide.with(activity).load(R.drawable.s_gujarat).into(stateViewHolder.stateImage);
    } else if (position == 11) {
      Glide.with(activity).load(R.drawable.s_haryana).into(stateViewHolder.stateImage);
    } else if (position == 12) {
      Glide.with(activity).load(R.drawable.s_himachalpradesh).into(stateViewHolder.stateImage);
    } else if (position == 13) {
      Glide.with(activity).load(R.drawable.s_jammuandkashmir).into(stateViewHolder.stateImage);
    } else if (position == 14) {
      Glide.with(activity).load(R.drawable.s_jharkhand).into(stateViewHolder.stateImage);
    } else if (position == 15) {
      Glide.with(activity).load(R.drawable.s_karnatak).into(stateViewHolder.stateImage);
    } else if (position == 16) {
      Glide.with(activity).load(R.drawable.s_keral).into(stateViewHolder.stateImage);
    } else if (position == 17) {
      Glide.with(activity).load(R.drawable.s_lakshdeep).into(stateViewHolder.stateImage);
    } else if (position == 18) {
      Glide.with(activity).load(R.drawable.s_madhyapradesh).into(stateViewHolder.stateImage);
    } else if (position == 19) {
      Glide.with(activity).load(R.drawable.s_maharastra).into(stateViewHolder.stateImage);
    } else if (position == 20) {
      Glide.with(activity).load(R.drawable.s_manipur).into(stateViewHolder.stateImage);
    } else if (position == 21) {
      Glide.with(activity).load(R.drawable.s_meghalay).into(stateViewHolder.stateImage);
    } else if (position == 22) {
      Glide.with(activity).load(R.drawable.s_mizoram).into(stateViewHolder.stateImage);
    } else if (position == 23) {
      Glide.with(activity).load(R.drawable.s_nagaland).into(stateViewHolder.stateImage);
    } else if (position == 24) {
      Glide.with(activity).load(R.drawable.s_delhi).into(stateViewHolder.stateImage);
    } else if (position == 25) {
      Glide.with(activity).load(R.drawable.s_odisha).into(stateViewHolder.stateImage);
    } else if (position == 26) {
      Glide.with(activity).load(R.drawable.s_puducherry).into(stateViewHolder.stateImage);
    } else if (position == 27) {
      Glide.with(activity).load(R.drawable.s_punjab).into(stateViewHolder.stateImage);
    } else if (position == 28) {
      Glide.with(activity).load(R.drawable.s_rajasthan).into(stateViewHolder.stateImage);
    } else if (position == 29) {
      Glide.with(activity).load(R.drawable.s_sikkim).into(stateViewHolder.stateImage);
    } else if (position == 30) {
      Glide.with(activity).load(R.drawable.s_tamilnadu).into(stateViewHolder.stateImage);
    } else if (position == 31) {
      Glide.with(activity).load(R.drawable.s_tripura).into(stateViewHolder.stateImage);
    } else if (position == 32) {
      Glide.with(activity).load(R.drawable.s_uttarpradesh).into(stateViewHolder.stateImage);
    } else if (position == 33) {
      Glide.with(activity).load(R.drawable.s_uttarakhand).into(stateViewHolder.stateImage);
    } else if (position == 34) {
      // Position 34 is the last one covered; each added entry needs its own branch and drawable
      // here.
      Glide.with(activity).load(R.drawable.s_westbengal).into(stateViewHolder.stateImage);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row inflates state_item, whatever the view type.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_item, parent, false);
    return new StateViewHolder(view);
  }

  /**
   * Keeps the activity as well as the list and listener, since image loading needs it.
   */
  public StateAdapter(
      Activity context, ArrayList<ItemRecord> states, StateClickListener listener) {
    this.activity = context;
    this.states = states;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so onBindViewHolder never reads it.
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
   * Has no methods; it is passed on to PlaceClickListener.
   */
  public interface StateClickListener {}

  public static class StateViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public TextView stateName, stateCode, stateInHindi;
    public ImageView stateImage;

    /**
     * Finds the three text views and the image once, when the row is created, so binding does not
     * search the layout again.
     */
    public StateViewHolder(View itemView) {
      super(itemView);
      stateName = itemView.findViewById(R.id.state_name);
      stateCode = itemView.findViewById(R.id.state_code);
      stateInHindi = itemView.findViewById(R.id.state_in_hindi);
      CardView stateCard = itemView.findViewById(R.id.state_card);
      stateImage = itemView.findViewById(R.id.state_image);
    }
  }
}
