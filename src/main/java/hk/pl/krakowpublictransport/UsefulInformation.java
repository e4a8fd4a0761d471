package hk.pl.krakowpublictransport;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A scrollable page of advice on travelling by tram and bus. */
public class UsefulInformation extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.useful_information, container, false);
	}
}
