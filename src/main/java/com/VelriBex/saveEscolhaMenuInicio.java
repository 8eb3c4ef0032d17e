/*
 * Saves the start menu chosen on EscolherMenuInicial, reading imageView in pairs: the odd entry's
 * visibility marks the selected option, and the even entry's id is what gets stored.
 */
package com.VelriBex;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class saveEscolhaMenuInicio {

	public boolean saveMenuInicial(EscolherMenuInicial EscolherMenuInicial, Context context){
		BaseDados baseDados = new BaseDados(context);
		String[] menuEscolhido = baseDados.getMenuInicialEscolhido();
		
		for (int i = 0; i < EscolherMenuInicial.imageView.length ; i = i+2) {
			int e = i+1;
			try {
				// Saves only when the marked option differs from the stored id in
				// menuEscolhido[1]; otherwise the loop moves on.
				if (EscolherMenuInicial.imageView[e].getVisibility() == View.VISIBLE 
						&& Integer.parseInt(menuEscolhido[1]) != EscolherMenuInicial.imageView[i].getId())
				{
					baseDados.SaveMenuInicial(EscolherMenuInicial.imageView[i].getId());
					Toast.makeText(context, context.getString(R.string.Guardado), Toast.LENGTH_LONG).show();	
					return true;
				}
			} catch (Exception e2) {
				// If the stored id can't be parsed, the current pair's id is saved whatever its
				// marker state, and no toast is shown.
				baseDados.SaveMenuInicial(EscolherMenuInicial.imageView[i].getId());
				return true;
			}
		}
		return false;
	}
}
