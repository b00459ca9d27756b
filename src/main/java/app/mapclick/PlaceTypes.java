/*
 * Builds a Place from a label, keyword and hint and appends it to the given list.
 */
package app.mapclick;

import java.util.ArrayList;

public final class PlaceTypes {

  public static void addPlace(String label, String keyword, String hint, ArrayList items) {
    Place place = new Place(label, keyword, hint);
    items.add(place);
  }
}
