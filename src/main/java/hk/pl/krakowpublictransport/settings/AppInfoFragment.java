package hk.pl.krakowpublictransport.settings;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hk.pl.krakowpublictransport.R;
import hk.pl.krakowpublictransport.adapters.AppInfoArrayAdapter;

public class AppInfoFragment extends ListFragment 
{
	/**
	 * These strings are both row text and keys: AppInfoArrayAdapter picks icons by them and
	 * onListItemClick picks actions by them.
	 */
	public static String Rateapp = "Thanks for Using \nRate Our App";
	public static String ContactUS = "Send Email";
	public static String AboutKrakowPT = "About Krakow Public Transport";
	public static String Copyright = "Copyright";
	public static String BuyAdFreeVersion = "Buy Ad Free Version";
	
	/**
	 * Set in onCreateView; onListItemClick indexes it by position, so row order here decides which
	 * action a tap runs.
	 */
	String[] stringAppInfoItems;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) 
	{
		
		View rootView = inflater.inflate(R.layout.app_info, container, false);

		// fragmentView
		ListView listViewAppInfoItems = (ListView) rootView.findViewById(R.id.listViewAppInfoItems);

		stringAppInfoItems = new String[] { 
											BuyAdFreeVersion,
											Rateapp,
											ContactUS,
											AboutKrakowPT,
											Copyright 
											};

		setListAdapter(new AppInfoArrayAdapter(getActivity().getBaseContext(), stringAppInfoItems));
		
		registerForContextMenu(listViewAppInfoItems); 
		
		return rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) 
	{
		String item = stringAppInfoItems[position];

		if (Rateapp.equals(item)) 
		{
			// The package id is followed by an hl=en query parameter, which asks the store page to
			// open in English.
			String appName = "hk.pl.krakowpublictransport&hl=en";

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ appName)));
		} 
		else if (ContactUS.equals(item)) 
		{
			// ACTION_VIEW on a mailto URI lets the system choose an email app, with the subject
			// already filled in.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@apps.example?subject=KrakowPublicTransport:")));
		} 
		else if (AboutKrakowPT.equals(item)) 
		{
			showAboutAppDialog();
		} 
		else if (Copyright.equals(item)) 
		{
			showCopyrightDialog();
		} 
		else if(BuyAdFreeVersion.equals(item))
		{
			// The same store link as Rateapp, but pointing at the paid package id.
			String appName = "hk.pl.krakowpublictransportpro&hl=en";

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ appName)));
		}
		
		// The superclass handler runs after the chosen action has started.
		super.onListItemClick(l, v, position, id);
	}

	private void showAboutAppDialog() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	
		builder.setTitle(AboutKrakowPT)
			   .setCancelable(true)
				.setIcon(R.drawable.ic_launcher)

				.setNeutralButton(R.string.close,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});

		// to get access of UI 'AlertDialog' should be created with Activity context
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.about_app, null);

		// The view is inflated before the dialog exists, so findViewById on rootView works before
		// create and show.
		builder.setView(rootView);

		TextView textViewDeveloperEmail = (TextView) rootView.findViewById(R.id.textViewDeveleperEmailId);
		// LinkMovementMethod makes links in the email TextView tappable; without it they would
		// display as plain text.
		textViewDeveloperEmail.setMovementMethod(LinkMovementMethod.getInstance());

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void showCopyrightDialog() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		builder.setTitle(Copyright)
			   .setCancelable(true)
				.setIcon(R.drawable.ic_copyright)

				.setNeutralButton(R.string.close,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});

		// to get access of UI 'AlertDialog' should be created with Activity context
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.copyright, null);

		builder.setView(rootView);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
