/*
 * Saves the vibration settings from the DefinicoesVibracao fragment's checkbox and seek bar
 * through BaseDados and returns the effective strength as text.
 */
package com.VelriBex;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.SeekBar;

public class saveDadosVibracao {

	/**
	 * The fragment's view must already exist, since both controls are looked up in it.
	 */
	public String[] saveVibracao(Context context, DefinicoesVibracao DefinicoesVibracao){
		BaseDados db = new BaseDados(context);
		String[] dadosArray = new String[2];
			CheckBox checkBoxDefinicoesVibracao = (CheckBox) DefinicoesVibracao.getView().findViewById(R.id.checkBoxDefinicoesVibracao);
			SeekBar seekBarVibracao = (SeekBar) DefinicoesVibracao.getView().findViewById(R.id.seekBarVibracao);
			
			int vibracao = 0;
			if (checkBoxDefinicoesVibracao.isChecked()){
				vibracao = 1;
			}
			// The seek bar position is stored even when vibration is off.
			db.UpdateDefinicoesVibracao(vibracao,seekBarVibracao.getProgress());
			
			// Slot 0 is "0" when vibration is off, otherwise the progress as text, such as "60";
			// slot 1 is not set here.
			if (vibracao == 0) dadosArray[0] = "0";
			else dadosArray[0] = ""+seekBarVibracao.getProgress();
			
		return dadosArray;
	}
}
