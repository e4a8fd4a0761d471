/*
 * Each row's label comes from the adapter's key list and its icon from the map.
 */
package hk.pl.krakowpublictransport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hk.pl.krakowpublictransport.R;

import java.util.ArrayList;
import java.util.Map;

/** One row per map entry, in the map's order: the key as the label, the value as the icon. */
public class ImageAndTextArrayAdapter extends ArrayAdapter<String>
{
	private final Map<String, Integer> items;

	public ImageAndTextArrayAdapter(Context context, Map<String, Integer> items)
	{
		// Keys are copied into a list in the map's iteration order, so a LinkedHashMap keeps
		// insertion order while a HashMap gives no fixed order.
		super(context, R.layout.app_info_listview, new ArrayList<String>(items.keySet()));
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call and convertView is never reused.
		View rowView = LayoutInflater.from(getContext()).inflate(R.layout.app_info_listview, parent, false);
		String label = getItem(position);
		((TextView) rowView.findViewById(R.id.app_info_label)).setText(label);
		((ImageView) rowView.findViewById(R.id.app_info_icon)).setImageResource(items.get(label));
		return rowView;
	}
}
