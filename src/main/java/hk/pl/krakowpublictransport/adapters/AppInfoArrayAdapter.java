/*
 * Builds each row of the app-info list by inflating app_info_listview and setting its label to the
 * string at that position. It then picks the row's icon by comparing that label with
 * AppInfoFragment's label constants.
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
import hk.pl.krakowpublictransport.settings.AppInfoFragment;

public class AppInfoArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;

	/**
	 * The array is also kept here so getView can read labels by position.
	 */
	public AppInfoArrayAdapter(Context context, String[] values) {
		super(context, R.layout.app_info_listview, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so convertView is never used.
		View rowView = inflater.inflate(R.layout.app_info_listview, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.app_info_label);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.app_info_icon);
		textView.setText(values[position]);
		
		// Pick the icon matching the item
		String ListItem = values[position];
		
		// Matching is by string equality with AppInfoFragment's fields. A label equal to none of
		// the five keeps whatever image the layout defines.
		if (AppInfoFragment.Rateapp.equals(ListItem)) {
			imageView.setImageResource(R.drawable.ic_playstore);
		} else if (AppInfoFragment.ContactUS.equals(ListItem)) {
			imageView.setImageResource(R.drawable.ic_contact_us);
		} else if (AppInfoFragment.AboutKrakowPT.equals(ListItem)) {
			imageView.setImageResource(R.drawable.ic_app_info);
		} else if (AppInfoFragment.Copyright.equals(ListItem)) {
			imageView.setImageResource(R.drawable.ic_copyright);
		}
		else if (AppInfoFragment.BuyAdFreeVersion.equals(ListItem))
		{
			imageView.setImageResource(R.drawable.ic_ad_free_version);
		}
		
		return rowView;
	}
}
