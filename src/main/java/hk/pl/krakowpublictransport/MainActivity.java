/*
 * Inflates the activity layout and puts MainListFragment into the container on first creation
 * only. The options menu offers one app-info item, which swaps the container to AppInfoFragment on
 * the back stack, so Back returns to the list.
 */
package hk.pl.krakowpublictransport;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hk.pl.krakowpublictransport.settings.AppInfoFragment;

/**
 * The launcher screen. Holds R.id.container, into which MainListFragment and the screens it
 * opens are put.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The bundle is null only on first creation; on recreation the fragment manager restores
		// the list, and adding it again would stack a second copy.
		if (savedInstanceState == null)
		{
			getFragmentManager().beginTransaction().add(R.id.container, new MainListFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.action_app_info)
		{
			// Using replace with addToBackStack lets popping the stack bring back the list that
			// was replaced.
			getFragmentManager().beginTransaction().replace(R.id.container, new AppInfoFragment())
					.addToBackStack(null).commit();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
