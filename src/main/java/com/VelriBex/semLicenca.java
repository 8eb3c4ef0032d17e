/*
 * Activity that shows the unlicensed layout under a fixed demo title.
 */
package com.VelriBex;

import android.app.Activity;
import android.os.Bundle;

public class semLicenca extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sem_licenca);
		
		setTitle("Aqua-Info DEMO");
	}
}
