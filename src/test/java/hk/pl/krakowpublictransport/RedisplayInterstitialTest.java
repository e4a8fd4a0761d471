/*
 * Pins the ad timer's boundary. After setLastlyAdDisplayed, shouldDisplayAd stays false for 899
 * seconds. It turns true at exactly 900 seconds, fifteen minutes, so the limit is inclusive.
 */
package hk.pl.krakowpublictransport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RedisplayInterstitialTest
{
	@Test
	public void noAdWithinFifteenMinutesOfTheLast()
	{
		RedisplayInterstitial.setLastlyAdDisplayed();
		assertFalse(RedisplayInterstitial.shouldDisplayAd());
		// 15 * 60 - 1 = 899 seconds, one second short of the limit.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(15 * 60 - 1));
		assertFalse(RedisplayInterstitial.shouldDisplayAd());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		assertTrue(RedisplayInterstitial.shouldDisplayAd());
	}
}
