package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

@SuppressLint("Instantiatable")
public class BaseDados {

	SQLiteDatabase db;

	/**
	 * Only the columns put below are written; other columns of the row keep their values. idLocal
	 * is an int, so the WHERE clause can only hold a number. The row count that update returns is
	 * ignored, so an Id with no match changes nothing and reports nothing.
	 */
	public void AlterarCorais(String nome, String quantidadeInicial, String quantidadeAtual, String data2,String notas1,int idLocal,double custoIncial){
		
		ContentValues Valores=new ContentValues();
		
		Valores.put("Nome",nome);
		Valores.put("QuantidadeInicial",quantidadeInicial);
		Valores.put("QuantidadeAtual",quantidadeAtual);
		Valores.put("DataCompra",data2);
		Valores.put("Notas",notas1);
		Valores.put("Custo",custoIncial);
		
		// Every method calls fechar() before abrir(), so each one reaches db through the same
		// close-then-open sequence, whatever state an earlier call left it in.
		fechar();
		abrir();
		db.update("CoraisMeuAquario",Valores, "Id='" + idLocal+"'", null );
		fechar();
		
	}	
	
	public void AlterarEquipamentos(String nome, String potencia, String tempoFuncionamento, String data2, String notas1, int idLocal, double custoIncial, String quantidade){
		
		ContentValues Valores=new ContentValues();
		
		Valores.put("Nome",nome);
		Valores.put("Potencia",potencia);
		Valores.put("TempoFuncionamento",tempoFuncionamento);
		Valores.put("DataCompra",data2);
		Valores.put("Notas",notas1);
		Valores.put("Custo",custoIncial);
		Valores.put("Quantidade",quantidade);
		
		fechar();
		abrir();
		db.update("EquipamentosMeuAquario",Valores, "Id='" + idLocal+"'", null );
		fechar();
		
	}
	
	public void AlterarOutros(String nome,  String data2, String notas1,  int idLocal, double custoIncial, String quantidade){
		
		ContentValues Valores=new ContentValues();
		
		Valores.put("Nome",nome);
		Valores.put("DataCompra",data2);
		Valores.put("Notas",notas1);
		Valores.put("Custo",custoIncial);
		Valores.put("Quantidade",quantidade);
		
		fechar();
		abrir();
		db.update("OutrosMeuAquario",Valores, "Id='" + idLocal+"'", null );
		fechar();
		
	}
	

	public void AlterarInvertebrados(String nome, String quantidadeInicial, String quantidadeAtual, String data2,String notas1,int idLocal,double custoIncial){
		
		ContentValues Valores=new ContentValues();
		
		Valores.put("Nome",nome);
		Valores.put("QuantidadeInicial",quantidadeInicial);
		Valores.put("QuantidadeAtual",quantidadeAtual);
		Valores.put("DataCompra",data2);
		Valores.put("Notas",notas1);
		Valores.put("Custo",custoIncial);
		
		fechar();
		abrir();
		db.update("InvertebradosMeuAquario",Valores, "Id='" + idLocal+"'", null );
		fechar();
		
	}	
	
	/**
	 * Returns a flat array with three entries per plant (Nome, Id, IdAquario), sorted by name. Row
	 * i starts at index i*3. For example, with 3 plants the array has 9 entries and the second
	 * plant's Id is at index 4. An aquarium with no plants gives a zero-length array, and any
	 * exception gives null, so callers must handle both.
	 */
	public String[] GetMeusPlantas(int idAquario){
		
		try{
						
			String SeleccionaTudo;			
						
			fechar();
			abrir();	
			
			// COLLATE UNICODE is Android's locale-aware collator, so names sort alphabetically
			// rather than by byte value. No other reader here sorts; their row order is whatever
			// SQLite returns.
			SeleccionaTudo="Select PlantasMeuAquario.Nome, PlantasMeuAquario.Id, PlantasMeuAquario.IdAquario from PlantasMeuAquario where PlantasMeuAquario.IdAquario == '"+idAquario+"' order by PlantasMeuAquario.Nome COLLATE UNICODE";
			
			Cursor Dados = db.rawQuery(SeleccionaTudo,null);
			int numero;
			numero=Dados.getCount();
			
			// três valores por planta: Nome, Id, IdAquario
			String[] SaberDiasAlimentacao = new String[numero*3];			
							
			int x = 0;
					
			// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
			// never runs and the zero-length array is returned.
			Dados.moveToFirst();
				while(!Dados.isAfterLast()){
				
				// getString returns the text form of numeric columns and null for NULL cells, so
				// any entry in the array may be null.
				SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
				SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Id"));
				SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("IdAquario"));
				
				Dados.moveToNext();
				x=x+3;
			
			}
			fechar();
			return SaberDiasAlimentacao;
			
			}
		catch (Exception e) {
			return null;
		}
		
	}
	
