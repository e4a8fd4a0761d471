/*
 * Drives MainActivity under Robolectric. Each test launches it, reads whatever fragment fills
 * R.id.container, taps rows by position and checks the next screen, the started intents or the
 * dialogs. The main looper is idled after taps and menu clicks so that committed fragment
 * transactions apply before the next lookup.
 */
package hk.pl.krakowpublictransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import hk.pl.krakowpublictransport.settings.AppInfoFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity activity;

	@Before
	public void launch()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup runs the lifecycle through resume, and idling then applies the pending add, so
		// shown() finds MainListFragment.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment shown()
	{
		// After a replace this returns the new screen, not the list.
		return activity.getFragmentManager().findFragmentById(R.id.container);
	}

	private static View row(ListView list, int position)
	{
		// Passing no recycled view builds the row straight from the adapter, so the checks do not
		// depend on list layout.
		return list.getAdapter().getView(position, null, list);
	}

	private static void tap(ListFragment fragment, int position)
	{
		ListView list = fragment.getListView();
		// The position is passed as both position and id; callers idle the looper before reading
		// the new screen.
		list.performItemClick(row(list, position), position, position);
	}

	private static void assertRows(ListView list, String[] labels, int[] icons)
	{
		assertEquals(labels.length, list.getCount());
		for (int i = 0; i < labels.length; i++)
		{
			View row = row(list, i);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.app_info_label)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.app_info_icon);
			// Icons are compared by the resource id Robolectric records for a drawable, not by
			// pixels.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void launchShowsTheFourRows()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof myApplication);
		ListView list = ((MainListFragment) shown()).getListView();
		String[] labels = { "Tram Network", "Bus Network", "Night Line", "Useful Information" };
		int[] icons = { R.drawable.ic_tram_network_map_icon, R.drawable.ic_bus_network_map_icon,
				R.drawable.ic_night_line_icon, R.drawable.ic_useful_information_icon };
		assertRows(list, labels, icons);
	}

	@Test
	public void mapRowShowsItsMapAndBackReturns()
	{
		// Row 1 is the bus row, so the image must be decoded from the bus map raw resource.
		tap((MainListFragment) shown(), 1);
		shadowOf(Looper.getMainLooper()).idle();
		BitmapDrawable map = (BitmapDrawable) ((ImageView) shown().getView()).getDrawable();
		assertEquals(R.raw.ic_bus_network_map, shadowOf(map.getBitmap()).getCreatedFromResId());

		// Back on a device pops this back stack; Robolectric's Activity.onBackPressed only finishes
		assertTrue(activity.getFragmentManager().popBackStackImmediate());
		assertTrue(shown() instanceof MainListFragment);
	}

	@Test
	public void fourthRowShowsUsefulInformation()
	{
		tap((MainListFragment) shown(), 3);
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = (TextView) ((ViewGroup) shown().getView()).getChildAt(0);
		assertEquals(activity.getString(R.string.useful_information), text.getText().toString());
	}

	@Test
	public void tapShowsAnAdOncePerFifteenMinutes()
	{
		RedisplayInterstitial.setLastlyAdDisplayed();
		// At exactly fifteen minutes an ad is due, as RedisplayInterstitialTest shows. This tap
		// shows one and restarts the window, and the false result proves the restart.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
		MainListFragment list = (MainListFragment) shown();
		tap(list, 3);
		assertFalse(RedisplayInterstitial.shouldDisplayAd());

		// One minute into the new window a tap shows nothing; after 1 + 14 = 15 minutes an ad is
		// due again.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		tap(list, 3);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(14));
		assertTrue(RedisplayInterstitial.shouldDisplayAd());

		// the ad asked for when the first one closed is shown now
		tap(list, 3);
		assertFalse(RedisplayInterstitial.shouldDisplayAd());
	}

	private AppInfoFragment openAppInfo()
	{
		// This goes through MainActivity.onOptionsItemSelected, which replaces the container and
		// adds to the back stack.
		shadowOf(activity).clickMenuItem(R.id.action_app_info);
		shadowOf(Looper.getMainLooper()).idle();
		return (AppInfoFragment) shown();
	}

	private String startedBy(int position)
	{
		// Each call opens the app-info screen afresh, taps one row, expects a view intent and
		// returns its data string.
		tap(openAppInfo(), position);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	@Test
	public void appInfoListsFiveRowsWithIcons()
	{
		ListView list = openAppInfo().getListView();
		String[] labels = { AppInfoFragment.BuyAdFreeVersion, AppInfoFragment.Rateapp, AppInfoFragment.ContactUS,
				AppInfoFragment.AboutKrakowPT, AppInfoFragment.Copyright };
		int[] icons = { R.drawable.ic_ad_free_version, R.drawable.ic_playstore, R.drawable.ic_contact_us,
				R.drawable.ic_app_info, R.drawable.ic_copyright };
		assertRows(list, labels, icons);
	}

	@Test
	public void storeAndEmailRowsStartTheirUrls()
	{
		String store = "https://play.google.com/store/apps/details?id=hk.pl.krakowpublictransport";
		// Rows 0 and 1 share the store prefix: row 0 appends a suffix to the package id, and row 1
		// keeps it unchanged.
		assertEquals(store + "pro&hl=en", startedBy(0));
		assertEquals(store + "&hl=en", startedBy(1));
		assertEquals("mailto:contact@apps.example?subject=KrakowPublicTransport:", startedBy(2));
	}

	@Test
	public void aboutDialogHasTheEmailLinkAndCloses()
	{
		tap(openAppInfo(), 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(AppInfoFragment.AboutKrakowPT, shadowOf(dialog).getTitle().toString());
		TextView email = (TextView) dialog.findViewById(R.id.textViewDeveleperEmailId);
		// The text needs a URL span and a LinkMovementMethod; without the latter the link shows
		// but does not respond to taps.
		URLSpan[] links = ((Spanned) email.getText()).getSpans(0, email.length(), URLSpan.class);
		assertEquals("mailto:contact@apps.example", links[0].getURL());
		assertTrue(email.getMovementMethod() instanceof LinkMovementMethod);

		// Idling lets the dismiss caused by the neutral button run before isShowing is checked.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void copyrightRowShowsItsDialog()
	{
		tap(openAppInfo(), 4);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(AppInfoFragment.Copyright, shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.copyright_text),
				((TextView) shadowOf(dialog).getView()).getText().toString());
	}
}
