package com.VelriBex;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

@SuppressLint("Instantiatable")
public class BaseDados {

	SQLiteDatabase db;

	/**
	 * Returns Diversos rows of the given Tipo as name/Id pairs, sorted by name with Android's
	 * UNICODE collation. Tipo selects the name column, "en" or "pt". A null Tipo throws inside the
	 * try and yields null.
	 */
	public String[] Diversos(String PT, String Tipo){
		try {
			String query = "";

			// fechar() then abrir() run before every query here, so each call starts from a fresh
			// abrir().
			fechar();
			abrir();

			// escape quotes so the value stays inside the SQL string literal
			if (PT != null)
				PT = PT.replace("'", "''");

			if (Tipo.equals("en")){
				query = "Select Diversos.Nome_EN, Diversos.Id from Diversos where" + " Diversos.Tipo" + " == '" + PT + "'"
						+" order by Diversos.Nome_EN COLLATE UNICODE";
			}
			else if (Tipo.equals("pt")){
				query = "Select Diversos.Nome, Diversos.Id from Diversos where" + " Diversos.Tipo" + " == '" + PT + "'"
						+" order by Diversos.Nome COLLATE UNICODE";
			}

			Cursor c = db.rawQuery(query, null);
			// Two slots per row, name then Id, so row k is at index 2k. For example, 5 rows give a
			// 10-entry array.
			String[] result = new String[c.getCount() * 2];
			int i = 0;

			c.moveToFirst();

			if (Tipo.equals("en")){
				while (!c.isAfterLast()){
					// Result columns are looked up by their unqualified names, because the query
					// selects table-qualified columns without aliases.
					result[i++] = c.getString(c.getColumnIndex("Nome_EN"));
					result[i++]= c.getString(c.getColumnIndex("Id"));
					c.moveToNext();
				}
			}
			else if (Tipo.equals("pt")){
				while (!c.isAfterLast()){
					result[i++] = c.getString(c.getColumnIndex("Nome"));
					result[i++]= c.getString(c.getColumnIndex("Id"));
					c.moveToNext();
				}
			}

			fechar();
			return result;
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Looks up one Diversos entry by Id and returns name/text pairs in the language chosen by
	 * Tipo. An unmatched Id gives a zero-length array.
	 */
	public String[] DadosDiversos(String PT, String Tipo) {
		try {
			String query = "";

			fechar();
			abrir();

			// escape quotes so the value stays inside the SQL string literal
			if (PT != null)
				PT = PT.replace("'", "''");

			if (Tipo.equals("en")){
				query = "Select Diversos.Nome_EN, Diversos.Texto_EN from Diversos where Diversos.Id == '" + PT + "'";
			}
			else if (Tipo.equals("pt")){
				query = "Select Diversos.Nome, Diversos.Texto from Diversos where Diversos.Id == '" + PT + "'";
			}
			Cursor c = db.rawQuery(query, null);
			// Two slots per row, name then text. A unique Id gives at most a 2-entry array.
			String[] result = new String[c.getCount() * 2];
			int i = 0;

			c.moveToFirst();
			if (Tipo.equals("en")){
				while (!c.isAfterLast()){
					result[i++] = c.getString(c.getColumnIndex("Nome_EN"));
					result[i++] = c.getString(c.getColumnIndex("Texto_EN"));
					c.moveToNext();
				}
			}
			else if (Tipo.equals("pt")){
				while (!c.isAfterLast()){
					result[i++] = c.getString(c.getColumnIndex("Nome"));
					result[i++] = c.getString(c.getColumnIndex("Texto"));
					c.moveToNext();
				}
			}
			fechar();
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * local: 0 freshwater fish, 1 freshwater invertebrates, 2 plants,
	 * 3 saltwater fish, 4 saltwater invertebrates, 5 corals.
	 * params: [0] max temp, [1] min temp, [2] max pH, [3] min pH,
	 * [4] max litres, [5] min litres, [6] lighting.
	 */
	public String[] SearchViewPesquisaRapida(int local, String PT, String[] params, String type) {
		// Each row fills four slots: display name, scientific name, Id, Favoritos. Three matching
		// rows give a 12-entry array with row k at index 4k. Any exception, including a
		// NumberFormatException from an empty or non-numeric params entry, returns null.
		String query1;
		try {
			fechar();
			abrir();

			// escape quotes so the search text stays inside the SQL string literal
			if (PT != null)
				PT = PT.replace("'", "''");

			// AND binds tighter than OR, so inside the second parentheses a row passes either all
			// its range bounds or has PhMin, PhMax, TempMin and TempMax all null. In both cases it
			// must still match the name filter before it.
			if (local == 0){
				if (type.equals("en"))
					query1 = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos"
					+" from PeixesDoce where" +" (PeixesDoce.NomeCientifico like '%" + PT + "%' or PeixesDoce.NomeComumIng like '%" + PT +
					"%') and (CAST(PeixesDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(PeixesDoce.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(PeixesDoce.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(PeixesDoce.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"'and CAST(PeixesDoce.LitragemMinima AS FLOAT) >= '" + Float.parseFloat(params[5]) +
					"' and CAST(PeixesDoce.LitragemMinima AS FLOAT) <= '" + Float.parseFloat(params[4]) +
					"' or CAST(PeixesDoce.PhMin AS FLOAT) is null and CAST(PeixesDoce.PhMax AS FLOAT) is null and CAST(PeixesDoce." +
					"TempMin AS FLOAT) is null and CAST(PeixesDoce.TempMax AS FLOAT) is null) order by PeixesDoce.NomeComumIng COLLATE UNICODE";
				else if (type.equals("pt"))
					query1 = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos"
					+" from PeixesDoce where" +" (PeixesDoce.NomeComum like '%" + PT + "%' or PeixesDoce.NomeCientifico like '%" + PT +
					"%' or PeixesDoce.NomeComumIng like '%" + PT + "%') and (CAST(PeixesDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(PeixesDoce.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(PeixesDoce.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(PeixesDoce.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"'and CAST(PeixesDoce.LitragemMinima AS FLOAT) >= '" + Float.parseFloat(params[5]) +
					"' and CAST(PeixesDoce.LitragemMinima AS FLOAT) <= '" + Float.parseFloat(params[4]) +
					"' or CAST(PeixesDoce.PhMin AS FLOAT) is null and CAST(PeixesDoce.PhMax AS FLOAT) is null and CAST(PeixesDoce." +
					"TempMin AS FLOAT) is null and CAST(PeixesDoce.TempMax AS FLOAT) is null) order by PeixesDoce.NomeComum COLLATE UNICODE";
				else
					query1 = null;
			}
			else if (local == 1){
				// In English only the scientific name is searched, and it is selected twice so the
				// result keeps the same four-slot layout as the pt branch.
				if (type.equals("en"))
					query1 = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos"
					+" from InvertsDoce where" +" (InvertsDoce.NomeCientifico like '%" + PT + "%') and " +
					"(CAST(InvertsDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(InvertsDoce.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(InvertsDoce.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(InvertsDoce.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(InvertsDoce.PhMin AS FLOAT) is null and CAST(InvertsDoce.PhMax AS FLOAT) is null" +
					" and CAST(InvertsDoce.TempMin AS FLOAT) is null and CAST(InvertsDoce.TempMax AS FLOAT) is null) order by InvertsDoce.NomeCientifico COLLATE UNICODE";
				else if (type.equals("pt"))
					query1 = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos"
					+" from InvertsDoce where" + " (InvertsDoce.NomeComum like '%" + PT + "%' or InvertsDoce.NomeCientifico like '%" + PT +
					"%') and (CAST(InvertsDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(InvertsDoce.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(InvertsDoce.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(InvertsDoce.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(InvertsDoce.PhMin AS FLOAT) is null and CAST(InvertsDoce.PhMax AS FLOAT) is null" +
					" and CAST(InvertsDoce.TempMin AS FLOAT) is null and CAST(InvertsDoce.TempMax AS FLOAT) is null) order by InvertsDoce.NomeComum COLLATE UNICODE";
				else
					query1 = null;
			}
			else if (local == 2){
				if (type.equals("en"))
					if (!params[6].equals(""))
						query1 = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" +" (Plantas.NomeCientifico like '%" + PT + "%') and " +
							"(CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"'and Plantas.Iluminacao like '%"+params[6].replace("'", "''")+"%' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeCientifico COLLATE UNICODE";
					else
						query1 = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" +" (Plantas.NomeCientifico like '%" + PT + "%') and " +
							"(CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeCientifico COLLATE UNICODE";
				else if (type.equals("pt"))
					if (!params[6].equals(""))
						query1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" + " (Plantas.NomeComum like '%" + PT + "%' or Plantas.NomeCientifico like '%" + PT +
							"%') and (CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"'and Plantas.Iluminacao like '%"+params[6].replace("'", "''")+"%' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeComum COLLATE UNICODE";
					else
						query1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" + " (Plantas.NomeComum like '%" + PT + "%' or Plantas.NomeCientifico like '%" + PT +
							"%') and (CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeComum COLLATE UNICODE";
				else
					query1 = null;
			}
			else if (local == 3) {
				if (type.equals("en"))
					query1 = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Id, PeixesSalgada.Favoritos"
					+" from PeixesSalgada where" +" (PeixesSalgada.NomeCientifico like '%" + PT + "%') and (CAST(PeixesSalgada.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(PeixesSalgada.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(PeixesSalgada.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(PeixesSalgada.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(PeixesSalgada.PhMin AS FLOAT) is null and CAST(PeixesSalgada.PhMax AS FLOAT) is null" +
					" and CAST(PeixesSalgada.TempMin AS FLOAT) is null and CAST(PeixesSalgada.TempMax AS FLOAT) is null) order by PeixesSalgada.NomeCientifico COLLATE UNICODE";
				else if (type.equals("pt"))
					query1 = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Id, PeixesSalgada.Favoritos"
					+" from PeixesSalgada where" + " (PeixesSalgada.NomeComum like '%" + PT + "%' or PeixesSalgada.NomeCientifico like '%" + PT +
					"%') and (CAST(PeixesSalgada.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(PeixesSalgada.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(PeixesSalgada.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(PeixesSalgada.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(PeixesSalgada.PhMin AS FLOAT) is null and CAST(PeixesSalgada.PhMax AS FLOAT) is null" +
					" and CAST(PeixesSalgada.TempMin AS FLOAT) is null and CAST(PeixesSalgada.TempMax AS FLOAT) is null) order by PeixesSalgada.NomeComum COLLATE UNICODE";
				else
					query1 = null;
			}
			else if (local == 4) {
				if (type.equals("en"))
					query1 = "Select InvertsSalgada.NomeCientifico, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos"
					+" from InvertsSalgada where" +" (InvertsSalgada.NomeCientifico like '%" + PT + "%') and (CAST(InvertsSalgada.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(InvertsSalgada.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(InvertsSalgada.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(InvertsSalgada.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(InvertsSalgada.PhMin AS FLOAT) is null and CAST(InvertsSalgada.PhMax AS FLOAT) is null" +
					" and CAST(InvertsSalgada.TempMin AS FLOAT) is null and CAST(InvertsSalgada.TempMax AS FLOAT) is null) order by InvertsSalgada.NomeCientifico COLLATE UNICODE";
				else if (type.equals("pt"))
					query1 = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos"
					+" from InvertsSalgada where" + " (InvertsSalgada.NomeComum like '%" + PT + "%' or InvertsSalgada.NomeCientifico like '%" + PT +
					"%') and (CAST(InvertsSalgada.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(InvertsSalgada.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(InvertsSalgada.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(InvertsSalgada.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(InvertsSalgada.PhMin AS FLOAT) is null and CAST(InvertsSalgada.PhMax AS FLOAT) is null" +
					" and CAST(InvertsSalgada.TempMin AS FLOAT) is null and CAST(InvertsSalgada.TempMax AS FLOAT) is null) order by InvertsSalgada.NomeComum COLLATE UNICODE";
				else
					query1 = null;
			}
			else if (local == 5) {
				if (type.equals("en"))
					query1 = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Id, Corais.Favoritos"
					+" from Corais where" +" (Corais.NomeCientifico like '%" + PT + "%') and (CAST(Corais.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(Corais.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(Corais.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(Corais.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(Corais.PhMin AS FLOAT) is null and CAST(Corais.PhMax AS FLOAT) is null" +
					" and CAST(Corais.TempMin AS FLOAT) is null and CAST(Corais.TempMax AS FLOAT) is null) order by Corais.NomeCientifico COLLATE UNICODE";
				else if (type.equals("pt"))
					query1 = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Id, Corais.Favoritos"
					+" from Corais where" + " (Corais.NomeComum like '%" + PT + "%' or Corais.NomeCientifico like '%" + PT +
					"%') and (CAST(Corais.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(Corais.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(Corais.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(Corais.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(Corais.PhMin AS FLOAT) is null and CAST(Corais.PhMax AS FLOAT) is null" +
					" and CAST(Corais.TempMin AS FLOAT) is null and CAST(Corais.TempMax AS FLOAT) is null) order by Corais.NomeComum COLLATE UNICODE";
				else
					query1 = null;
			}else
				query1 = null;

			Cursor c = db.rawQuery(query1, null);
			// Four slots per row matches the four selected columns. An empty cursor leaves a
			// zero-length array, not null.
			String[] result = new String[c.getCount() * 4];
			int i = 0;

			c.moveToFirst();
			if (type.equals("en")){
				// Only freshwater fish have an English common name column. The other locals read
				// NomeCientifico twice to fill the first two slots.
				if (local == 0){
					while (!c.isAfterLast()){
						result[i++] = c.getString(c.getColumnIndex("NomeComumIng"));
						result[i++] = c.getString(c.getColumnIndex("NomeCientifico"));
						result[i++] = c.getString(c.getColumnIndex("Id"));
						result[i++] = c.getString(c.getColumnIndex("Favoritos"));
						c.moveToNext();
					}
				}
				else  {
					while (!c.isAfterLast()){
						result[i++] = c.getString(c.getColumnIndex("NomeCientifico"));
						result[i++] = c.getString(c.getColumnIndex("NomeCientifico"));
						result[i++] = c.getString(c.getColumnIndex("Id"));
						result[i++] = c.getString(c.getColumnIndex("Favoritos"));
						c.moveToNext();
					}
				}
			}
			else if (type.equals("pt")){
				while (!c.isAfterLast()){
					result[i++] = c.getString(c.getColumnIndex("NomeComum"));
					result[i++] = c.getString(c.getColumnIndex("NomeCientifico"));
					result[i++] = c.getString(c.getColumnIndex("Id"));
					result[i++] = c.getString(c.getColumnIndex("Favoritos"));
					c.moveToNext();
				}
			}
			// This fechar() is reached only on success. The catch path returns without it.
			fechar();
			return result;
		}
		catch (Exception e) {
			// The exception text is used as the log tag and "Pesquisa" as the message.
			Log.d(e+"", "Pesquisa");
			return null;
		}
	}
	
	/**
	 * Returns every Votacao row as triples of idVotacao, Votado and Utilizacao. There is no ORDER
	 * BY, so row order is whatever SQLite yields.
	 */
	public String[] SaberVotacao(){
		try {
			String query;

			fechar();
			abrir();

			query = "Select Votacao.idVotacao, Votacao.Votado, Votacao.Utilizacao from Votacao";

			Cursor c = db.rawQuery(query, null);
			// Three slots per row, so row k starts at index 3k.
			String[] result = new String[c.getCount() * 3];
			int i = 0; 

			c.moveToFirst();
			 
			while (!c.isAfterLast()){ 
				result[i++] = c.getString(c.getColumnIndex("idVotacao"));
				result[i++] = c.getString(c.getColumnIndex("Votado"));
				result[i++] = c.getString(c.getColumnIndex("Utilizacao"));
				c.moveToNext();
			}
			fechar();
			return result;
		}
		catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Deletes every row of the named table. The name is inserted into the SQL as is, so it must be
	 * a plain existing table name. This method has no catch, so a SQL error reaches the caller.
	 */
	public void apagar (String tabela){
		fechar();
		abrir();
		db.execSQL("delete from " + tabela);
		fechar();
	}
}