/**
 * Four entries per row: Nome, Agua, Litros, Id. Returns null instead of an array if anything
 * throws.
 */
public String[] saberAquariosBaseDados1(){
		
		try{
			String SeleccionaTudo;			
						
			fechar();
			abrir();
			SeleccionaTudo= "Select Aquario.Nome, Aquario.Agua, Aquario.Litros, AquarioNovo.Id from Aquario";
			
			Cursor Dados = db.rawQuery(SeleccionaTudo,null);
			int numero;
			numero=Dados.getCount();
			
			String[] SaberDiasAlimentacao= new String[numero*4];
			
			int x = 0;
					
			Dados.moveToFirst();
				while(!Dados.isAfterLast()){
				
				SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
				SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
				SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
				SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Id"));
				
				Dados.moveToNext();
				x=x+4;
			
			}
			
			fechar();
			return SaberDiasAlimentacao;
			
			}
		catch (Exception e) {
			return null;
		}	
		
	}


/**
 * Five entries per row: Nome, Agua, Litros, Notas, Id. Indexes 0 to 4 keep the same meaning in
 * saberAquariosBaseDados3 and 4, so callers can share offsets across these versions.
 */
public String[] saberAquariosBaseDados2(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select AquarioNovo.Nome, AquarioNovo.Agua, AquarioNovo.Litros, AquarioNovo.Notas, AquarioNovo.Id from AquarioNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*5];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Notas"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Id"));
			
			Dados.moveToNext();
			x=x+5;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}


/**
 * Seven entries per row. This adds Custo at index 5 and Apagado at index 6 to the layout of
 * saberAquariosBaseDados2.
 */
public String[] saberAquariosBaseDados3(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select AquarioNovo.Nome, AquarioNovo.Agua, AquarioNovo.Litros, AquarioNovo.Notas, AquarioNovo.Id, AquarioNovo.Custo, AquarioNovo.Apagado from AquarioNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*7];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Notas"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Id"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Custo"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Apagado"));
			
			Dados.moveToNext();
			x=x+7;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

/**
 * Eight entries per row. This is the layout of saberAquariosBaseDados3 plus DataCompra at index 7.
 * The third row starts at index 16.
 */
public String[] saberAquariosBaseDados4(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select AquarioNovo.Nome, AquarioNovo.Agua, AquarioNovo.Litros, AquarioNovo.Notas, AquarioNovo.Id, AquarioNovo.Custo, AquarioNovo.Apagado,AquarioNovo.DataCompra from AquarioNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*8];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Notas"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Id"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Custo"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Apagado"));
			SaberDiasAlimentacao[x+7]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			
			Dados.moveToNext();
			x=x+8;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

/**
 * Nine entries per row, in this order: Nome, Quantidade, DataCompra, IdAquario, Notas, Custo,
 * Tipo, TempoFuncionamento, Potencia. Rows from every aquarium are returned, so callers filter on
 * index 3 themselves.
 */
public String[] saberNovasCategoriasAquario(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select NovasCategoriasMeuAquario.Nome, NovasCategoriasMeuAquario.Quantidade, NovasCategoriasMeuAquario.DataCompra, NovasCategoriasMeuAquario.IdAquario, NovasCategoriasMeuAquario.Notas, NovasCategoriasMeuAquario.Custo, NovasCategoriasMeuAquario.Tipo, NovasCategoriasMeuAquario.TempoFuncionamento, NovasCategoriasMeuAquario.Potencia from NovasCategoriasMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*9];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Quantidade"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Notas"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Custo"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Tipo"));
			SaberDiasAlimentacao[x+7]=Dados.getString(Dados.getColumnIndex("TempoFuncionamento"));
			SaberDiasAlimentacao[x+8]=Dados.getString(Dados.getColumnIndex("Potencia"));
			
			Dados.moveToNext();
			x=x+9;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}



/**
 * Thirteen entries per row, with Data at 0 and IdAquario at 12. Rows from all aquariums are mixed
 * together.
 */
