package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each read method opens with fechar() then abrir(), calls fechar() again before returning, and
 * returns null on any exception. An empty result gives an empty array, not null.
 */
@SuppressLint("Instantiatable")
public class BaseDados {
	/**
	 * Used only between abrir() and the following fechar() in the methods below.
	 */
	SQLiteDatabase db;

	/**
	 * Returns five fields per matching row, in the order name, description, causes, treatment, Id.
	 * Id comes last even though the SELECT lists it second. It returns null if anything throws,
	 * including a null idioma.
	 */
	public String[] DadosAlgas(String selection_ID, String idioma) {
		try {
			fechar();
			abrir();
			String sql = "";
			if (idioma.equals("en")) {
				sql = "Select Algas.Nome_EN, Algas.Id, Algas.Descricao_EN, "
						+ "Algas.Causas_EN, Algas.Tratamento_EN from Algas "
						+ "where Algas.Id == ?";
			} else if (idioma.equals("pt")) {
				sql = "Select Algas.Nome, Algas.Id, Algas.Descricao, "
						+ "Algas.Causas, Algas.Tratamento from Algas "
						+ "where Algas.Id == ?";
			}
			// String.valueOf turns a null selection_ID into the text "null", so that call matches
			// no ordinary Id rather than failing.
			Cursor cursor = db.rawQuery(sql,
					new String[] { String.valueOf(selection_ID) });
			// Rows are packed flat, five slots each. For example, two rows give ten entries, and
			// the second row's Id is at index 9.
			String[] CateMisc = new String[cursor.getCount() * 5];
			cursor.moveToFirst();
			int x = 0;
			if (idioma.equals("en")) {
				// A column name not in the result makes getColumnIndex give -1. getString then
				// throws, and the method returns null.
				while (cursor.isAfterLast() == false) {
					CateMisc[x] = cursor.getString(cursor
							.getColumnIndex("Nome_EN"));
					CateMisc[x + 1] = cursor.getString(cursor
							.getColumnIndex("Descricao_EN"));
					CateMisc[x + 2] = cursor.getString(cursor
							.getColumnIndex("Causas_EN"));
					CateMisc[x + 3] = cursor.getString(cursor
							.getColumnIndex("Tratamento_EN"));
					CateMisc[x + 4] = cursor.getString(cursor
							.getColumnIndex("Id"));
					cursor.moveToNext();
					x = x + 5;
				}
			} else if (idioma.equals("pt")) {
				while (cursor.isAfterLast() == false) {
					CateMisc[x] = cursor.getString(cursor
							.getColumnIndex("Nome"));
					CateMisc[x + 1] = cursor.getString(cursor
							.getColumnIndex("Descricao"));
					CateMisc[x + 2] = cursor.getString(cursor
							.getColumnIndex("Causas"));
					CateMisc[x + 3] = cursor.getString(cursor
							.getColumnIndex("Tratamento"));
					CateMisc[x + 4] = cursor.getString(cursor
							.getColumnIndex("Id"));
					cursor.moveToNext();
					x = x + 5;
				}
			}
			fechar();
			return CateMisc;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns [Nome, Id] pairs sorted by Nome with the UNICODE collation. "Doce" or "Salgada"
	 * filter on Agua. Any other tipo, null included, lists every aquarium, because equals is
	 * called on the literal.
	 */
	public String[] SaberNomeAquariosNovaBD(String tipo) {
		try {
			fechar();
			abrir();
			String sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
					+ " order by AquarioNovo.Nome COLLATE UNICODE";
			if ("Doce".equals(tipo)) {
				sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
						+ " where AquarioNovo.Agua == 'Doce'"
						+ " order by AquarioNovo.Nome COLLATE UNICODE";
			} else if ("Salgada".equals(tipo)) {
				sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
						+ " where AquarioNovo.Agua == 'Salgada'"
						+ " order by AquarioNovo.Nome COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			// Two slots per row. Three aquariums give six entries, with Ids at indexes 1, 3 and 5.
			String[] CateMisc = new String[cursor.getCount() * 2];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				CateMisc[x] = cursor.getString(cursor
						.getColumnIndex("Nome"));
				CateMisc[x + 1] = cursor.getString(cursor
						.getColumnIndex("Id"));
				cursor.moveToNext();
				x = x + 2;
			}
			fechar();
			return CateMisc;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same query and [Nome, Id] layout as SaberNomeAquariosNovaBD.
	 */
	public String[] SaberAquarios(String tipo) {
		try {
			fechar();
			abrir();
			String sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
					+ " order by AquarioNovo.Nome COLLATE UNICODE";
			if ("Doce".equals(tipo)) {
				sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
						+ " where AquarioNovo.Agua == 'Doce'"
						+ " order by AquarioNovo.Nome COLLATE UNICODE";
			} else if ("Salgada".equals(tipo)) {
				sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
						+ " where AquarioNovo.Agua == 'Salgada'"
						+ " order by AquarioNovo.Nome COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			String[] CateMisc = new String[cursor.getCount() * 2];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				CateMisc[x] = cursor.getString(cursor
						.getColumnIndex("Nome"));
				CateMisc[x + 1] = cursor.getString(cursor
						.getColumnIndex("Id"));
				cursor.moveToNext();
				x = x + 2;
			}
			fechar();
			return CateMisc;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The imagem argument is written into the Id column, so the caller chooses the row's Id.
	 */
	public void adicionarAquarioBaseDados3(String nome, String litros,
			String agua, String notas, int imagem, int Apagado, double Custo,
			String DataCompra) {
		ContentValues values = new ContentValues();
		values.put("Nome", nome);
		values.put("Litros", litros);
		values.put("Agua", agua);
		values.put("Notas", notas);
		values.put("Apagado", Apagado);
		values.put("Custo", Custo);
		values.put("Id", imagem);
		values.put("DataCompra", DataCompra);
		fechar();
		abrir();
		db.insert("AquarioNovo", null, values);
		fechar();

	}

	/**
	 * Same columns and values as adicionarAquarioBaseDados3.
	 */
	public void adicionarAquarioBaseDados4(String nome, String litros,
			String agua, String notas, int imagem, int Apagado, double Custo,
			String DataCompra) { // Metodo para adicionar
									// dados
		ContentValues values = new ContentValues();
		values.put("Nome", nome);
		values.put("Litros", litros);
		values.put("Agua", agua);
		values.put("Notas", notas);
		values.put("Apagado", Apagado);
		values.put("Custo", Custo);
		values.put("Id", imagem);
		values.put("DataCompra", DataCompra);
		fechar();
		abrir();
		db.insert("AquarioNovo", null, values);
		fechar();
	}

	/**
	 * Unlike the two methods above, no Id is put here. Callers that need the new row's Id read it
	 * back with SaberIDNovo(), which takes the largest Id in the table.
	 */
	public void adicionarAquarioNovo(String nome, String litros, String agua,
			String notas, int Apagado, double Custo, String DataCompra) { // Metodo
																		// para
																		// adicionar
																		// dados
		ContentValues values = new ContentValues();
		values.put("Nome", nome);
		values.put("Litros", litros);
		values.put("Agua", agua);
		values.put("Notas", notas);
		values.put("Apagado", Apagado);
		values.put("Custo", Custo);
		values.put("DataCompra", DataCompra);
		fechar();
		abrir();
		db.insert("AquarioNovo", null, values);
		fechar();
	}

	/**
	 * Returns six fields per row in the order Nome, Litros, Agua, Notas, Custo, DataCompra. Custo
	 * is read with getString, so a numeric value comes back as text.
	 */
	public String[] DadosIndividuaisAquarioNovBD(int ID) {
		try {
			fechar();
			abrir();
			String sql = "Select AquarioNovo.Nome, AquarioNovo.Litros, "
					+ "AquarioNovo.Agua, AquarioNovo.Notas, AquarioNovo.Custo, "
					+ "AquarioNovo.DataCompra from AquarioNovo "
					+ "where AquarioNovo.Id== '" + ID + "'";

			Cursor cursor = db.rawQuery(sql, null);
			String[] CateMisc = new String[cursor.getCount() * 6];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				CateMisc[x] = cursor.getString(cursor
						.getColumnIndex("Nome"));
				CateMisc[x + 1] = cursor.getString(cursor
						.getColumnIndex("Litros"));
				CateMisc[x + 2] = cursor.getString(cursor
						.getColumnIndex("Agua"));
				CateMisc[x + 3] = cursor.getString(cursor
						.getColumnIndex("Notas"));
				CateMisc[x + 4] = cursor.getString(cursor
						.getColumnIndex("Custo"));
				CateMisc[x + 5] = cursor.getString(cursor
						.getColumnIndex("DataCompra"));
				cursor.moveToNext();
				x = x + 6;
			}
			fechar();
			return CateMisc;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * One entry per ImgAquarios row for this aquarium. No match gives an empty array, and failure
	 * gives null.
	 */
	public String[] SaberImagem(int IDAquario) {
		try {
			fechar();
			abrir();
			String sql = "Select ImgAquarios.Image from ImgAquarios"
					+ " where ImgAquarios.IdAquario= '" + IDAquario + "'";

			Cursor cursor = db.rawQuery(sql, null);
			String[] imagem = new String[cursor.getCount()];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				imagem[x] = cursor.getString(cursor
						.getColumnIndex("Image"));
				cursor.moveToNext();
				x++;
			}
			fechar();
			return imagem;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * An empty tipo returns every ImgOutros row as four entries each: Imagem, Tipo, IdTipo,
	 * IdAquario. In that case IDTipo is ignored. Any other tipo returns only Imagem, one entry per
	 * row matching both IdTipo and Tipo. A null tipo throws inside the try and returns null.
	 */
	public String[] SaberImagensOutros(int IDTipo, String tipo) {
		try {
			fechar();
			abrir();
			String sql = "";
			String[] argumentos = null;
			if(tipo.equals("")) {
				// Todas
				sql = "Select ImgOutros.Imagem, ImgOutros.Tipo, "
						+ "ImgOutros.IdTipo, ImgOutros.IdAquario from ImgOutros";
				
			} else {
				// Apenas de um tipo especifico
				sql = "Select ImgOutros.Imagem from ImgOutros"
						+ " where ImgOutros.IdTipo= '" + IDTipo + "'"
						+ " and ImgOutros.Tipo= ?";
				argumentos = new String[] { tipo };
				}

			Cursor cursor = db.rawQuery(sql, argumentos);
			String[] imagem;
			cursor.moveToFirst();
			int x = 0;
			
			// This branch must test tipo the same way as the query choice above, or the row width
			// here will not match the columns selected.
			if(tipo.equals("")) {
				imagem = new String[cursor.getCount() * 4];
				while (cursor.isAfterLast() == false) {
					imagem[x] = cursor.getString(cursor
							.getColumnIndex("Imagem"));
					imagem[x + 1] = cursor.getString(cursor
							.getColumnIndex("Tipo"));
					imagem[x + 2] = cursor.getString(cursor
							.getColumnIndex("IdTipo"));
					imagem[x + 3] = cursor.getString(cursor
							.getColumnIndex("IdAquario"));
					cursor.moveToNext();
					x = x+4;
				}
			} else {
				imagem = new String[cursor.getCount()];
				while (cursor.isAfterLast() == false) {
					imagem[x] = cursor.getString(cursor
							.getColumnIndex("Imagem"));
					cursor.moveToNext();
					x++;
				}
			}
			
			
			
			fechar();
			return imagem;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Removes the aquarium and every row in the listed tables whose IdAquario matches. The
	 * statements run one at a time outside any transaction, and exceptions are not caught here, so
	 * a failure partway leaves the earlier deletes applied.
	 */
	public void ApagarAquarioNovo(int IDRemover) { // Metodo
													// para
													// apagar
													// dados
		fechar();
		abrir();
		db.execSQL("Delete from AquarioNovo where AquarioNovo.Id ='"
				+ IDRemover + "'");

		db.execSQL("Delete from ImgAquarios where ImgAquarios.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from PeixesMeuAquario where PeixesMeuAquario.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from ParametrosNovo where ParametrosNovo.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from CoraisMeuAquario where CoraisMeuAquario.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from PlantasMeuAquario where PlantasMeuAquario.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from InvertebradosMeuAquario where InvertebradosMeuAquario.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from EquipamentosMeuAquario where EquipamentosMeuAquario.IdAquario ='"
				+ IDRemover + "'");

		db.execSQL("Delete from OutrosMeuAquario where OutrosMeuAquario.IdAquario ='"
				+ IDRemover + "'");
		
		db.execSQL("Delete from ImgAquarios where ImgAquarios.IdAquario ='"
				+ IDRemover + "'");
		
		db.execSQL("Delete from ImgOutros where ImgOutros.IdAquario ='"
				+ IDRemover + "'");

		fechar();
	}
	
	/**
	 * Removes only the ImgAquarios rows of this aquarium. The aquarium row itself is kept.
	 */
	public void apagarImagensAquario(int IDAquario) {
		fechar();
		abrir();
		db.execSQL("Delete from ImgAquarios where ImgAquarios.IdAquario ='"
				+ IDAquario + "'");
		fechar();
	}
	
	/**
	 * String.valueOf turns a null tipo into the text "null", which is then matched literally
	 * against Tipo.
	 */
	public void apagarImagensOutros(int IDImagem, String tipo) {
		fechar();
		abrir();
		db.execSQL("Delete from ImgOutros where ImgOutros.IdTipo ='"
				+ IDImagem + "'" 
				+ " and ImgOutros.Tipo=?",
				new Object[] { String.valueOf(tipo) });
		fechar();
	}

	/**
	 * Deletes one row by its own Id, not by aquarium. The other single-row deletes below work the
	 * same way on their tables.
	 */
	public void ApagarPeixesNovo(int IDRemover) { // Metodo
													// para
													// apagar
													// dados
		fechar();
		abrir();
		db.execSQL("Delete from PeixesMeuAquario where PeixesMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarNovasCategoriasAquario(int IDRemover) { // Metodo
																// para
																// apagar
																// dados
		fechar();
		abrir();
		db.execSQL("Delete from NovasCategoriasMeuAquario where NovasCategoriasMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarPlantasMeuAquario(int IDRemover) { // Metodo
															// para
															// apagar
															// dados
		fechar();
		abrir();
		db.execSQL("Delete from PlantasMeuAquario where PlantasMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarCoraisMeuAquario(int IDRemover) { // Metodo
														// para
														// apagar
														// dados
		fechar();
		abrir();
		db.execSQL("Delete from CoraisMeuAquario where CoraisMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarEquipamentosMeuAquario(int IDRemover) { // Metodo para apagar dados
		fechar();
		abrir();
		db.execSQL("Delete from EquipamentosMeuAquario where EquipamentosMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarOutrosMeuAquario(int IDRemover) { // Metodo
														// para
														// apagar
														// dados
		fechar();
		abrir();
		db.execSQL("Delete from OutrosMeuAquario where OutrosMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarInvertebradosMeuAquario(int IDRemover) { // Metodo para apagar dados
		fechar();
		abrir();
		db.execSQL("Delete from InvertebradosMeuAquario where InvertebradosMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	public void ApagarParametrosNovo(int IDRemover) { // Metodo
														// para
														// apagar
														// dados
		fechar();
		abrir();
		db.execSQL("Delete from ParametrosNovo where ParametrosNovo.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	/**
	 * Returns the Id of the row holding the largest Id. The array is sized by row count, but only
	 * slot 0 is written. An empty table gives a zero-length array, and if several rows tie, the
	 * slots after 0 stay null.
	 */
	public String[] SaberIDNovo() {
		try {
			fechar();
			abrir();

			String sql = "select * from AquarioNovo where Id = "
					+ "(select max(Id) from AquarioNovo)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup as SaberIDNovo, on PeixesMeuAquario.
	 */
	public String[] SaberIDNovoPeixe() {
		try {
			fechar();
			abrir();

			String sql = "select * from PeixesMeuAquario where Id = "
					+ "(select max(Id) from PeixesMeuAquario)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on ParametrosNovo.
	 */
	public String[] SaberIDNovosParametros() {
		try {
			fechar();
			abrir();

			String sql = "select * from ParametrosNovo where Id = "
					+ "(select max(Id) from ParametrosNovo)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on CoraisMeuAquario.
	 */
	public String[] SaberIDNovoCoral() {
		try {
			fechar();
			abrir();

			String sql = "select * from CoraisMeuAquario where Id = "
					+ "(select max(Id) from CoraisMeuAquario)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on PlantasMeuAquario.
	 */
	public String[] SaberIDNovoPlanta() {
		try {
			fechar();
			abrir();

			String sql = "select * from PlantasMeuAquario where Id = "
					+ "(select max(Id) from PlantasMeuAquario)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on InvertebradosMeuAquario.
	 */
	public String[] SaberIDNovoInvertebrados() {
		try {
			fechar();
			abrir();

			String sql = "select * from "
					+ "InvertebradosMeuAquario"
					+ " where "
					+ "Id"
					+ " = (select max("
					+ "Id"
					+ ") from "
					+ "InvertebradosMeuAquario"
					+ ")";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on EquipamentosMeuAquario.
	 */
	public String[] SaberIDNovoEquipamento() {
		try {
			fechar();
			abrir();

			String sql = "select * from "
					+ "EquipamentosMeuAquario"
					+ " where "
					+ "Id"
					+ " = (select max("
					+ "Id"
					+ ") from "
					+ "EquipamentosMeuAquario"
					+ ")";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on NovasCategoriasMeuAquario.
	 */
	public String[] SaberIDNovoNovasCategorias() {
		try {
			fechar();
			abrir();

			String sql = "select * from "
					+ "NovasCategoriasMeuAquario"
					+ " where "
					+ "Id"
					+ " = (select max("
					+ "Id"
					+ ") from "
					+ "NovasCategoriasMeuAquario"
					+ ")";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same max(Id) lookup, on OutrosMeuAquario.
	 */
	public String[] SaberIDNovoOutros() {
		try {
			fechar();
			abrir();

			String sql = "select * from OutrosMeuAquario"
					+ " where "
					+ "Id"
					+ " = (select max("
					+ "Id"
					+ ") from "
					+ "OutrosMeuAquario)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			String[] ids = new String[cursor.getCount()];
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				ID = cursor.getString(cursor
						.getColumnIndex("Id"));
				ids[0] = ID;

				cursor.moveToNext();
			}
			fechar();
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns 17 fields per matching row. The array order is not the SELECT order: Ph, Data,
	 * Fosfato, Nitrito, Nitrato, Ferro, Amonio, Temperatura, Calcio, Alcalinidade, Salinidade,
	 * Magnesio, Notas, Cloro, DurezaCarbonata, DurezaTotal, Tds. Callers index by that order.
	 */
	public String[] GetParametrosNovaBD(int ID) {
		try {
			fechar();
			abrir();
			String sql = "Select ParametrosNovo.Ph, "
					+ "ParametrosNovo.Alcalinidade, "
					+ "ParametrosNovo.Salinidade, "
					+ "ParametrosNovo.Calcio,"
					+ "ParametrosNovo.Magnesio, "
					+ "ParametrosNovo.Temperatura, "
					+ "ParametrosNovo.Data, "
					+ "ParametrosNovo.Fosfato,"
					+ "ParametrosNovo.Nitrito, "
					+ "ParametrosNovo.Nitrato, "
					+ "ParametrosNovo.Ferro, "
					+ "ParametrosNovo.Amonio,"
					+ "ParametrosNovo.Notas,"
					+ "ParametrosNovo.Cloro, "
					+ "ParametrosNovo.DurezaCarbonata, "
					+ "ParametrosNovo.DurezaTotal, "
					+ "ParametrosNovo.Tds from "
					+ "ParametrosNovo where "
					+ "ParametrosNovo.Id == '" + ID + "'";
			Cursor cursor = db.rawQuery(sql, null);
			String[] CateMisc = new String[cursor.getCount() * 17];
			cursor.moveToFirst();
			int x = 0;
			// Columns are looked up by name, so reordering the SELECT list does not move entries.
			// With two rows the second starts at 17 and its Tds sits at 33.
			while (cursor.isAfterLast() == false) {
				CateMisc[x] = cursor.getString(cursor
						.getColumnIndex("Ph"));
				CateMisc[x + 1] = cursor.getString(cursor
						.getColumnIndex("Data"));
				CateMisc[x + 2] = cursor.getString(cursor
						.getColumnIndex("Fosfato"));
				CateMisc[x + 3] = cursor.getString(cursor
						.getColumnIndex("Nitrito"));
				CateMisc[x + 4] = cursor.getString(cursor
						.getColumnIndex("Nitrato"));
				CateMisc[x + 5] = cursor.getString(cursor
						.getColumnIndex("Ferro"));
				CateMisc[x + 6] = cursor.getString(cursor
						.getColumnIndex("Amonio"));
				CateMisc[x + 7] = cursor.getString(cursor
						.getColumnIndex("Temperatura"));
				CateMisc[x + 8] = cursor.getString(cursor
						.getColumnIndex("Calcio"));
				CateMisc[x + 9] = cursor.getString(cursor
						.getColumnIndex("Alcalinidade"));
				CateMisc[x + 10] = cursor.getString(cursor
						.getColumnIndex("Salinidade"));
				CateMisc[x + 11] = cursor.getString(cursor
						.getColumnIndex("Magnesio"));
				CateMisc[x + 12] = cursor.getString(cursor
						.getColumnIndex("Notas"));
				CateMisc[x + 13] = cursor.getString(cursor
						.getColumnIndex("Cloro"));
				CateMisc[x + 14] = cursor.getString(cursor
						.getColumnIndex("DurezaCarbonata"));
				CateMisc[x + 15] = cursor.getString(cursor
						.getColumnIndex("DurezaTotal"));
				CateMisc[x + 16] = cursor.getString(cursor
						.getColumnIndex("Tds"));

				cursor.moveToNext();
				x = x + 17;
			}
			fechar();
			return CateMisc;
		} catch (Exception e) {
			return null;
		}
	}

}
