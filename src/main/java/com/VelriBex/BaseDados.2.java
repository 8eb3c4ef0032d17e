package com.VelriBex;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

@SuppressLint("Instantiatable")
public class BaseDados	{

	SQLiteDatabase db;


	//****************** BUSCA OS DADOS DE CADA criatura SELECIONADO **************   
	public String[] DadosIndividuaisInverts(String id, String Idioma){
        try{
        String ORIG = "";
        String[] args = null;
        // Every query method calls fechar() and then abrir() before using db, and calls fechar()
        // again once the rows are copied.
        fechar();
        abrir();
       

        String[] lista = null;
        int j = 0;

        if (Idioma.equals("en")) {
            ORIG = "Select InvertsDoce.NomeComum, InvertsDoce.TaxaReproducao_EN, InvertsDoce.NomeCientifico," +
            		"InvertsDoce.Dificuldade_EN, InvertsDoce.Origem_EN, InvertsDoce.pH, InvertsDoce.Temperatura, " +
            		"InvertsDoce.Tamanho, InvertsDoce.Descricao_EN, InvertsDoce.Comportamento_EN, InvertsDoce.Favoritos " +
            		"from InvertsDoce where InvertsDoce.Id == ?";
            args = new String[] { id };
        }
        else if (Idioma.equals("pt")) {
            ORIG = "Select InvertsDoce.NomeComum, InvertsDoce.TaxaReproducao, InvertsDoce.NomeCientifico," +
			"InvertsDoce.Dificuldade, InvertsDoce.Origem, InvertsDoce.pH, InvertsDoce.Temperatura, " +
			"InvertsDoce.Tamanho, InvertsDoce.Descricao, InvertsDoce.Comportamento, InvertsDoce.Favoritos " +
			"from InvertsDoce where InvertsDoce.Id == ?";
            args = new String[] { id };
        }
     

        Cursor mCursorCOMP = db.rawQuery(ORIG, args);
        // An Id that matches one row gives 11 slots. No match gives a zero-length array rather
        // than null. If several rows match, row k starts at index 11k, e.g. the second row fills
        // 11 to 21.
        lista = new String[mCursorCOMP.getCount()*11];
        mCursorCOMP.moveToFirst();
        
        if (Idioma.equals("en"))
	        while (mCursorCOMP.isAfterLast() == false) {
	        	// Columns are read by name, so the slot order here can differ from the column
	        	// order in the select.
	        	lista[j] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeCientifico"));
            	lista[j+1] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeCientifico"));
            	lista[j+2] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("TaxaReproducao_EN"));
            	lista[j+3] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Ph"));
            	lista[j+4] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Temperatura"));
            	lista[j+5] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Tamanho"));
            	lista[j+6] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Comportamento_EN"));
            	lista[j+7] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Dificuldade_EN"));
            	lista[j+8] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Origem_EN"));
            	lista[j+9] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Descricao_EN"));
            	lista[j+10] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Favoritos"));
	            mCursorCOMP.moveToNext();
	            j = j + 11;
	        }
        else if (Idioma.equals("pt"))
        	 while (mCursorCOMP.isAfterLast() == false) {
	            lista[j] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeComum"));
	            lista[j+1] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeCientifico"));
	            lista[j+2] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("TaxaReproducao"));
	            lista[j+3] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Ph"));
	            lista[j+4] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Temperatura"));
	            lista[j+5] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Tamanho"));
	            lista[j+6] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Comportamento"));
	            lista[j+7] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Dificuldade"));
	            lista[j+8] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Origem"));
	            lista[j+9] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Descricao"));
	            lista[j+10] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Favoritos"));
	            mCursorCOMP.moveToNext();
	            j = j + 11;
	     }


