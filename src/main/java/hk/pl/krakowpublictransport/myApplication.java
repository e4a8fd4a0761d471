/*
 * Application class built on MultiDexApplication; onCreate only calls the superclass.
 */
package hk.pl.krakowpublictransport;

import android.support.multidex.MultiDexApplication;

public class myApplication extends MultiDexApplication
{
	
	@Override
    public void onCreate() {
        super.onCreate();
    }
}