public String[] saberParametrosBaseDados1(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select Parametros.Data, Parametros.Ph, Parametros.Fosfato, Parametros.Amonio, Parametros.Nitrito, Parametros.Nitrato, Parametros.Ferro, Parametros.Calcio, Parametros.Alcalinidade, Parametros.Salinidade, Parametros.Temperatura, Parametros.Magnesio, Parametros.IdAquario from Parametros";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*13];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Data"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Ph"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Fosfato"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Amonio"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Nitrito"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Nitrato"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Ferro"));
			SaberDiasAlimentacao[x+7]=Dados.getString(Dados.getColumnIndex("Calcio"));
			SaberDiasAlimentacao[x+8]=Dados.getString(Dados.getColumnIndex("Alcalinidade"));
			SaberDiasAlimentacao[x+9]=Dados.getString(Dados.getColumnIndex("Salinidade"));
			SaberDiasAlimentacao[x+10]=Dados.getString(Dados.getColumnIndex("Temperatura"));
			SaberDiasAlimentacao[x+11]=Dados.getString(Dados.getColumnIndex("Magnesio"));
			SaberDiasAlimentacao[x+12]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			
			Dados.moveToNext();
			x=x+13;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}


/**
 * Fourteen entries per row. Indexes 0 to 12 match saberParametrosBaseDados1, and Notas is appended
 * at 13.
 */
public String[] saberParametrosBaseDados2(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select ParametrosNovo.Data, ParametrosNovo.Ph, ParametrosNovo.Fosfato, ParametrosNovo.Amonio, ParametrosNovo.Nitrito, ParametrosNovo.Nitrato, ParametrosNovo.Ferro, ParametrosNovo.Calcio, ParametrosNovo.Alcalinidade, ParametrosNovo.Salinidade, ParametrosNovo.Temperatura, ParametrosNovo.Magnesio, ParametrosNovo.IdAquario, ParametrosNovo.Notas from ParametrosNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*14];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Data"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Ph"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Fosfato"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Amonio"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Nitrito"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Nitrato"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Ferro"));
			SaberDiasAlimentacao[x+7]=Dados.getString(Dados.getColumnIndex("Calcio"));
			SaberDiasAlimentacao[x+8]=Dados.getString(Dados.getColumnIndex("Alcalinidade"));
			SaberDiasAlimentacao[x+9]=Dados.getString(Dados.getColumnIndex("Salinidade"));
			SaberDiasAlimentacao[x+10]=Dados.getString(Dados.getColumnIndex("Temperatura"));
			SaberDiasAlimentacao[x+11]=Dados.getString(Dados.getColumnIndex("Magnesio"));
			SaberDiasAlimentacao[x+12]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			SaberDiasAlimentacao[x+13]=Dados.getString(Dados.getColumnIndex("Notas"));
			
			Dados.moveToNext();
			x=x+14;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

/**
 * Nineteen entries per row. Indexes 0 to 13 match saberParametrosBaseDados2, followed by
 * DataOrdenar, Tds, DurezaTotal, Cloro and DurezaCarbonata at 14 to 18. The third row starts at
 * index 38, so its IdAquario is at 50.
 */
