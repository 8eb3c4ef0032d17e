package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Every method follows the same order: fechar(), abrir(), one query or write on db, then fechar().
 * Readers return flat String arrays with a fixed number of slots per row, or null if anything
 * throws.
 */
@SuppressLint("Instantiatable")
public class BaseDados {
	
	/**
	 * Read and written only between an abrir() and a fechar() call in the same method.
	 */
	SQLiteDatabase db;
	 
	 
	 /******************* FAVORITOS *******************/
	 public void apagarFavoritos(String fromTable){ //Delite Favoritos
		 // Only rows currently flagged 1 are touched. fromTable is used as the table name, so it
		 // must name a table with a Favoritos column.
		 fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Favoritos", "0");
		   db.update(fromTable, values, "Favoritos=1", null);
		 fechar();
	 }//End Delite Favoritos
	 
	 
	 /******************* CHECKED VIBRAÇÃO/COMPRIMENTO UPDATE/DELITE *******************/
	 public void apagarVibracao(){ //Delite Vibração
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   // Resets every row, not just Id 1, to OnOff 1 and Valor 30.
		   values.put("OnOff", "1");
		   values.put("Valor", "30");
		   db.update("DefinicoesVibracao", values, null, null);
		 fechar(); 
	 }//End Delite Vibração

	 
	 /******************* AJUDA MENU / NEW  UPDATE/DELITE *******************/
	 public void apagarAjudaMenu(){ //Delite AjudaMenu
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Ajuda", "0");
		   db.update("AjudaMenu", values, null, null);
		 fechar();
	 }//End Delite AjudaMenu
	 
