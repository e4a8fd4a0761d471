/*
 * Shows the app's main menu as a list of four entries with icons and, when one is tapped, swaps in
 * a map or information screen. onCreateView creates an interstitial ad, starts loading it and
 * requests a new one after each close, so one is usually ready for the next tap. It also fills the
 * list from createListItems through ImageAndTextArrayAdapter. On a tap, onListItemClick first
 * tries to show the ad, then replaces the container with the chosen fragment and adds that change
 * to the back stack. The ad shows only if RedisplayInterstitial allows it, the fragment is resumed
 * and the ad has loaded.
 */
package hk.pl.krakowpublictransport;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import hk.pl.krakowpublictransport.adapters.ImageAndTextArrayAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class MainListFragment extends ListFragment 
{
	/**
	 * Reused for the fragment's lifetime; after each close a new ad is loaded into this same
	 * object.
	 */
	private InterstitialAd interstitial;
	
	/** the key to be used to pass transportationType in bundle */
	static public final String key_transportationType = "transportationType";
	
	// Whether the fragment is currently in the foreground
	private boolean isActivityVisible ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Create the interstitial.
		interstitial = new InterstitialAd(getActivity());

		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad request.
		requestInterstitialAd();
		
		// onAdLoaded does nothing, so a loaded ad waits until the next list tap, when
		// displayInterstitial may show it.
		interstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
			}
			
			@Override
			public void onAdClosed() {
				requestInterstitialAd();
			}
		});


		View rootView = inflater.inflate(R.layout.main_list_fragment, container, false);

		// Row order from the LinkedHashMap must match the switch in onListItemClick: 0 tram, 1
		// bus, 2 night line, 3 useful information.
		setListAdapter(new ImageAndTextArrayAdapter(getActivity().getBaseContext(), createListItems()));
		
		return rootView;
	}

	
	private void displayInterstitial() 
	{
		// For example, if the last ad was shown 600 s ago, shouldDisplayAd is false (600 < 900)
		// and nothing is shown even when an ad is loaded.
		if(RedisplayInterstitial.shouldDisplayAd() && isActivityVisible && interstitial.isLoaded())
		{
			// The time is stamped as the ad is shown, so the next 15-minute gap counts from this
			// display.
			RedisplayInterstitial.setLastlyAdDisplayed();
			interstitial.show();
		}
	}
	
	private void requestInterstitialAd()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		// The ad is attempted before navigating, so the new fragment is committed behind the
		// showing ad.
		this.displayInterstitial();
		
		Fragment fragment = null ;
		Bundle args = new Bundle();
		
		switch (position) {
		case 0:
			fragment = new PublicTransportMap();
			// PublicTransportMap receives the raw resource id of the map under
			// key_transportationType.
			args.putInt(key_transportationType, R.raw.ic_tram_network_map);
			break;
		case 1:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_bus_network_map);
			break;

		case 2:
			fragment = new PublicTransportMap();
			args.putInt(key_transportationType, R.raw.ic_night_line_map);
			break;
			
		case 3:
			// No map id is needed here, so args stays empty.
			fragment = new UsefulInformation();
			break;
			
		default:
			break;
		}
		
		fragment.setArguments(args);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		
		// Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        ft.replace(R.id.container, fragment); // Explictly giving id to mainActivity Layout, it's better to get id from other layout
        // With a null name, pressing back pops this entry and returns to the list.
        ft.addToBackStack(null);

        // Commit the transaction
        ft.commit();

	}

	private Map<String, Integer> createListItems()
	{
		// A LinkedHashMap keeps insertion order; an unordered map could shift rows away from their
		// click positions.
		Map<String, Integer> listItems = new LinkedHashMap<String, Integer>();

		listItems.put("Tram Network",R.drawable.ic_tram_network_map_icon);
		listItems.put("Bus Network",R.drawable.ic_bus_network_map_icon);		
		listItems.put("Night Line",R.drawable.ic_night_line_icon);
		listItems.put("Useful Information",R.drawable.ic_useful_information_icon);

		return listItems;
	}

	@Override
	public void onResume(){
		super.onResume();
		// This flag gates displayInterstitial, so no ad is shown while the fragment is paused.
		isActivityVisible = true;
	}
	
	
	@Override
	public void onPause(){
		super.onPause();
		isActivityVisible = false;
	}
}