public String[] saberParametrosBaseDados3(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select ParametrosNovo.Data, ParametrosNovo.Ph, ParametrosNovo.Fosfato, ParametrosNovo.Amonio, ParametrosNovo.Nitrito, ParametrosNovo.Nitrato, ParametrosNovo.Ferro, ParametrosNovo.Calcio,  ParametrosNovo.Alcalinidade, ParametrosNovo.Salinidade, ParametrosNovo.Temperatura, ParametrosNovo.Magnesio, ParametrosNovo.IdAquario,ParametrosNovo.Notas, ParametrosNovo.DataOrdenar, ParametrosNovo.Tds, ParametrosNovo.DurezaTotal, ParametrosNovo.Cloro, ParametrosNovo.DurezaCarbonata from ParametrosNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		// The size must be count times the number of columns read below. If a column is added
		// without raising the multiplier, the last row writes past the end of the array, and the
		// catch turns that into a null result.
		String[] SaberDiasAlimentacao= new String[numero*19];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Data"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("Ph"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("Fosfato"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("Amonio"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("Nitrito"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Nitrato"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Ferro"));
			SaberDiasAlimentacao[x+7]=Dados.getString(Dados.getColumnIndex("Calcio"));
			SaberDiasAlimentacao[x+8]=Dados.getString(Dados.getColumnIndex("Alcalinidade"));
			SaberDiasAlimentacao[x+9]=Dados.getString(Dados.getColumnIndex("Salinidade"));
			SaberDiasAlimentacao[x+10]=Dados.getString(Dados.getColumnIndex("Temperatura"));
			SaberDiasAlimentacao[x+11]=Dados.getString(Dados.getColumnIndex("Magnesio"));
			SaberDiasAlimentacao[x+12]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			SaberDiasAlimentacao[x+13]=Dados.getString(Dados.getColumnIndex("Notas"));
			SaberDiasAlimentacao[x+14]=Dados.getString(Dados.getColumnIndex("DataOrdenar"));
			
			SaberDiasAlimentacao[x+15]=Dados.getString(Dados.getColumnIndex("Tds"));
			SaberDiasAlimentacao[x+16]=Dados.getString(Dados.getColumnIndex("DurezaTotal"));
			SaberDiasAlimentacao[x+17]=Dados.getString(Dados.getColumnIndex("Cloro"));
			SaberDiasAlimentacao[x+18]=Dados.getString(Dados.getColumnIndex("DurezaCarbonata"));
			
			Dados.moveToNext();
			x=x+19;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

/**
 * Five entries per row: Nome, QuantidadeAtual, QuantidadeInicial, IdAquario, DataCompra. Current
 * quantity comes before initial quantity here, which is the reverse of the parameter order in the
 * Alterar methods.
 */
public String[] saberPeixesBaseDados1(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select PeixesMeuAquario.Nome, PeixesMeuAquario.QuantidadeAtual, PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.IdAquario, PeixesMeuAquario.DataCompra from PeixesMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*5];
		
		int x = 0;
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("QuantidadeAtual"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("QuantidadeInicial"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			
			Dados.moveToNext();
			x=x+5;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

/**
 * Six entries per row. This is the layout of saberPeixesBaseDados1 plus Notas at index 5.
 */
public String[] saberPeixesBaseDados2(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select PeixesMeuAquario.Nome, PeixesMeuAquario.QuantidadeAtual, PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.IdAquario, PeixesMeuAquario.DataCompra, PeixesMeuAquario.Notas from PeixesMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*6];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("QuantidadeAtual"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("QuantidadeInicial"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Notas"));
			
			Dados.moveToNext();
			x=x+6;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}



/**
 * Seven entries per row. This is the layout of saberPeixesBaseDados2 plus Custo at index 6.
 */
public String[] saberPeixesBaseDados3(){
	
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select PeixesMeuAquario.Nome, PeixesMeuAquario.QuantidadeAtual, PeixesMeuAquario.QuantidadeInicial,PeixesMeuAquario.IdAquario, PeixesMeuAquario.DataCompra, PeixesMeuAquario.Notas,PeixesMeuAquario.Custo from PeixesMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] SaberDiasAlimentacao= new String[numero*7];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			SaberDiasAlimentacao[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			SaberDiasAlimentacao[x+1]=Dados.getString(Dados.getColumnIndex("QuantidadeAtual"));
			SaberDiasAlimentacao[x+2]=Dados.getString(Dados.getColumnIndex("QuantidadeInicial"));
			SaberDiasAlimentacao[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			SaberDiasAlimentacao[x+4]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			SaberDiasAlimentacao[x+5]=Dados.getString(Dados.getColumnIndex("Notas"));
			SaberDiasAlimentacao[x+6]=Dados.getString(Dados.getColumnIndex("Custo"));
			
			Dados.moveToNext();
			x=x+7;
		
		}
		
		fechar();
		return SaberDiasAlimentacao;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}





/**
 * Inserts one row into ParametrosNovo. The parameter order differs from the column order read back
 * by saberParametrosBaseDados3: dureza goes to DurezaTotal (read at 16), dureza2 to
 * DurezaCarbonata (read at 18), and tds to Tds (read at 15).
 */
public void adicionarParametrosBaseDados3(String data, String ph, String fosfato, String amonio, String nitrito, String nitrato,String ferro,String calcio, String alcalinidade,String salinidade,String temperatura,String magnesio,int idAquario,String notas, String dureza, String dureza2, String cloro, String tds, int dataOrdenacao){


	ContentValues values = new ContentValues();
	values.put("Data", data);
	values.put("Ph", ph);
	values.put("Fosfato", fosfato);
	values.put("Amonio", amonio);
	values.put("Nitrito", nitrito);
	values.put("Nitrato", nitrato);
	values.put("Ferro", ferro);
	values.put("Calcio", calcio);
	values.put("Alcalinidade", alcalinidade);
	values.put("Salinidade", salinidade);
	values.put("Temperatura", temperatura);
	values.put("Magnesio", magnesio);
	// idAquario and dataOrdenacao are stored as integers, while every other measurement is stored
	// as the string it was given.
	values.put("IdAquario", idAquario);
	values.put("Notas", notas);
	values.put("DurezaTotal", dureza);
	values.put("DurezaCarbonata", dureza2);
	values.put("Cloro", cloro);
	values.put("Tds", tds);
	// DataOrdenar holds an int separate from the Data text, and saberParametrosBaseDados3 returns
	// it at index 14.
	values.put("DataOrdenar", dataOrdenacao);
			
	fechar();
	abrir();
	// The row id returned by insert is ignored, so a failed insert is not reported to the caller.
	db.insert("ParametrosNovo", null, values);
	fechar();
	
}


}
