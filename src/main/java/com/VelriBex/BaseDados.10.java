package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Each method runs fechar() and abrir() before touching db. Readers return one flat array with the
 * row fields in order, and return null on any exception. Writers let exceptions through, except
 * updateNew.
 */
@SuppressLint("Instantiatable")
public class BaseDados {

	/* Variaveis Base de Dados */

	SQLiteDatabase db;
	final Context context;

	/* Metodo que devolve (Local, Id) do Menu Inicial escolhido*/




	public String[] getMenuInicialEscolhido () {

		try {
			fechar();
			abrir();
			// Two slots per row, so 1 row gives [Local, Id]. No row gives an empty array, not
			// null.
			String InserirSQL = "Select EscolhaMenuInicial.Local, EscolhaMenuInicial.Id from EscolhaMenuInicial where EscolhaMenuInicial.Escolha = 1" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			int tamanho = objCursor.getCount() * 2;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Local"));
				++cont;
				info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
				++cont;

				objCursor.moveToNext();
			}
			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}


	}



	public String[] SaberMenuInicial (String Idioma) {

		try {
			fechar();
			abrir();
			String InserirSQL;

			// Only "en" and "pt" build a query. Any other code leaves InserirSQL null, and a null
			// Idioma throws here; both end in the catch and return null.
			if( Idioma.equals("en")) {

				// COLLATE UNICODE is Android's locale-aware collator for SQLite, so names sort by
				// language rules, not by raw bytes.
				InserirSQL = "Select EscolhaMenuInicial.Local_EN, EscolhaMenuInicial.Escolha, EscolhaMenuInicial.Id from EscolhaMenuInicial order by EscolhaMenuInicial.Local_EN COLLATE UNICODE" ;

			} else if(Idioma.equals("pt") ){

				InserirSQL = "Select EscolhaMenuInicial.Local, EscolhaMenuInicial.Escolha, EscolhaMenuInicial.Id from EscolhaMenuInicial order by EscolhaMenuInicial.Local COLLATE UNICODE" ;

			} else {
				InserirSQL = null;
			}

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			// Three slots per row: name, Escolha, Id. For 4 rows the array holds 12 entries.
			int tamanho = objCursor.getCount() * 3;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();


			// The language is tested again so the column read matches the one the query selected.
			if( Idioma.equals("en")) {

				while (objCursor.isAfterLast() == false) {

					info[cont] = objCursor.getString(objCursor.getColumnIndex("Local_EN"));
					++cont;
					info[cont] = objCursor.getString(objCursor.getColumnIndex("Escolha"));
					++cont;
					info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
					++cont;

					objCursor.moveToNext();
				}

			} else if(Idioma.equals("pt") ){

				while (objCursor.isAfterLast() == false) {

					info[cont] = objCursor.getString(objCursor.getColumnIndex("Local"));
					++cont;
					info[cont] = objCursor.getString(objCursor.getColumnIndex("Escolha"));
					++cont;
					info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
					++cont;

					objCursor.moveToNext();
				}
			}

			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}

	}



	public String[] SaberMenuInicialBackUp () {

		try {
			fechar();
			abrir();
			String InserirSQL = "Select EscolhaMenuInicial.Id from EscolhaMenuInicial where EscolhaMenuInicial.Escolha = 1" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			int tamanho = objCursor.getCount();

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
				++cont;

				objCursor.moveToNext();
			}
			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}


	}



	public int saberVersaoBaseDados () {

		try {
			fechar();
			abrir();
			String InserirSQL = "Select VersaoBaseDados.NumeroVersao from VersaoBaseDados" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			// Only the first row is read. An empty table or a non-numeric value throws, so 0 means
			// "no readable version".
			objCursor.moveToFirst();

			String aux =  objCursor.getString(objCursor.getColumnIndex("NumeroVersao"));

			int BaseDados = Integer.parseInt(aux);



			fechar();
			objCursor.close();
			return BaseDados;

		} catch (Exception e) {
			return 0;
		}


	}

	/* Metodo que devolve (Nome, Selecionado, Simbulo, Id) de todas as Moedas*/


	public String[] SaberMoeda () {

		try {
			fechar();
			abrir();
			String InserirSQL = "Select Moeda.Nome, Moeda.Selecionado, Moeda.Simbulo, Moeda.Id from Moeda order by Moeda.Nome COLLATE UNICODE" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			// Four slots per row, ordered Nome, Selecionado, Simbulo, Id.
			int tamanho = objCursor.getCount() * 4;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Nome"));
				++cont;
				info[cont] = objCursor.getString(objCursor.getColumnIndex("Selecionado"));
				++cont;
				info[cont] = objCursor.getString(objCursor.getColumnIndex("Simbulo"));
				++cont;
				info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
				++cont;

				objCursor.moveToNext();
			}
			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}


	}


	/* Metodo que devolve (Id) da Moeda selecionada*/


	public String[] SaberMoedaBackUp () {

		try {
			fechar();
			abrir();
			String InserirSQL = "Select Moeda.Id from Moeda where Moeda.Selecionado = 1" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			int tamanho = objCursor.getCount();

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
				++cont;

				objCursor.moveToNext();
			}
			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}


	}





	/* Guardar o Idioma escolhido*/




	public void SaveIdioma (int id) {


		// Every row is cleared first, then only the given Id is set. An empty where clause makes
		// the first update apply to all rows. If the Id matches no row, or the second update
		// fails, no language is left selected.
		fechar();
		ContentValues ValoresApagar = new ContentValues();
		ValoresApagar.put("Selecionado", 0);

		abrir();
		db.update("Idiomas", ValoresApagar, "", null);
		fechar();


		ContentValues Valores = new ContentValues();
		Valores.put("Selecionado", 1);


		abrir();
		db.update("Idiomas", Valores, "Id = '" + id + "'", null);
		fechar();

	}


	/**
	 * Same clear-then-set order as SaveIdioma, on the Escolha flag.
	 */
	public void SaveMenuInicial (int id) {


		fechar();
		ContentValues ValoresApagar = new ContentValues();
		ValoresApagar.put("Escolha", 0);

		abrir();
		db.update("EscolhaMenuInicial", ValoresApagar, "", null);
		fechar();


		ContentValues Valores = new ContentValues();
		Valores.put("Escolha", 1);


		abrir();
		db.update("EscolhaMenuInicial", Valores, "Id = '" + id + "'", null);
		fechar();

	}

	/**
	 * Same clear-then-set order as SaveIdioma, for the currency.
	 */
	public void SaveMoeda (int id) {


		fechar();
		ContentValues ValoresApagar = new ContentValues();
		ValoresApagar.put("Selecionado", 0);

		abrir();
		db.update("Moeda", ValoresApagar, "", null);
		fechar();


		ContentValues Valores = new ContentValues();
		Valores.put("Selecionado", 1);


		abrir();
		db.update("Moeda", Valores, "Id = '" + id + "'", null);
		fechar();

	}

	public String[] GetNew () {

		try {
			fechar();
			abrir();
			String InserirSQL = "Select New.Contagem from New" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			int tamanho = objCursor.getCount() * 3;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			// Only Contagem is read from each row.
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Contagem"));
				++cont;


				objCursor.moveToNext();
			}
			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}


	}

	public String[] getMoeda () {

		try {
			fechar();
			abrir();
			String InserirSQL = "Select Moeda.Simbulo, Moeda.Id from Moeda where Moeda.Selecionado = 1" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			int tamanho = objCursor.getCount() * 2;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Simbulo"));
				++cont;
				info[cont] = objCursor.getString(objCursor.getColumnIndex("Id"));
				++cont;


				objCursor.moveToNext();
			}
			fechar();
			objCursor.close();
			return info;

		} catch (Exception e) {
			return null;
		}


	}


	/**
	 * Only the row with Id 1 is changed, and any failure is ignored.
	 */
	public void updateNew (int contagem) {

		try {
			ContentValues Valores = new ContentValues();
			Valores.put("Contagem", contagem);

			fechar();
			abrir();
			db.update("New", Valores, "Id=1", null);
			fechar();
		} catch (Exception e) {
		}


	}

	/**
	 * SQLite column names ignore case, so "selecionado" is the same column as Selecionado. Other
	 * rows are not cleared, so this can leave several languages selected.
	 */
	public void IdiomasNovaBD (int id, String seleccionado) {

		ContentValues ValoresApagar = new ContentValues();
		ValoresApagar.put("selecionado", seleccionado);

		fechar();
		abrir();
		db.update("Idiomas", ValoresApagar, "Id = '" + id + "'", null);
		fechar();

	}


	public String[] GetEstadoTermosCondicoes () {

		try {
			fechar();
			abrir();
			// "==" is valid equality in SQLite. The result is [Versao, Autorizacao], or an empty
			// array when row 1 is missing.
			String InserirSQL = "Select TermosCondicoes.Versao, TermosCondicoes.Autorizacao from TermosCondicoes where TermosCondicoes.Id ==1" ;

			Cursor objCursor = db.rawQuery(InserirSQL, null);

			int tamanho = objCursor.getCount() * 2;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
			while (objCursor.isAfterLast() == false) {

				info[cont] = objCursor.getString(objCursor.getColumnIndex("Versao"));
				++cont;
				info[cont] = objCursor.getString(objCursor.getColumnIndex("Autorizacao"));
				++cont;


				objCursor.moveToNext();
			}
			fechar();
			return info;

		} catch (Exception e) {
			return null;
		}


	}

	/**
	 * update never inserts, so nothing is stored when no row has Id 1.
	 */
	public void UpdateTermosCondicoes ( int autorizacao, String VersaoTermos) {

		ContentValues Valores = new ContentValues();
		Valores.put("Autorizacao", autorizacao);
		Valores.put("Versao", VersaoTermos);

		fechar();
		abrir();
		db.update("TermosCondicoes", Valores, "Id=1", null);
		fechar();

	}



	/**
	 * Despite the name, this only updates row 1, just like UpdateTermosCondicoes.
	 */
	public void adicionarDadosTermosCondicoes ( String versao, String autorizacao) {

		ContentValues Valores = new ContentValues();
		Valores.put("Versao",versao);
		Valores.put("Autorizacao", autorizacao);

		fechar();
		abrir();
		db.update("TermosCondicoes", Valores,"Id=1",null);
		fechar();

	}

	/**
	 * onCreate and onUpgrade are empty at version 1. The tables must already exist in the database
	 * file, because this helper never creates or migrates them.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, "AquaInfo70", null, 1);
		}

		/**
		 * Opens a database by the given name instead of "AquaInfo70".
		 */
		DatabaseHelper(Context context, String nome) {
			super(context, nome, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
