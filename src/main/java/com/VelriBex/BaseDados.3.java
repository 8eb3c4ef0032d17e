package com.VelriBex;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Only silences the lint check. The class declares no constructor of its own.
 */
@SuppressLint("Instantiatable")
public class BaseDados {

	/**
	 * Shared by every query method. Each method reads it only after its own abrir() call.
	 */
	SQLiteDatabase db;

	// Each row fills 4 slots: name, scientific name, Id, Favoritos
	public String[] Corais(String tipo, String idioma) {
		// Any exception becomes a null return, including a null idioma failing at equals().
		// Callers must treat null as failure and an empty array as no matching rows.
		try {
			String sql = "";
			String[] data;
			// Every method here starts with fechar() and then abrir(), and calls fechar() again
			// before returning normally. Keep that pairing when adding a query.
			fechar();
			abrir();

			// Only "en" and "pt" choose a query and a fill loop. The English list puts the
			// scientific name in the name slot but still orders by NomeComum, so both languages
			// list rows in the same order. COLLATE UNICODE is the Android collation for
			// locale-aware sorting.
			if (idioma.equals("en")) {
				sql = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Favoritos, Corais.Id from Corais where "
						+ "Corais.Tipo== ? order by Corais.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Favoritos, Corais.Id from Corais where "
						+ "Corais.Tipo== ? order by Corais.NomeComum COLLATE UNICODE";
			}
			// tipo is bound as a parameter rather than spliced into the SQL. A null tipo binds the
			// text "null" through String.valueOf.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(tipo) });
			// The result is a flat array with a stride of 4. Three matching rows give 12 slots,
			// and row k starts at index 4k.
			data = new String[(cursor.getCount() * 4)];
			// On an empty result moveToFirst() returns false and isAfterLast() is already true.
			// The loops are skipped and a zero-length array is returned.
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					// Values are read by column name, so these assignments fix the layout, not the
					// SELECT order. Id lands before Favoritos even though the query lists
					// Favoritos first.
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Favoritos"));
					cursor.moveToNext();
					i = i + 4;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Favoritos"));
					cursor.moveToNext();
					i = i + 4;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same 4-slot layout as Corais: name, scientific name, Id, Favoritos, taken from
	 * InvertsSalgada rows of the given Tipo.
	 */
	public String[] InvertsSalgada(String tipo, String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select InvertsSalgada.NomeCientifico, InvertsSalgada.NomeCientifico, InvertsSalgada.Favoritos, "
						+ "InvertsSalgada.Favoritos, InvertsSalgada.Id from InvertsSalgada where "
						+ "InvertsSalgada.Tipo == ? order by InvertsSalgada.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Favoritos, "
						+ "InvertsSalgada.Favoritos, InvertsSalgada.Id from InvertsSalgada where "
						+ "InvertsSalgada.Tipo == ? order by InvertsSalgada.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(tipo) });
			data = new String[(cursor.getCount() * 4)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Favoritos"));
					cursor.moveToNext();
					i = i + 4;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Favoritos"));
					cursor.moveToNext();
					i = i + 4;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Looks up InvertsSalgada rows by Id and gives 8 slots per row: name, scientific name, pH,
	 * Temperatura, Tamanho, Comportamento, Origem, Favoritos. The en branch reads the _EN columns
	 * for the last two text fields.
	 */
	public String[] DadosIndividuaisInvertsSalgada(String id, String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Origem_EN, "
						+ "InvertsSalgada.pH, InvertsSalgada.Temperatura, InvertsSalgada.Tamanho, "
						+ "InvertsSalgada.Comportamento_EN, InvertsSalgada.Favoritos from InvertsSalgada where "
						+ "InvertsSalgada.Id == ?";
			} else if (idioma.equals("pt")) {
				sql = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Origem, "
						+ "InvertsSalgada.pH, InvertsSalgada.Temperatura, InvertsSalgada.Tamanho, "
						+ "InvertsSalgada.Comportamento, InvertsSalgada.Favoritos from InvertsSalgada where "
						+ "InvertsSalgada.Id == ?";
			}
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
			// Normally one row gives 8 slots. An unknown Id gives an empty array, not null. Rows
			// sharing an Id each add another 8-slot group.
			data = new String[(cursor.getCount() * 8)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Ph"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Temperatura"));
					data[i + 4] = cursor.getString(cursor.getColumnIndex("Tamanho"));
					data[i + 5] = cursor.getString(cursor.getColumnIndex("Comportamento_EN"));
					data[i + 6] = cursor.getString(cursor.getColumnIndex("Origem_EN"));
					data[i + 7] = cursor.getString(cursor.getColumnIndex("Favoritos"));
					cursor.moveToNext();
					i = i + 8;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Ph"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Temperatura"));
					data[i + 4] = cursor.getString(cursor.getColumnIndex("Tamanho"));
					data[i + 5] = cursor.getString(cursor.getColumnIndex("Comportamento"));
					data[i + 6] = cursor.getString(cursor.getColumnIndex("Origem"));
					data[i + 7] = cursor.getString(cursor.getColumnIndex("Favoritos"));
					cursor.moveToNext();
					i = i + 8;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	// --------------------------------------------------------------------------------------------
	// -------------------------FAVORITES-----------------------------------------------------
	// --------------------------------------------------------------------------------------------

	public String[] SaberPeixesDoceFavoritos(String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				// Favoritos is compared with the text '1'. Any other value, including NULL, leaves
				// the row out.
				sql = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Id from PeixesDoce where "
						+ "PeixesDoce.Favoritos == '1' order by PeixesDoce.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Id from PeixesDoce where "
						+ "PeixesDoce.Favoritos == '1' order by PeixesDoce.NomeComum COLLATE UNICODE";
			}
			// The query takes no outside value, so no bound arguments are passed.
			Cursor cursor = db.rawQuery(sql, null);
			// Stride 3: five favourites give 15 slots, with each Id at index 3k+2.
			data = new String[(cursor.getCount() * 3)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor
							.getColumnIndex("NomeComumIng"));
					data[i + 1] = cursor.getString(cursor
							.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor
							.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor
							.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Same 3-slot favourite layout as SaberPeixesDoceFavoritos, over InvertsDoce.
	 */
	public String[] SaberInvertsDoceFavoritos(String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id from InvertsDoce where "
						+ "InvertsDoce.Favoritos == '1' order by InvertsDoce.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id from InvertsDoce where "
						+ "InvertsDoce.Favoritos == '1' order by InvertsDoce.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			data = new String[(cursor.getCount() * 3)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns only Plantas rows with Favoritos '1', in the same 3-slot layout.
	 */
	public String[] SaberPlantas(String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id from Plantas where "
						+ "Plantas.Favoritos == '1' order by Plantas.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id from Plantas where "
						+ "Plantas.Favoritos == '1' order by Plantas.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			data = new String[(cursor.getCount() * 3)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns only PeixesSalgada rows with Favoritos '1', 3 slots per row.
	 */
	public String[] SaberPeixesSalgada(String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Id from PeixesSalgada where "
						+ "PeixesSalgada.Favoritos == '1' order by PeixesSalgada.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Id from PeixesSalgada where "
						+ "PeixesSalgada.Favoritos == '1' order by PeixesSalgada.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			data = new String[(cursor.getCount() * 3)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike Corais, there is no Favoritos slot and no Tipo filter. Every returned row already has
	 * Favoritos '1'.
	 */
	public String[] CoraisFavoritos(String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Id from Corais where "
						+ "Corais.Favoritos == '1' order by Corais.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Id from Corais where "
						+ "Corais.Favoritos == '1' order by Corais.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			data = new String[(cursor.getCount() * 3)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor
							.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor
							.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Favourite InvertsSalgada rows, in the same 3-slot layout as the other favourite lists.
	 */
	public String[] InvertsSalgadaFavoritos(String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select InvertsSalgada.NomeCientifico, InvertsSalgada.NomeCientifico, InvertsSalgada.Id from InvertsSalgada where "
						+ "InvertsSalgada.Favoritos == '1'  order by InvertsSalgada.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Id from InvertsSalgada where "
						+ "InvertsSalgada.Favoritos == '1'  order by InvertsSalgada.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			data = new String[(cursor.getCount() * 3)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("NomeComum"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("NomeCientifico"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 3;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	// op == 0 lists diseases, any other value lists algae
	public String[] Doencas(int op, String idioma) {
		try {
			String sql = null;
			String[] data;
			fechar();
			abrir();

			// Both tables expose Nome, Nome_EN and Id, so one pair of fill loops serves either op.
			if (op == 0) {
				if (idioma.equals("en")) {
					sql = "Select Doencas.Nome_EN, Doencas.Id from Doencas order by "
							+ "Doencas.Nome_EN COLLATE UNICODE";
				} else if (idioma.equals("pt")) {
					sql = "Select Doencas.Nome, Doencas.Id from Doencas order by "
							+ "Doencas.Nome COLLATE UNICODE";
				}
			} else {
				if (idioma.equals("en")) {
					sql = "Select Algas.Nome_EN, Algas.Id from Algas order by "
							+ "Algas.Nome_EN COLLATE UNICODE";
				} else if (idioma.equals("pt")) {
					sql = "Select Algas.Nome, Algas.Id from Algas order by "
							+ "Algas.Nome COLLATE UNICODE COLLATE UNICODE";
				}
			}
			Cursor cursor = db.rawQuery(sql, null);
			// Stride 2: the name, then the Id. Row k's Id sits at index 2k+1.
			data = new String[(cursor.getCount() * 2)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("Nome_EN"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 2;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("Nome"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 2;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads one Doencas row by Id into 5 slots: name, Descricao, Sintomas, Tratamento, Id. Id is
	 * selected second but stored last because slots are filled by column name.
	 */
	public String[] DadosDoencas(String id, String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select Doencas.Nome_EN, Doencas.Id, Doencas.Descricao_EN, "
						+ "Doencas.Sintomas_EN, Doencas.Tratamento_EN from Doencas where "
						+ "Doencas.Id == ?";
			} else if (idioma.equals("pt")) {
				sql = "Select Doencas.Nome, Doencas.Id, Doencas.Descricao, "
						+ "Doencas.Sintomas, Doencas.Tratamento from Doencas where "
						+ "Doencas.Id == ?";
			}
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
			// An unknown Id gives a zero-length array. Exceptions give null.
			data = new String[(cursor.getCount() * 5)];
			cursor.moveToFirst();
			int i = 0;
			if (idioma.equals("en")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("Nome_EN"));
					data[i + 1] = cursor.getString(cursor
							.getColumnIndex("Descricao_EN"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Sintomas_EN"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Tratamento_EN"));
					data[i + 4] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 5;
				}
			} else if (idioma.equals("pt")) {
				while (!cursor.isAfterLast()) {
					data[i] = cursor.getString(cursor.getColumnIndex("Nome"));
					data[i + 1] = cursor.getString(cursor.getColumnIndex("Descricao"));
					data[i + 2] = cursor.getString(cursor.getColumnIndex("Sintomas"));
					data[i + 3] = cursor.getString(cursor.getColumnIndex("Tratamento"));
					data[i + 4] = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
					i = i + 5;
				}
			}
			fechar();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

}
