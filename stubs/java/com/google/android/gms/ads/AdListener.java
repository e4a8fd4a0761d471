// Stand-in for the ad service's listener (not the real SDK): the events MainListFragment handles.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}
}
