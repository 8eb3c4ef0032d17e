/*
 * Saves the language picked on an EscolherIdioma screen. Its imageView array is read in pairs: the
 * even entry's id identifies a language, and the odd entry is visible when that language is
 * selected.
 */
package com.VelriBex;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class saveEscolhaIdioma {

	public boolean saveIdioma(EscolherIdioma EscolherIdioma, Context context){
		BaseDados baseDados = new BaseDados(context);
		String idiomaGuardado = baseDados.SaberIdiomaEscolhido();
		
		// Stops at the first pair whose marker is visible and whose id differs from the stored
		// choice, or when nothing is stored, and saves it with a toast. A false result means
		// nothing was written.
		for (int i = 0; i < EscolherIdioma.imageView.length ; i = i+2) {
			int e = i+1;
			try {
				if (EscolherIdioma.imageView[e].getVisibility() == View.VISIBLE && idiomaGuardado == null
						|| EscolherIdioma.imageView[e].getVisibility() == View.VISIBLE 
						&& Integer.parseInt(idiomaGuardado) != EscolherIdioma.imageView[i].getId())
				{
					baseDados.SaveIdioma(EscolherIdioma.imageView[i].getId());
					Toast.makeText(context, context.getString(R.string.Guardado), Toast.LENGTH_LONG).show();	
					return true;
				}
			} catch (Exception e2) {
				// A stored value that isn't a number, or a missing odd entry, lands here and saves
				// the current pair's id without a toast.
				baseDados.SaveIdioma(EscolherIdioma.imageView[i].getId());
				return true;
			}
		}
		return false;
	}
}
