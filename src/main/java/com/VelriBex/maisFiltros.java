/*
 * Builds an extra-filter panel from a layout resource and keeps its views in static fields, so the
 * static helpers act on whichever panel was built last. The instance method maisFiltros must run
 * first: it inflates the panel, fills the lighting spinner and stores the context. After that,
 * hideFiltro and updateFiltro remove or restore filter rows inside the container, and getFiltros
 * reads the inputs into a string array while setting the flag that temFiltro reports. Calling a
 * static helper before the panel is built finds its fields null.
 */
package com.VelriBex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class maisFiltros {
	/**
	 * Parent of the four filter rows; hideFiltro and updateFiltro change only its children.
	 */
	static LinearLayout layoutContainer;
	static LinearLayout temperatura;
	static LinearLayout ph;
	static LinearLayout litragem;
	static LinearLayout layoutIluminacaoPlantas;
	static TextView txtTempMax;
	static TextView txtTempMin;
	static TextView txtPhMax;
	static TextView txtPhMin;
	static TextView txtLitrMax;
	static TextView txtLitrMin;
	static Spinner spinnerPlantas;
	static Context myContext;
	/**
	 * Set by getFiltros when at least one input was usable; stays false until getFiltros has run.
	 */
	static boolean temFiltros = false;

	/**
	 * Despite its name this is a method returning the panel, not a constructor. It overwrites
	 * every static field, so a second call points all static helpers at the new panel.
	 */
	public LinearLayout maisFiltros
	(Context context) {

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the caller must attach the returned layout itself.
		View view = layoutInflater.inflate(R.layout.activity_mais_filtros, null, false);

		LinearLayout layoutMaisFiltros = (LinearLayout) view.findViewById(R.id.relativeLayout1);
		temperatura = (LinearLayout) view.findViewById(R.id.layoutTemperatura) ;
		ph = (LinearLayout) view.findViewById(R.id.layoutPh) ;
		litragem =  (LinearLayout) view.findViewById(R.id.layoutLitragem) ;
		layoutContainer = (LinearLayout) view.findViewById(R.id.layoutContainer);
		
		txtTempMax = (TextView) view.findViewById(R.id.editTextTempMax);
		txtTempMin = (TextView) view.findViewById(R.id.editTextTempMin);
		txtPhMax = (TextView) view.findViewById(R.id.editTextPhMax);
		txtPhMin = (TextView) view.findViewById(R.id.editTextPhMin);
		txtLitrMax = (TextView) view.findViewById(R.id.editTextLitragemMax);
		txtLitrMin = (TextView) view.findViewById(R.id.editTextLitragemMin);
		spinnerPlantas = (Spinner) view.findViewById(R.id.spinnerIluminacaoPlantas);
		layoutIluminacaoPlantas = (LinearLayout) view.findViewById(R.id.layoutIluminacaoPlantas);
		myContext = context;
		
		List<String> listaIluminacaoPlantas = new ArrayList<String>();
		// The first entry is a placeholder title; getFiltros treats it as no lighting filter
		// selected.
		listaIluminacaoPlantas.add(context.getString(R.string.iluminacao)); 
		listaIluminacaoPlantas.add(context.getString(R.string.baixa));
		listaIluminacaoPlantas.add(context.getString(R.string.media));
		listaIluminacaoPlantas.add(context.getString(R.string.alta));
		
		ArrayAdapter<String> dataAdapterPlantas = new ArrayAdapter<String>
		(context, android.R.layout.simple_spinner_item, listaIluminacaoPlantas);
        dataAdapterPlantas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPlantas.setAdapter(dataAdapterPlantas);
        
		return layoutMaisFiltros;
	}
	
	/**
	 * Removes one row from the container by key; a key other than the four literals leaves the
	 * container unchanged.
	 */
	static void hideFiltro(String Fitro){
		if(Fitro == "temperatura") 				layoutContainer.removeView(temperatura);
		else if(Fitro == "ph") 					layoutContainer.removeView(ph);
		else if(Fitro == "litragem") 			layoutContainer.removeView(litragem);
		else if(Fitro == "iluminacaoPlantas") 	layoutContainer.removeView(layoutIluminacaoPlantas);
	}
	
	static void updateFiltro(){
		// Clearing first detaches any rows still present, so each row can be added again without
		// already having a parent. The rows come back in a fixed order whatever was hidden before.
		layoutContainer.removeAllViews();
		layoutContainer.addView(temperatura);
		layoutContainer.addView(ph);
		layoutContainer.addView(litragem);
		layoutContainer.addView(layoutIluminacaoPlantas);
	}
	
	static boolean temFiltro(){
		return temFiltros;
	}
	
	/**
	 * Returns seven strings in this order: max and min temperature, max and min pH, max and min
	 * volume, then lighting.
	 */
	static String[] getFiltros(){
		// An empty or non-numeric field keeps its wide default, 1000000 or -1000000, so it doesn't
		// narrow the range.
		double tempMax = 1000000, tempMin = -1000000, phMax = 1000000, phMin = -1000000, litrMax = 1000000, litrMin = -1000000;
		String iluminacaoPlantas = "";
		// Reset on every call so the flag reflects only the current inputs.
		temFiltros = false;
		
		try {
			// A parse failure is swallowed and keeps the default; an input such as "28" ends up as
			// "28.0" after the string concatenation below.
			tempMax = Double.parseDouble(txtTempMax.getText().toString());
			temFiltros = true;
		}catch (Exception e){}
		
		try {
			tempMin = Double.parseDouble(txtTempMin.getText().toString());
			temFiltros = true;
		}catch (Exception e){}
		
		try {
			phMax = Double.parseDouble(txtPhMax.getText().toString());
			temFiltros = true;
		}catch (Exception e){}
		
		try {
			phMin = Double.parseDouble(txtPhMin.getText().toString());
			temFiltros = true;
		}catch (Exception e){}
		
		try {
			litrMax = Double.parseDouble(txtLitrMax.getText().toString());
			temFiltros = true;
		}catch (Exception e){}
			
		try {
			litrMin = Double.parseDouble(txtLitrMin.getText().toString());
			temFiltros = true;
		}catch (Exception e){}
		
		// A lighting value is reported only when the selection differs from the placeholder text;
		// otherwise it stays empty.
		if(!spinnerPlantas.getSelectedItem().toString().equals(myContext.getString(R.string.iluminacao))){
			iluminacaoPlantas = spinnerPlantas.getSelectedItem().toString();
			temFiltros = true;
		}
		
		String[] filtros = {""+tempMax,""+tempMin,""+phMax,""+phMin,""+litrMax,""+litrMin,iluminacaoPlantas};
		return filtros;
	}
	
}
