/*
 * Saves the currency chosen on EscolherMoeda. It reads imageView as pairs of an option, whose id
 * is stored, and a marker that is visible when that option is selected, and compares the choice
 * with the id BaseDados already holds.
 */
package com.VelriBex;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class saveEscolhaMoeda {
	
	public boolean saveEscolhaMoeda(EscolherMoeda EscolherMoeda, Context context){
		BaseDados baseDados = new BaseDados(context);
		String[] moedaEscolhida = baseDados.getMoeda();
		
		for (int i = 0; i < EscolherMoeda.imageView.length ; i = i+2) {
			int e = i+1;
			try {
				// A visible marker whose option already matches moedaEscolhida[1] is skipped, so a
				// false result means no change was written.
				if (EscolherMoeda.imageView[e].getVisibility() == View.VISIBLE
						&& Integer.parseInt(moedaEscolhida[1]) != EscolherMoeda.imageView[i].getId())
				{
					baseDados.SaveMoeda(EscolherMoeda.imageView[i].getId());
					Toast.makeText(context, context.getString(R.string.Guardado), Toast.LENGTH_LONG).show();	
					return true;
				}
			} catch (Exception e2) {
				// Fall back to the first visible choice
				try {
					// This scan ignores the stored value and saves with a toast. If no marker is
					// visible or the scan throws, the method returns false.
					for (int u = 0; u < EscolherMoeda.imageView.length ; u = u+2) {
						int f = u+1;
						if (EscolherMoeda.imageView[f].getVisibility() == View.VISIBLE)
						{
							baseDados.SaveMoeda(EscolherMoeda.imageView[u].getId());
							Toast.makeText(context, context.getString(R.string.Guardado), Toast.LENGTH_LONG).show();	
							return true;
						}
					}
				} catch (Exception e3) {}
				return false;
			}
		}
		return false;
	}
}