	 public void apagarNew(){ //Delite New
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Contagem", "0");
		   db.update("New", values, null, null);
		 fechar();
	 }//End Delite New
	 
	 
	 /******************* VOTACAO UPDATE/DELITE *******************/
	 public void apagarVotacao(){ //Delite  Votação
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Votado", "0");
		   values.put("Utilizacao", "0");
		   db.update("Votacao", values, null, null);    //String table, ContentValues values, String whereClause, String[] whereArgs) 
		 fechar();
	 }//End Delite  Votação
	 /**
	  * Updates the existing row with idVotacao 1 rather than inserting one. If that row is absent,
	  * nothing is stored and no error is raised, because the count update returns is ignored.
	  */
	 public void adicionarVotacao(String id, String votado, String utilizacao){//Inserir  Votação 
		 ContentValues values = new ContentValues();
		 values.put("Votado", votado);
		 values.put("Utilizacao", utilizacao);
		 
		 fechar();
		 	abrir();
		 		db.update("Votacao", values, "idVotacao='1'" , null);
		 fechar();
	 }//End Inserir  Votação
	 public void updateVotacao(int utilizacao){//Update Votação 
		 ContentValues values = new ContentValues();
		 values.put("Utilizacao", Integer.valueOf(utilizacao));
		 
		 fechar();
		 	abrir();
		 		db.update("Votacao", values, "idVotacao='1'" , null);   //String table, ContentValues values, String whereClause, String[] whereArgs
		 fechar();
	 }//End Update Votação 
	 public void updateVotacaoNunca_Agora(){//Update Votação 
		 ContentValues values = new ContentValues();
		 // Sets only Votado and leaves Utilizacao as it was.
		 values.put("Votado", Integer.valueOf(1));
		 
		 fechar();
		 	abrir();
		 		db.update("Votacao", values, "idVotacao='1'" , null);
		 fechar();
	 }//End Update Votação
	 
	 
	 /******************* GUARDAR CHECKBOX - VIBRAÇÃO *******************/
	 public String[] SaberDefinicoesVibracao(){
			try{
				fechar();
				abrir();
					String selectQuery = "Select DefinicoesVibracao.OnOff, DefinicoesVibracao.Valor from DefinicoesVibracao";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Two slots per row: OnOff at n[2k] and Valor at n[2k+1]. An empty table gives
					// a zero-length array, because moveToFirst fails and isAfterLast is already
					// true, so the loop never runs.
					String n[]= new String[2* cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
							while (cursor.isAfterLast() == false) {
								
								
				    			n[i] = cursor.getString(cursor.getColumnIndex("OnOff"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Valor"));
                                cursor.moveToNext();
                                i=i+2;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public void UpdateDefinicoesVibracao(int onOff, int valor){
			ContentValues values = new ContentValues();
			values.put("OnOff", Integer.valueOf(onOff));
			values.put("Valor", Integer.valueOf(valor));
			
			fechar();
				 abrir();
				 	db.update("DefinicoesVibracao", values, "Id='1'" , null);       	
			fechar();
		}
	 
	 /******************* GUARDAR CHECKBOX - menu *******************/
	 public String[] SaberAjudaMenu(){
			try{
				fechar();
				abrir();
					String selectQuery = "Select AjudaMenu.Ajuda, AjudaMenu.Id from AjudaMenu";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Two slots per row, Ajuda then Id.
					String n[]= new String[2* cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Ajuda"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Id"));
                                cursor.moveToNext();
                                i=i+2;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 /**
	  * idAquario is passed as the where clause itself, so it must be a full SQL condition, not a
	  * bare id. A null here updates every row.
	  */
	 public void UpdateAjudaMenu(String ajuda, String idAquario){
			ContentValues values = new ContentValues();
			values.put("Ajuda", ajuda);
			
			fechar();
				 abrir();
				 	// idAquario is used as the whole where clause
				 	db.update("AjudaMenu", values, idAquario , null);      	
			fechar();
		}//End GUARDAR CHECKBOX - menu
	 
	 
	 /******************* GUARDAR DADOS INTRODUZIDOS - EDITAR *******************/
	 public String[] SaberAguaAquariosNovo(String Nome){
			try{
				fechar();
				abrir();
					String selectQuery = "Select AquarioNovo.Agua, AquarioNovo.Id" +
								" from AquarioNovo where AquarioNovo.Nome == ?";
					Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Nome)});
					// Pairs the Agua value with the row Id for every aquarium whose Nome matches
					// exactly. Duplicate names therefore yield several pairs.
					String n[]= new String[2 * cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Agua"));
				    			n[i + 1] = cursor.getString(cursor.getColumnIndex("Id"));
                                cursor.moveToNext();
                                i = i + 2;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] SaberNomesNovo(String Nome, int idAquario){
			try{
				fechar();
				abrir();
					// Returns names equal to Nome on rows other than idAquario. A non-empty result
					// means another aquarium already uses this name, and an empty array means it
					// is free.
					String selectQuery = "Select AquarioNovo.Nome" +
								" from AquarioNovo where AquarioNovo.Nome == ?" +
								" and AquarioNovo.Id !='" + idAquario + "'";
					Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Nome)});
					String n[]= new String[cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Nome"));
                                cursor.moveToNext();
                                i++;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}

	 public String[] QuantidadePeixes(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select PeixesMeuAquario.QuantidadeAtual" +
								" from PeixesMeuAquario where PeixesMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// One entry per row of this aquarium, each a stored quantity read as a string.
					// An aquarium with no rows gives a zero-length array.
					String n[]= new String[cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("QuantidadeAtual"));
                                cursor.moveToNext();
                                i++;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] QuantidadePlantas(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select PlantasMeuAquario.QuantidadeAtual" +
								" from PlantasMeuAquario where PlantasMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Same shape as QuantidadePeixes, read from PlantasMeuAquario.
					String n[]= new String[cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("QuantidadeAtual"));
                                cursor.moveToNext();
                                i++;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}

	 public String[] QuantidadeCorais(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select CoraisMeuAquario.QuantidadeAtual" +
								" from CoraisMeuAquario where CoraisMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Same shape as QuantidadePeixes, read from CoraisMeuAquario.
					String n[]= new String[cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("QuantidadeAtual"));
                                cursor.moveToNext();
                                i++;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] QuantidadeInvertebrados(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select InvertebradosMeuAquario.QuantidadeAtual" +
								" from InvertebradosMeuAquario where InvertebradosMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Same shape as QuantidadePeixes, read from InvertebradosMeuAquario.
					String n[]= new String[cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("QuantidadeAtual"));
                                cursor.moveToNext();
                                i++;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	    
	 
	 
	 
	
	 /******************* IMAGENS *******************/
    public void adicionarImagemOutros(String image, int idTipo, String tipo, int idAquario){ //Insert
 		// Each call adds a new row. Calling twice with the same values stores two rows.
 		ContentValues values = new ContentValues();
 		values.put("IdTipo", Integer.valueOf(idTipo));
 		values.put("Imagem", image);
 		values.put("Tipo", tipo);
 		values.put("IdAquario", Integer.valueOf(idAquario));
 		
 		fechar();  
 		   abrir();
 			 	db.insert("ImgOutros", null, values);
 		fechar();             
 	}//End Insert
    public void adicionarImagem1(String image, int idAquario){ //Insert
 		ContentValues values = new ContentValues();
 		values.put("IdAquario", Integer.valueOf(idAquario));
 		values.put("Image", image);
 		
 		abrir();
 				db.insert("Imgaquarios", null, values);
 		fechar();
 	}      //End Insert 

	
	 /******************* LEMBRETE *******************/
    public void SaveLembrete(String Titulo, int Repeticao, int NotificacaoHora, String Notas,
    		int Data, String RepeticaoDiaSemanaMes, int RepeticaoOnOff, int NotificacaoOnOff){ 
 		ContentValues values = new ContentValues();
 		values.put("Titulo", Titulo);
 		values.put("Data", Integer.valueOf(Data));
 		values.put("RepeticaoOnOff", Integer.valueOf(RepeticaoOnOff));
 		values.put("Repeticao", Integer.valueOf(Repeticao));
 		values.put("RepeticaoDiaSemanaMes", RepeticaoDiaSemanaMes);
 		values.put("NotificacaoOnOff", Integer.valueOf(NotificacaoOnOff));
 		values.put("NotificacaoHora", Integer.valueOf(NotificacaoHora));
 		values.put("Notas", Notas);
 		// New reminders always start unfinished. SaveLembreteNovaBD is the variant that takes
 		// Terminado from the caller.
 		values.put("Terminado", Integer.valueOf(0));
 		
 		fechar();
 			abrir();
 				db.insert("Lembrete", null, values);
 		fechar();
 	}
    
	 public String[] SaberImagemNovaBD(){    
			try{
				fechar();
				abrir();
					String selectQuery = "Select ImgAquarios.IdAquario, ImgAquarios.Image"
								+" from ImgAquarios";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Pairs IdAquario with Image. SaberImagemNovaBD2 pairs the image row's own Id
					// with Image instead.
					String n[]= new String[2* cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("IdAquario"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Image"));
                                cursor.moveToNext();
                                i=i+2;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] SaberImagemNovaBD2(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select ImgAquarios.Id, ImgAquarios.Image"
								+" from ImgAquarios";
					Cursor cursor = db.rawQuery(selectQuery, null);
					String n[]= new String[2* cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Id"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Image"));
                                cursor.moveToNext();
                                i=i+2;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] SaberDadosLembrete(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select Lembrete.Titulo"
							+", Lembrete.Id"
								+" from Lembrete" +
									" order by Lembrete.Id COLLATE UNICODE" ;
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Two slots per row, Titulo then Id, in Id order.
					String n[]= new String[2* cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Titulo"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Id"));
                                cursor.moveToNext();
                                i=i+2;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] SaberTodosDadosLembrete(){     
			try{
				fechar();
				abrir();
					String selectQuery = "Select "
								+"Lembrete.Titulo"
								+", Lembrete.Data"
								+", Lembrete.RepeticaoOnOff"
								+", Lembrete.Repeticao"
								+", Lembrete.RepeticaoDiaSemanaMes"
								+",Lembrete.NotificacaoOnOff"
								+",Lembrete.NotificacaoHora"
								+",Lembrete.Notas"
								+", Lembrete.Terminado"
								+" from Lembrete";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Nine slots per row, in the order of the select list, so 3 reminders give 27
					// entries with Terminado at n[8], n[17] and n[26].
					String n[]= new String[9 * cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Titulo"));
				    			n[i + 1] = cursor.getString(cursor.getColumnIndex("Data"));
				    			n[i + 2] = cursor.getString(cursor.getColumnIndex("RepeticaoOnOff"));
				    			n[i + 3] = cursor.getString(cursor.getColumnIndex("Repeticao"));
				    			n[i + 4] = cursor.getString(cursor.getColumnIndex("RepeticaoDiaSemanaMes"));
				    			n[i + 5] = cursor.getString(cursor.getColumnIndex("NotificacaoOnOff"));
				    			n[i + 6] = cursor.getString(cursor.getColumnIndex("NotificacaoHora"));
				    			n[i + 7] = cursor.getString(cursor.getColumnIndex("Notas"));
				    			n[i + 8] = cursor.getString(cursor.getColumnIndex("Terminado"));
                                cursor.moveToNext();
                                i=i+9;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}

	 
	 public String[] SaberTodosDadosLembrete1(int Id){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select "
							+"Lembrete.Titulo"
							+", Lembrete.Data"
							+", Lembrete.RepeticaoOnOff"
							+", Lembrete.Repeticao"
							+", Lembrete.RepeticaoDiaSemanaMes"
							+",Lembrete.NotificacaoOnOff"
							+",Lembrete.NotificacaoHora"
							+",Lembrete.Notas"
							+", Lembrete.Terminado"
								+" from Lembrete" + 
									" where Lembrete.Id == '"+Id+"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Eight slots per row even though Terminado is selected: Terminado is never
					// copied out, so row k occupies n[8k]..n[8k+7] in the order Titulo, Data,
					// RepeticaoOnOff, Repeticao, RepeticaoDiaSemanaMes, NotificacaoOnOff,
					// NotificacaoHora, Notas.
					String n[]= new String[8 * cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Titulo"));
				    			n[i + 1] = cursor.getString(cursor.getColumnIndex("Data"));
				    			n[i + 2] = cursor.getString(cursor.getColumnIndex("RepeticaoOnOff"));
				    			n[i + 3] = cursor.getString(cursor.getColumnIndex("Repeticao"));
				    			n[i + 4] = cursor.getString(cursor.getColumnIndex("RepeticaoDiaSemanaMes"));
				    			n[i + 5] = cursor.getString(cursor.getColumnIndex("NotificacaoOnOff"));
				    			n[i + 6] = cursor.getString(cursor.getColumnIndex("NotificacaoHora"));
				    			n[i + 7] = cursor.getString(cursor.getColumnIndex("Notas"));
                                cursor.moveToNext();
                               i=i+8;
                            }
				     fechar();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] SaberDadosLembreteService(int DataAtual){    	
			try{
				fechar();
				abrir();
					// A reminder is due when its Data equals DataAtual or it repeats, and only
					// while its notification is on and Terminado is 0. Six slots per row, Id last,
					// e.g. 2 rows give 12 entries with the Ids at n[5] and n[11].
					String selectQuery = "Select "
								+"Lembrete.Titulo"
								+", Lembrete.Data"
								+", Lembrete.Repeticao"
								+", Lembrete.RepeticaoDiaSemanaMes"
								+", Lembrete.NotificacaoHora"
								+", Lembrete.Id"
								+" from Lembrete" + 
								" where "
								+"(Lembrete.Data == '"+DataAtual+"'" +" or Lembrete.RepeticaoOnOff == 1" +")"
								+ " and NotificacaoOnOff == 1" 
								+ " and Terminado == 0";
				
					Cursor cursor = db.rawQuery(selectQuery, null);
					String n[]= new String[6 * cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Titulo"));
				    			n[i + 1] = cursor.getString(cursor.getColumnIndex("Data"));
				    			n[i + 2] = cursor.getString(cursor.getColumnIndex("Repeticao"));
				    			n[i + 3] = cursor.getString(cursor.getColumnIndex("RepeticaoDiaSemanaMes"));
				    			n[i + 4] = cursor.getString(cursor.getColumnIndex("NotificacaoHora"));
				    			n[i + 5] = cursor.getString(cursor.getColumnIndex("Id"));
                                cursor.moveToNext();
                               i=i+6;
                            }
				     fechar();
				     cursor.close();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public String[] SaberIdLembreteService(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select "
								+"Lembrete.Id"
								+" from Lembrete";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// One entry per reminder, holding only its Id.
					String n[]= new String[cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Id"));
                                cursor.moveToNext();
                               i++;
                            }
				     fechar();
				     cursor.close();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 public void UpdateDadosImagens(String Image, int Id){
			ContentValues values = new ContentValues();
			values.put("Image", Image);
			
			fechar();
				 abrir();
				 	db.update("ImgAquarios", values, "Id='" + Id + "'" , null);
			fechar();
		}
	 public void UpdateLembrete(int Id){
			ContentValues values = new ContentValues();
			// Marks a single reminder finished. ResetLembrete clears the flag on all of them.
			values.put("Terminado", Integer.valueOf(1));
			
			fechar();
				 abrir();
				 	db.update("Lembrete", values, "Id='" + Id + "'" , null);
			fechar();
		}
	 public void UpdateDataLembrete(String Data, String Id){
			ContentValues values = new ContentValues();
			// Data is parsed before the database is touched, so a non-numeric Data throws
			// NumberFormatException out of this method with nothing written. Id is parsed the same
			// way, and neither parse is caught here.
			values.put("Data", Integer.valueOf(Integer.parseInt(Data)));
			
			fechar();
				 abrir();
				 	db.update("Lembrete", values, "Id='" + Integer.parseInt(Id) + "'" , null);
			fechar();
		}

	 public void ResetLembrete(){
			ContentValues values = new ContentValues();
			// No where clause, so every reminder becomes unfinished again.
			values.put("Terminado", Integer.valueOf(0));
			
			fechar();
				 abrir();
				 	db.update("Lembrete", values, null , null);
			fechar();
		}
	 public void SaveLembreteNovaBD(String Titulo, int Data, int RepeticaoOnOff, int Repeticao, String RepeticaoDiaSemanaMes,
	    		int NotificacaoOnOff, int NotificacaoHora, String Notas, int Terminado){ 
	 		ContentValues values = new ContentValues();
	 		values.put("Titulo", Titulo);
	 		values.put("Data", Integer.valueOf(Data));
	 		values.put("RepeticaoOnOff", Integer.valueOf(RepeticaoOnOff));
	 		values.put("Repeticao", Integer.valueOf(Repeticao));
	 		values.put("RepeticaoDiaSemanaMes", RepeticaoDiaSemanaMes);
	 		values.put("NotificacaoOnOff", Integer.valueOf(NotificacaoOnOff));
	 		values.put("NotificacaoHora", Integer.valueOf(NotificacaoHora));
	 		values.put("Notas", Notas);
	 		// Terminado comes from the caller here, so a finished reminder can be stored as
	 		// already finished.
	 		values.put("Terminado", Integer.valueOf(Terminado));
	 		
	 		
	 		fechar();
	 			abrir();
	 				db.insert("Lembrete", null, values);
	 		fechar();
	 	}
	 public void ApagarLembrete(int Id){     
			fechar();
				abrir();
					// Removes the reminder row with this Id. No other table is touched here.
					db.execSQL("Delete"+" from Lembrete"+
								" where Lembrete."
								+"Id" + " ='"+Id +"'");    
			fechar();
		}
	 
	 public void deletImagem(int Id){     
			fechar();
				abrir();
					db.execSQL("Delete"+" from ImgAquarios"+
								" where ImgAquarios."
								+"Id" + " ='"+Id +"'"); 
			fechar();
		}
	 
	 public void EditLembrete(String Titulo, int Repeticao, int NotificacaoHora, String Notas,
	    		int Data, String RepeticaoDiaSemanaMes, int RepeticaoOnOff, int NotificacaoOnOff, int Id){  
	 		// Terminado is not in values, so editing keeps the reminder's finished state.
	 		ContentValues values = new ContentValues();
	 		values.put("Titulo", Titulo);
	 		values.put("Data", Integer.valueOf(Data));
	 		values.put("RepeticaoOnOff", Integer.valueOf(RepeticaoOnOff));
	 		values.put("Repeticao", Integer.valueOf(Repeticao));
	 		values.put("RepeticaoDiaSemanaMes", RepeticaoDiaSemanaMes);
	 		values.put("NotificacaoOnOff", Integer.valueOf(NotificacaoOnOff));
	 		values.put("NotificacaoHora", Integer.valueOf(NotificacaoHora));
	 		values.put("Notas", Notas);
	 		
	 		fechar();
	 			abrir();
	 				db.update("Lembrete", values, "Id='" + Id + "'" , null);
	 		fechar();
	 	}
	 
	 
	 /******************* IDIOMAS *******************/
	 public String SaberIdiomas(){
			try{
				String Codigo = "";
				
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Codigo"+
							" from Idiomas"+	 
								" where Idiomas.Selecionado == 1";
					Cursor cursor = db.rawQuery(selectQuery, null);
					cursor.moveToFirst();
				    	// Every matching row overwrites Codigo, so this returns the last selected
				    	// language's code, or "" when no row has Selecionado 1 or the query fails.
				    	while (cursor.isAfterLast() == false) {
				    			
				    			 Codigo = cursor.getString(cursor.getColumnIndex("Codigo"));
                                cursor.moveToNext();
                            }
				     fechar();
				     cursor.close();
				return Codigo;
			}
			catch(Exception e){}
			return "";
		}
	 
	 public String SaberIdiomaEscolhido(){  
			try{
				String Codigo = "";
				
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Id"+
							" from Idiomas"+	 
								" where Idiomas.Selecionado == 1";
					Cursor cursor = db.rawQuery(selectQuery, null);
					cursor.moveToFirst();
					// Takes the first selected row only. With no row where Selecionado is 1,
					// getString on the empty cursor throws, and the catch turns that into null
					// rather than "".
					Codigo = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
				     fechar();
				     cursor.close();
				return Codigo;
			}
			catch(Exception e){}
			return null;
		}
	 
	 public String[] SaberIdiomasNovaBD(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Idioma, " 
								+"Idiomas.Selecionado, " 
								+"Idiomas.Id"
								+" from Idiomas";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Three slots per row: Idioma, Selecionado, Id.
					String n[]= new String[3 * cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Idioma"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Selecionado"));
				    			n[i+2] = cursor.getString(cursor.getColumnIndex("Id"));
                               cursor.moveToNext();
                              i=i+3;
                            }
				     fechar();
				     cursor.close();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 
	 public String[] SaberIdiomasNovaBDBackUp(){    
			try{
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Id, " 
								+"Idiomas.Selecionado"
								+" from Idiomas";
					Cursor cursor = db.rawQuery(selectQuery, null);
					// Two slots per row, Id before Selecionado, the reverse of
					// SaberIdiomasNovaBD's Selecionado-then-Id order.
					String n[]= new String[2 * cursor.getCount()];
					int i=0;
						cursor.moveToFirst();
				    		while (cursor.isAfterLast() == false) {
				    			
				    			n[i] = cursor.getString(cursor.getColumnIndex("Id"));
				    			n[i+1] = cursor.getString(cursor.getColumnIndex("Selecionado"));
                               cursor.moveToNext();
                              i=i+2;
                            }
				     fechar();
				     cursor.close();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 }//End Database Class
