/*
 * Builds its view in code instead of inflating a layout. It reads a raw resource id from the
 * arguments and decodes it into a full bitmap for a plain ImageView.
 */
package hk.pl.krakowpublictransport;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Shows the network map whose raw resource id came under MainListFragment.key_transportationType. */
public class PublicTransportMap extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The caller must set arguments with the id under this key; Bundle.getInt returns 0 when
		// the key is absent.
		int mapId = getArguments().getInt(MainListFragment.key_transportationType);
		ImageView mapView = new ImageView(getActivity());
		mapView.setImageBitmap(BitmapFactory.decodeResource(getResources(), mapId));
		return mapView;
	}
}
