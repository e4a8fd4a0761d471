package hk.pl.krakowpublictransport;

/** Decides whether an interstitial ad may be displayed */
public class RedisplayInterstitial 
{
	private static final int intervalBetweenAds = 15*60; //in seconds
	private static long lastlyAdDisplayed = getSystemTime() - intervalBetweenAds; //minus, so that an ad may be shown right after the app starts
	
	public static void setLastlyAdDisplayed()
	{
		lastlyAdDisplayed = getSystemTime();
	}
	
	public static long getSystemTime(){
		return (System.currentTimeMillis() / 1000L);
	}
	
	public static boolean shouldDisplayAd()
	{
		// Times are whole seconds. For example, after an ad at 1000 s, the next is allowed from
		// 1900 s.
		if(getSystemTime() - lastlyAdDisplayed >= intervalBetweenAds)
		{
			return true;
		}
		
		return false;
	}
}