        fechar();
		return lista;
        }
        catch(Exception e){
        	return null;}
	}

	/**
	 * Returns a plant's record as 10 slots per row, in this order: name, NomeCientifico, Familia,
	 * Ph, Temperatura, reproduction, size, lighting, growth and Favoritos. For "en", slot 0
	 * repeats NomeCientifico.
	 */
	public String[] DadosIndividuaisPlantas(String id, String Idioma){
        try{
        String r1 = "";
        String[] args = null;
        fechar();
        abrir();
       

        String[] lista = null;
        int j = 0;

        if (Idioma.equals("en")) {
            r1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Ph, Plantas.Temperatura, Plantas.Reproducao_EN, Plantas.Iluminacao_EN, Plantas.Crescimento_EN, Plantas.Familia, Plantas.Porte_EN, Plantas.Favoritos from Plantas where Plantas.Id == ?";
            args = new String[] { id };
        }
        else if (Idioma.equals("pt")) {
            r1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Ph, Plantas.Temperatura, Plantas.Reproducao, Plantas.Iluminacao, Plantas.Crescimento, Plantas.Familia, Plantas.Porte, Plantas.Favoritos from Plantas where Plantas.Id == ?";
            args = new String[] { id };
        }


        Cursor c = db.rawQuery(r1, args);
        // One matching row gives 10 slots and no match gives an empty array. Row k occupies
        // indices 10k to 10k+9.
        lista = new String[c.getCount()*10];
        c.moveToFirst();
               
        if (Idioma.equals("en"))
	        while (c.isAfterLast() == false) {
	        	lista[j] = c.getString(c.getColumnIndex("NomeCientifico"));
            	lista[j+1] = c.getString(c.getColumnIndex("NomeCientifico"));
            	lista[j+2] = c.getString(c.getColumnIndex("Familia"));
            	lista[j+3] = c.getString(c.getColumnIndex("Ph"));
            	lista[j+4] = c.getString(c.getColumnIndex("Temperatura"));
            	lista[j+5] = c.getString(c.getColumnIndex("Reproducao_EN"));
            	lista[j+6] = c.getString(c.getColumnIndex("Porte_EN"));
            	lista[j+7] = c.getString(c.getColumnIndex("Iluminacao_EN"));
            	lista[j+8] = c.getString(c.getColumnIndex("Crescimento_EN"));
            	lista[j+9] = c.getString(c.getColumnIndex("Favoritos"));
	            c.moveToNext();
	            j = j + 10;
	     }
        else if (Idioma.equals("pt"))
        	 while (c.isAfterLast() == false) {
	            lista[j] = c.getString(c.getColumnIndex("NomeComum"));
	            lista[j+1] = c.getString(c.getColumnIndex("NomeCientifico"));
	            lista[j+2] = c.getString(c.getColumnIndex("Familia"));
	            lista[j+3] = c.getString(c.getColumnIndex("Ph"));
	            lista[j+4] = c.getString(c.getColumnIndex("Temperatura"));
	            lista[j+5] = c.getString(c.getColumnIndex("Reproducao"));
	            lista[j+6] = c.getString(c.getColumnIndex("Porte"));
	            lista[j+7] = c.getString(c.getColumnIndex("Iluminacao"));
	            lista[j+8] = c.getString(c.getColumnIndex("Crescimento"));
	            lista[j+9] = c.getString(c.getColumnIndex("Favoritos"));
	            c.moveToNext();
	            j = j + 10;
	     
        }

        fechar();
		return lista;
        }
        catch(Exception e){
        	return null;}
	}


	//************** Faz a busca do texto inserido na SearchView ******** 
	public String[] SearchView(String chars, String Tipo, String Grupo, String Salgada, String Idioma){
        try{
        String r1= null; int i=0;
        String[] args = null;
        String[] lista;

        fechar();
        abrir();

        
        // Planta and Coral ignore Salgada. Only "en" and "pt" build a query. A Grupo/Salgada pair
        // not listed here leaves r1 null.
        if (Grupo.equals("Peixe") && Salgada.equals("Doce")){
        	if (Idioma.equals("en")) {
        		// Wrapping the bound text in '%' || ? || '%' makes LIKE match it anywhere in the
        		// column. Because it is bound, quotes in the text stay literal, but % and _ still
        		// act as wildcards. An empty chars matches every row of that Tipo whose compared
        		// column is not NULL.
        		r1 = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Tipo == ? and (PeixesDoce.NomeComum like '%' || ? || '%' or PeixesDoce.NomeCientifico like '%' || ? || '%' or PeixesDoce.NomeComumIng like '%' || ? || '%' )order by PeixesDoce.NomeComumIng COLLATE UNICODE";
        		// The three chars bindings cover the NomeComum, NomeCientifico and NomeComumIng
        		// tests in that order.
        		args = new String[] { Tipo, chars, chars, chars };
        	}
        	else if (Idioma.equals("pt")) {
        		r1 = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Tipo == ? and (PeixesDoce.NomeComum like '%' || ? || '%' or PeixesDoce.NomeCientifico like '%' || ? || '%' or PeixesDoce.NomeComumIng like '%' || ? || '%' )order by PeixesDoce.NomeComum COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars, chars };
        	}
        }
        else if (Grupo.equals("Invert") && Salgada.equals("Doce")){
        	if (Idioma.equals("en")) {
        		r1 = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == ? and (InvertsDoce.NomeComum like '%' || ? || '%' or InvertsDoce.NomeCientifico like '%' || ? || '%') order by InvertsDoce.NomeCientifico COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        	else if (Idioma.equals("pt")) {
        		r1 = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == ? and (InvertsDoce.NomeComum like '%' || ? || '%' or InvertsDoce.NomeCientifico like '%' || ? || '%') order by InvertsDoce.NomeComum COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        }
        else if (Grupo.equals("Planta")){
        	if (Idioma.equals("en")) {
        		r1 = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos from Plantas where Plantas.Tipo == ? and (Plantas.NomeComum like '%' || ? || '%' or Plantas.NomeCientifico like '%' || ? || '%') order by Plantas.NomeCientifico COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        	else if (Idioma.equals("pt")) {
        		r1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos from Plantas where Plantas.Tipo == ? and (Plantas.NomeComum like '%' || ? || '%' or Plantas.NomeCientifico like '%' || ? || '%') order by Plantas.NomeComum COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        }
        else if (Grupo.equals("Coral")){
        	if (Idioma.equals("en")) {
        		// Here Tipo is tested after the name filters. The bound values are therefore
        		// ordered chars, chars, Tipo to follow the placeholders from left to right.
        		r1 = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Id, Corais.Favoritos from Corais where (Corais.NomeComum like '%' || ? || '%' or Corais.NomeCientifico like '%' || ? || '%') and Corais.Tipo == ? order by Corais.NomeCientifico COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        	else if (Idioma.equals("pt")) {
        		r1 = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Id, Corais.Favoritos from Corais where (Corais.NomeComum like '%' || ? || '%' or Corais.NomeCientifico like '%' || ? || '%') and Corais.Tipo == ? order by Corais.NomeComum COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        }
        else if (Grupo.equals("Invert") && Salgada.equals("Salgada")){
        	if (Idioma.equals("en")) {
        		r1 = "Select InvertsSalgada.NomeCientifico, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos from InvertsSalgada where (InvertsSalgada.NomeComum like '%' || ? || '%' or InvertsSalgada.NomeCientifico like '%' || ? || '%') and InvertsSalgada.Tipo == ? order by InvertsSalgada.NomeCientifico COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        	else if (Idioma.equals("pt")) {
        		r1 = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos from InvertsSalgada where (InvertsSalgada.NomeComum like '%' || ? || '%' or InvertsSalgada.NomeCientifico like '%' || ? || '%') and InvertsSalgada.Tipo == ? order by InvertsSalgada.NomeComum COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        }
        else if (Grupo.equals("Peixe") && Salgada.equals("Salgada")){
        	if (Idioma.equals("en")){
        		if (Tipo.equals("Outros")) {
        			// "Outros" selects every family not in this list. A row with a NULL Familia is
        			// also left out, because != against NULL yields NULL rather than true.
        			r1 = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia != 'Acanthuridae' and PeixesSalgada.Familia != 'Balistidae' and PeixesSalgada.Familia != 'Chaetodontidae' and PeixesSalgada.Familia != 'Gobiidae' and PeixesSalgada.Familia != 'Holocentridae' and PeixesSalgada.Familia != 'Labridae' and PeixesSalgada.Familia != 'Pomacanthidae' and PeixesSalgada.Familia != 'Pomacentridae' and PeixesSalgada.Familia != 'Pomacentridae-Amphiprion' and PeixesSalgada.Familia != 'Serranidae' and (PeixesSalgada.NomeComum  like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeCientifico COLLATE UNICODE";
        			// Only the two name placeholders exist in this query, so Tipo is not bound.
        			args = new String[] { chars, chars };
        		}
            		else {
            			// For any other Tipo, the value is compared with Familia, not with a Tipo
            			// column.
            			r1 = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia == ? and (PeixesSalgada.NomeComum like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeCientifico COLLATE UNICODE";
            			args = new String[] { Tipo, chars, chars };
            		}
        	}
        	else if (Idioma.equals("pt")){
        		if (Tipo.equals("Outros")) {
        			r1 = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia != 'Acanthuridae' and PeixesSalgada.Familia != 'Balistidae' and PeixesSalgada.Familia != 'Chaetodontidae' and PeixesSalgada.Familia != 'Gobiidae' and PeixesSalgada.Familia != 'Holocentridae' and PeixesSalgada.Familia != 'Labridae' and PeixesSalgada.Familia != 'Pomacanthidae' and PeixesSalgada.Familia != 'Pomacentridae' and PeixesSalgada.Familia != 'Pomacentridae-Amphiprion' and PeixesSalgada.Familia != 'Serranidae' and (PeixesSalgada.NomeComum  like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeComum COLLATE UNICODE";
        			args = new String[] { chars, chars };
        		}
        		else {
        			r1 = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia == ? and (PeixesSalgada.NomeComum like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeComum COLLATE UNICODE";
        			args = new String[] { Tipo, chars, chars };
        		}
        	}
        }
        



        Cursor c = db.rawQuery(r1, args);

        // Results are flattened at four slots per row, so row k sits at indices 4k to 4k+3. For 3
        // matches the array has 12 slots, and the third row's Id is at index 10. An empty result
        // gives a zero-length array.
        lista = new String[c.getCount()*4];
        c.moveToFirst();

        
        // Columns are fetched by name, so the PeixesSalgada queries selecting Favoritos before Id
        // do not change this layout.
        if (Idioma.equals("en")){
        	if (Grupo.equals("Peixe") && Salgada.equals("Doce")){
                while (c.isAfterLast() == false) {
                	// Only the Peixe/Doce English query selects NomeComumIng. The other English
                	// queries select NomeCientifico twice, so slots 0 and 1 both carry the
                	// scientific name.
                	lista[i] = c.getString(c.getColumnIndex("NomeComumIng"));
                	lista[i+1] = c.getString(c.getColumnIndex("NomeCientifico"));
                	lista[i+2] = c.getString(c.getColumnIndex("Id"));
                	lista[i+3] = c.getString(c.getColumnIndex("Favoritos"));
                    c.moveToNext();
                    i = i + 4;
                }
        	}
        	else{
	        	while (c.isAfterLast() == false) {
	            	lista[i] = c.getString(c.getColumnIndex("NomeCientifico"));
	            	lista[i+1] = c.getString(c.getColumnIndex("NomeCientifico"));
	            	lista[i+2] = c.getString(c.getColumnIndex("Id"));
	            	lista[i+3] = c.getString(c.getColumnIndex("Favoritos"));
                    c.moveToNext();
                    i = i + 4;
	    }
                }
        }
        else if (Idioma.equals("pt")) {
            while (c.isAfterLast() == false) {
            	lista[i] = c.getString(c.getColumnIndex("NomeComum"));
            	lista[i+1] = c.getString(c.getColumnIndex("NomeCientifico"));
            	lista[i+2] = c.getString(c.getColumnIndex("Id"));
            	lista[i+3] = c.getString(c.getColumnIndex("Favoritos"));
                c.moveToNext();
                i = i + 4;
            }


        }

        fechar();
        return lista;
        }
        catch(Exception e){
        	return null;}
    }

	/**
	 * Lists the plants of one Tipo, four slots per row: name, NomeCientifico, Id and Favoritos.
	 * Both languages sort by NomeComum, even though "en" puts NomeCientifico in slot 0.
	 */
	public String[] Plantas(String Tipo, String Idioma){
        try{
        
        String r1= ""; int i=0;
        String[] args = null;
        String[] lista;

        fechar();
        abrir();

        if (Idioma.equals("en")) {
        	r1 = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Favoritos, Plantas.Id from Plantas where Plantas.Tipo == ? order by Plantas.NomeComum COLLATE UNICODE";
        	args = new String[] { Tipo };
        }
        else if (Idioma.equals("pt")) {
        	r1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Favoritos, Plantas.Id from Plantas where Plantas.Tipo == ? order by Plantas.NomeComum COLLATE UNICODE";
        	args = new String[] { Tipo };
        }
        

        Cursor c = db.rawQuery(r1, args);

        // For example, 5 plants give 20 slots, with the last Id at index 18.
        lista = new String[c.getCount()*4];
        c.moveToFirst();

        if (Idioma.equals("en")){
            while (c.isAfterLast() == false) {
            	lista[i] = c.getString(c.getColumnIndex("NomeCientifico"));
            	lista[i+1] = c.getString(c.getColumnIndex("NomeCientifico"));
            	lista[i+2] = c.getString(c.getColumnIndex("Id"));
            	lista[i+3] = c.getString(c.getColumnIndex("Favoritos"));
                c.moveToNext();
                i = i + 4;
        }
        }
        else if (Idioma.equals("pt")){
            while (c.isAfterLast() == false) {
            	lista[i] = c.getString(c.getColumnIndex("NomeComum"));
            	lista[i+1] = c.getString(c.getColumnIndex("NomeCientifico"));
            	lista[i+2] = c.getString(c.getColumnIndex("Id"));
            	lista[i+3] = c.getString(c.getColumnIndex("Favoritos"));
                c.moveToNext();
                i = i + 4;
        }
        }
        
        fechar();
        return lista;
        }
        catch(Exception e){
        	return null;}
}

	
	/**
	 * Returns a coral's record as 9 slots per row, in this order: name, NomeCientifico, Ph,
	 * Temperatura, lighting, current, difficulty, origin and Favoritos. For "en", slot 0 repeats
	 * NomeCientifico.
	 */
	public String[] DadosIndividuaisCorais(String id, String Idioma){
        try{
        String ORIG = "";
        String[] args = null;
        fechar();
        abrir();
       

        String[] lista = null;
        int j = 0;

        if (Idioma.equals("en")) {
            ORIG = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Ph, Corais.Temperatura, Corais.Iluminacao_EN, Corais.Origem_EN, Corais.Corrente_EN, Corais.Dificuldade_EN, Corais.Favoritos from Corais where Corais.Id == ?";
            args = new String[] { id };
        }
        else if (Idioma.equals("pt")) {
            ORIG = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Ph, Corais.Temperatura, Corais.Iluminacao, Corais.Origem, Corais.Corrente, Corais.Dificuldade, Corais.Favoritos from Corais where Corais.Id == ?";
            args = new String[] { id };
        }

        Cursor mCursorCOMP = db.rawQuery(ORIG, args);
        // One matching row gives 9 slots and no match gives an empty array. Row k starts at index
        // 9k.
        lista = new String[mCursorCOMP.getCount()*9];
        mCursorCOMP.moveToFirst();
             
        if (Idioma.equals("en"))
	        while (mCursorCOMP.isAfterLast() == false) {
	        	lista[j] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeCientifico"));
            	lista[j+1] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeCientifico"));
            	lista[j+2] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Ph"));
            	lista[j+3] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Temperatura"));
            	lista[j+4] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Iluminacao_EN"));
            	lista[j+5] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Corrente_EN"));
            	lista[j+6] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Dificuldade_EN"));
            	lista[j+7] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Origem_EN"));
            	lista[j+8] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Favoritos"));
	            mCursorCOMP.moveToNext();
	            j = j + 9;
	        }
        else if (Idioma.equals("pt"))
        	 while (mCursorCOMP.isAfterLast() == false) {
	            lista[j] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeComum"));
	            lista[j+1] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("NomeCientifico"));
	            lista[j+2] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Ph"));
	            lista[j+3] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Temperatura"));
	            lista[j+4] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Iluminacao"));
	            lista[j+5] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Corrente"));
	            lista[j+6] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Dificuldade"));
	            lista[j+7] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Origem"));
	            lista[j+8] = mCursorCOMP.getString(mCursorCOMP.getColumnIndex("Favoritos"));
	            mCursorCOMP.moveToNext();
	            j = j + 9;
	     }


        fechar();
		return lista;
        }
        catch(Exception e){
        	return null;}
	}
}
