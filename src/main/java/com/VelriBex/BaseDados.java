package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressLint("Instantiatable")
public class BaseDados
{
    final Context context;

    DatabaseHelper helper;
    SQLiteDatabase db;
    Cursor c;


    /**
     * Only the helper is built here; nothing is opened until abrir.
     */
    public BaseDados (Context ctx) 
    {
        this.context = ctx; 
        helper = new DatabaseHelper(context);
    }
    
    /**
     * nomeBD names the database file to use in place of the default "AquaInfo70".
     */
    public BaseDados (Context ctx, String nomeBD) 
    {
    	this.context = ctx; 
        helper = new DatabaseHelper(context, nomeBD);
    }
    
    
    @SuppressLint("Instantiatable")
    public BaseDados abrir() throws SQLException 
    {    	   
    	// Closing the helper first means each call gets a fresh handle. If getWritableDatabase
    	// then fails, db still refers to the handle that close just shut. The caller's next query
    	// then throws, and its own catch turns that into null or false.
    	fechar();
        try
        {
        	db = helper.getWritableDatabase();
        } 
        catch (Exception e) 
        {
        	// erro ao abrir é ignorado; db mantém o valor anterior
		}
    	return this;
    }

    
    /**
     * This closes the database the helper opened, so the shared db field is unusable until abrir
     * runs again. On success every public method ends here. When a query method throws, its catch
     * returns without closing, and the next abrir closes that handle first.
     */
    public void fechar() 
    {
        helper.close();
    }
    
    
    /**
     * The schema version is fixed at 1 and both callbacks are empty, so this helper never creates
     * or changes tables. The named database file must already hold them; otherwise every query
     * fails and the readers return null.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        DatabaseHelper(Context context)
        {
            super(context, "AquaInfo70", null, 1);      
        }
        
        DatabaseHelper(Context context , String nomeBD)
        {
        	super(context, nomeBD, null, 1);  
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {   
        }
        
        
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {         	 
        }
    }    
    
    
    public boolean existe(String nomeTabela)
    {
    	try {
			fechar();
			abrir();
			
			// Single quotes are doubled so the name stays inside the SQL literal. String.valueOf
			// turns a null name into the text "null", which is then looked up as a table name.
			String sql = "Select name From sqlite_master Where type='table' and name='" + String.valueOf(nomeTabela).replace("'", "''") + "'";        
	        Cursor myCursor = db.rawQuery(sql, null);
	        
	        
	        // The array is sized only so its length shows whether sqlite_master had a matching
	        // row. Its slots are never filled.
	        String[] resultado = new String [myCursor.getCount()]; 
	        myCursor.moveToFirst();
	        
	        boolean existe = true;
	        if(resultado.length > 0)existe = true; else existe = false;
	        
	        fechar();
	        return existe;
		} 
    	catch (Exception e) 
    	{
			// Any failure, including one to open the database, reads as "table absent".
			return false;
		}
    	
    }
	        
    
    public String [] PeixesDoce (String subTipo, String locale)
    {
    	String sql = null;
    	  	
    	try 
    	{
			fechar();
			abrir();
			
			// locale must be exactly "en" or "pt". Any other value leaves sql null, rawQuery
			// throws, and the method returns null. A null locale ends the same way.
			if(locale.equals("en"))
			{			
				sql = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Favoritos, PeixesDoce.Id from PeixesDoce where PeixesDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by PeixesDoce.NomeComumIng COLLATE UNICODE";  
			}
			else if(locale.equals("pt"))
			{
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Favoritos, PeixesDoce.Id from PeixesDoce where PeixesDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by PeixesDoce.NomeComum COLLATE UNICODE";
			}
	        
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // The result is a flat array with four slots per row: display name, scientific name,
	        // Id, Favoritos. Three rows give length 12, and the third row's Id sits at 2*4+2 = 8.
	        // The slot order comes from the reads below, not from the SELECT list, because columns
	        // are looked up by name.
	        String[] resultado = new String [myCursor.getCount()*4];
	        
	        int x = 0;
	        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
	        // skipped and an empty array comes back. Null means a failure, not "no rows".
	        myCursor.moveToFirst();
	        
	       if(locale.equals("en"))
		   {
	            while (myCursor.isAfterLast() == false) 
	            {	            	
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComumIng"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Id"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                myCursor.moveToNext();
	                x += 4;
	            }	       
	        
		   }
		 else if (locale.equals("pt"))
		   {  
	            while (myCursor.isAfterLast() == false) 
	            {	            	
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComum"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Id"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                myCursor.moveToNext();
	                x += 4;
	            }
		}	

			fechar();
	        return resultado;
		} 
    	catch (Exception e) 
    	{
			return null;
		}    	
    }
    
    
    /**
     * Unlike the query methods, the six EditarLinhaFavoritos methods catch nothing, so a failed
     * open or update reaches the caller. The Id is compared as a quoted literal with its quotes
     * doubled, and the count of changed rows is discarded.
     */
    public void EditarLinhaFavoritosPeixesDoce (String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("PeixesDoce", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar();     
      }
    
    
    
    public void EditarLinhaFavoritosPlantas(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("Plantas", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 	
  	}

    
    public void EditarLinhaFavoritosInvertsDoce(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("InvertsDoce", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    } 
    
    
    public void EditarLinhaFavoritosPeixesSalgada(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("PeixesSalgada", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    }
    
    
    public void EditarLinhaFavoritosCorais(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("Corais", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    }
    
    
    public void EditarLinhaFavoritosInvertsSalgada(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("InvertsSalgada", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    }
    
    
    public String [] PeixesSalgada (String familia, String locale)
    {
    	String sql = "";
    	  	
    	try 
    	{
			fechar();
			abrir();
			
			if(locale.equals("en"))
			{			
				// "Outros" means every family except the ten named below. Rows whose Familia is
				// NULL are left out too, because != against NULL is never true in SQL.
				if(familia.equals("Outros"))
				{
					// In English both of the first two columns are NomeCientifico, so slot 0 shows
					// the scientific name; sorting stays on NomeComum in both locales. The closing
					// quote of each literal ends its token, so fragments without a trailing space
					// still join into valid SQL.
					sql = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia != 'Acanthuridae'" +
							"and PeixesSalgada.Familia != 'Balistidae' " +
							"and PeixesSalgada.Familia != 'Chaetodontidae' " +
							"and PeixesSalgada.Familia != 'Gobiidae' " +
							"and PeixesSalgada.Familia != 'Holocentridae'" +
							"and PeixesSalgada.Familia != 'Labridae' " +
							"and PeixesSalgada.Familia != 'Pomacanthidae' " +
							"and PeixesSalgada.Familia != 'Pomacentridae' " +
							"and PeixesSalgada.Familia != 'Pomacentridae-Amphiprion'" +
							"and PeixesSalgada.Familia != 'Serranidae' " +
							"order by PeixesSalgada.NomeComum COLLATE UNICODE";
				}
				else
				{
					// familia is used without String.valueOf, but a null value has already thrown
					// at the equals call above and led to the null return.
					sql = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia == '" + familia.replace("'", "''") + "' order by PeixesSalgada.NomeComum COLLATE UNICODE"; 
				}				 
			}
			else if(locale.equals("pt"))
			{
				if(familia.equals("Outros"))
				{
					sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia != 'Acanthuridae'" +
							"and PeixesSalgada.Familia != 'Balistidae' " +
							"and PeixesSalgada.Familia != 'Chaetodontidae' " +
							"and PeixesSalgada.Familia != 'Gobiidae' " +
							"and PeixesSalgada.Familia != 'Holocentridae'" +
							"and PeixesSalgada.Familia != 'Labridae' " +
							"and PeixesSalgada.Familia != 'Pomacanthidae' " +
							"and PeixesSalgada.Familia != 'Pomacentridae' " +
							"and PeixesSalgada.Familia != 'Pomacentridae-Amphiprion'" +
							"and PeixesSalgada.Familia != 'Serranidae' " +
							"order by PeixesSalgada.NomeComum COLLATE UNICODE";
				}
				else
				{
					sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia == '" + familia.replace("'", "''") + "' order by PeixesSalgada.NomeComum COLLATE UNICODE";
				}
			}
	        
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Four slots per row, in the same order as PeixesDoce: display name, scientific name,
	        // Id, Favoritos.
	        String[] resultado = new String [myCursor.getCount()*4];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	       if(locale.equals("en"))
		   {
	            while (myCursor.isAfterLast() == false) 
	            {	            	
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Id"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                myCursor.moveToNext();
	                x += 4;
	            }	               
		   }
		 else if (locale.equals("pt"))
		   {  
	            while (myCursor.isAfterLast() == false) 
	            {	            	
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComum"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Id"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                myCursor.moveToNext();
	                x += 4;
	            }
		}

	        fechar();
	        return resultado;
		} 
    	catch (Exception e) 
    	{
			return null;
		}    	
    }

      
    
    
    public String [] DadosIndividuais(String id)
    {
    	String sql = "";
    	
    	try 
    	{
			
			fechar();
			abrir();
			
			sql = "Select PeixesDoce.NomeComum, PeixesDoce.Reproducao, PeixesDoce.Alimentacao, PeixesDoce.NomeComumIng, PeixesDoce.AquarioMinimo, PeixesDoce.NomeCientifico, PeixesDoce.pH, PeixesDoce.Temperatura, PeixesDoce.Tamanho, PeixesDoce.Descricao, PeixesDoce.Familia, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			

			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Twelve slots per matching row. An Id with no row gives an empty array, and duplicate
	        // Ids append further blocks of twelve, so two rows give 24.
	        String[] resultado = new String [myCursor.getCount()*12];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	        
	            while (myCursor.isAfterLast() == false) 
	            {                
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComum"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeComumIng"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Familia"));	                
	                resultado[x+4] = myCursor.getString(myCursor.getColumnIndex("Ph"));
	                resultado[x+5] = myCursor.getString(myCursor.getColumnIndex("Temperatura"));
	                resultado[x+6] = myCursor.getString(myCursor.getColumnIndex("Tamanho"));
	                resultado[x+7] = myCursor.getString(myCursor.getColumnIndex("AquarioMinimo"));
	                resultado[x+8] = myCursor.getString(myCursor.getColumnIndex("Reproducao"));
	                resultado[x+9] = myCursor.getString(myCursor.getColumnIndex("Alimentacao"));
	                resultado[x+10] = myCursor.getString(myCursor.getColumnIndex("Descricao"));
	                resultado[x+11] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                
	                myCursor.moveToNext();
	                x += 12;
	            }         

			fechar();
	        return resultado;
		} 
    	catch (Exception e) 
    	{
			return null;
		}  
    	
    }
    

    public String [] DadosIndividuaisNovaBD(String id, String locale)
    {
    	String sql = "";
    	
    	try 
    	{    		
			fechar();
			abrir();
			
			if(locale.equals("en"))
			{
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.Reproducao_EN, PeixesDoce.Alimentacao_EN, PeixesDoce.NomeComumIng, PeixesDoce.AquarioMinimo_EN, PeixesDoce.NomeCientifico, PeixesDoce.pH, PeixesDoce.Temperatura, PeixesDoce.Tamanho, PeixesDoce.Descricao_EN, PeixesDoce.Familia, PeixesDoce.gH, PeixesDoce.kH, PeixesDoce.Comportamento_EN, PeixesDoce.DiformismoSexual_EN, PeixesDoce.Origem_EN, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			}
			else if(locale.equals("pt"))
			{
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.Reproducao, PeixesDoce.Alimentacao, PeixesDoce.NomeComumIng, PeixesDoce.AquarioMinimo, PeixesDoce.NomeCientifico, PeixesDoce.pH, PeixesDoce.Temperatura, PeixesDoce.Tamanho, PeixesDoce.Descricao, PeixesDoce.Familia, PeixesDoce.gH, PeixesDoce.kH, PeixesDoce.Comportamento, PeixesDoce.DiformismoSexual, PeixesDoce.Origem, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			}

			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Seventeen slots per row. Slot 1 is always NomeComumIng, and in English slot 0
	        // repeats it in place of NomeComum. The layout is the same in both locales; only slots
	        // 7 to 10 and 13 to 15 switch to the _EN columns.
	        String[] resultado = new String [myCursor.getCount()*17];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	       if(locale.equals("en"))
		   {
	            while (myCursor.isAfterLast() == false) 
	            {                
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComumIng"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeComumIng"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Familia"));	                
	                resultado[x+4] = myCursor.getString(myCursor.getColumnIndex("Ph"));
	                resultado[x+5] = myCursor.getString(myCursor.getColumnIndex("Temperatura"));
	                resultado[x+6] = myCursor.getString(myCursor.getColumnIndex("Tamanho"));
	                resultado[x+7] = myCursor.getString(myCursor.getColumnIndex("AquarioMinimo_EN"));
	                resultado[x+8] = myCursor.getString(myCursor.getColumnIndex("Reproducao_EN"));
	                resultado[x+9] = myCursor.getString(myCursor.getColumnIndex("Alimentacao_EN"));
	                resultado[x+10] = myCursor.getString(myCursor.getColumnIndex("Descricao_EN"));
	                resultado[x+11] = myCursor.getString(myCursor.getColumnIndex("gH"));
	                resultado[x+12] = myCursor.getString(myCursor.getColumnIndex("kH"));
	                resultado[x+13] = myCursor.getString(myCursor.getColumnIndex("Comportamento_EN"));
	                resultado[x+14] = myCursor.getString(myCursor.getColumnIndex("DiformismoSexual_EN"));
	                resultado[x+15] = myCursor.getString(myCursor.getColumnIndex("Origem_EN"));
	                
	                resultado[x+16] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                
	                myCursor.moveToNext();
	                x += 17;
	            }	               
		   }
		 else if (locale.equals("pt"))
		   {  
	            while (myCursor.isAfterLast() == false) 
	            {   
	                resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComum"));
	                resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeComumIng"));
	                resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	                resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Familia"));	                
	                resultado[x+4] = myCursor.getString(myCursor.getColumnIndex("Ph"));
	                resultado[x+5] = myCursor.getString(myCursor.getColumnIndex("Temperatura"));
	                resultado[x+6] = myCursor.getString(myCursor.getColumnIndex("Tamanho"));
	                resultado[x+7] = myCursor.getString(myCursor.getColumnIndex("AquarioMinimo"));
	                resultado[x+8] = myCursor.getString(myCursor.getColumnIndex("Reproducao"));
	                resultado[x+9] = myCursor.getString(myCursor.getColumnIndex("Alimentacao"));
	                resultado[x+10] = myCursor.getString(myCursor.getColumnIndex("Descricao"));
	                resultado[x+11] = myCursor.getString(myCursor.getColumnIndex("gH"));
	                resultado[x+12] = myCursor.getString(myCursor.getColumnIndex("kH"));
	                resultado[x+13] = myCursor.getString(myCursor.getColumnIndex("Comportamento"));
	                resultado[x+14] = myCursor.getString(myCursor.getColumnIndex("DiformismoSexual"));
	                resultado[x+15] = myCursor.getString(myCursor.getColumnIndex("Origem"));
	                
	                resultado[x+16] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	                
	                
	                myCursor.moveToNext();
	                x += 17;
	            }
		}	
			
			fechar();
	        return resultado;
		} 
    	catch (Exception e) 
    	{
			return null;
		}    	
    }
    
    
    public String [] DadosIndividuaisSalgda(String id, String locale)
    {
    	String sql = "";
    	
    	try
	    {
    		fechar();
    		abrir();
			if(locale.equals("en"))
			{
				sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Familia, PeixesSalgada.Origem_EN, PeixesSalgada.Caracteristicas_EN, PeixesSalgada.Sociabilidade_EN, PeixesSalgada.Ph, PeixesSalgada.Densidade, PeixesSalgada.Alimentacao_EN, PeixesSalgada.Temperatura, PeixesSalgada.Favoritos from PeixesSalgada where PeixesSalgada.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			}
			else if(locale.equals("pt"))
			{
				sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Familia, PeixesSalgada.Origem, PeixesSalgada.Caracteristicas, PeixesSalgada.Sociabilidade, PeixesSalgada.Ph, PeixesSalgada.Densidade, PeixesSalgada.Alimentacao, PeixesSalgada.Temperatura, PeixesSalgada.Favoritos from PeixesSalgada where PeixesSalgada.Id == '" + String.valueOf(id).replace("'", "''") + "'";	
			}
			
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Eleven slots per row. In English slot 0 holds NomeCientifico instead of NomeComum,
	        // and slots 3 to 5 and 8 come from the _EN columns.
	        String[] resultado = new String [myCursor.getCount()*11];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	        if(locale.equals("en"))
	    	  {
	    	       while (myCursor.isAfterLast() == false) 
	    	        {                
	    	            resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	    	            resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	    	            resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Familia"));
	    	            resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Origem_EN"));
	    	            resultado[x+4] = myCursor.getString(myCursor.getColumnIndex("Caracteristicas_EN"));
	    	            resultado[x+5] = myCursor.getString(myCursor.getColumnIndex("Sociabilidade_EN"));
	    	            resultado[x+6] = myCursor.getString(myCursor.getColumnIndex("Ph"));
	    	            resultado[x+7] = myCursor.getString(myCursor.getColumnIndex("Densidade"));
	    	            resultado[x+8] = myCursor.getString(myCursor.getColumnIndex("Alimentacao_EN"));
	    	            resultado[x+9] = myCursor.getString(myCursor.getColumnIndex("Temperatura"));
	    	            resultado[x+10] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	    	                
	    	            
	    	            myCursor.moveToNext();
	    	            x += 11;
	    	        } 
	    	  } 
	          else if (locale.equals("pt"))
	    	  {  
	    	        while (myCursor.isAfterLast() == false) 
	    	        {                
	    	            resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComum"));
	    	            resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	    	            resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Familia"));
	    	            resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Origem"));
	    	            resultado[x+4] = myCursor.getString(myCursor.getColumnIndex("Caracteristicas"));
	    	            resultado[x+5] = myCursor.getString(myCursor.getColumnIndex("Sociabilidade"));
	    	            resultado[x+6] = myCursor.getString(myCursor.getColumnIndex("Ph"));
	    	            resultado[x+7] = myCursor.getString(myCursor.getColumnIndex("Densidade"));
	    	            resultado[x+8] = myCursor.getString(myCursor.getColumnIndex("Alimentacao"));
	    	            resultado[x+9] = myCursor.getString(myCursor.getColumnIndex("Temperatura"));
	    	            resultado[x+10] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	    	                
	    	            
	    	            myCursor.moveToNext();
	    	            x += 11;
	    	        }
	    	  }

			fechar();
	        return resultado;
	    }
    	catch (Exception e) 
    	{
			return null;
		}
	    
    }
    
    
    public String [] InvertsDoce (String subTipo, String locale)
    {
    	String sql = "";
    	  	
    	try 
    	{
			fechar();
			abrir();
			if(locale.equals("en"))
			{
				// In English the scientific name fills slots 0 and 1 and also sets the sort order;
				// Portuguese sorts by NomeComum.
				sql = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by InvertsDoce.NomeCientifico COLLATE UNICODE";
			}
			else if(locale.equals("pt"))
			{
				sql = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by InvertsDoce.NomeComum COLLATE UNICODE";
			}
			 
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Four slots per row: display name, scientific name, Id, Favoritos, matching the fish
	        // lists even though the SELECT lists Id before Favoritos.
	        String [] resultado = new String [myCursor.getCount()*4];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	        if(locale.equals("en"))
	    	  {
	    	        while (myCursor.isAfterLast() == false) 
	    	        {                
	    	            resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	    	            resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	    	            resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Id"));
	    	            resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	    	           
	    	            myCursor.moveToNext();
	    	            x += 4;
	    	        }
	    	  }
	        else if(locale.equals("pt"))
	    	  {
	    	        while (myCursor.isAfterLast() == false) 
	    	        {                
	    	            resultado[x+0] = myCursor.getString(myCursor.getColumnIndex("NomeComum"));
	    	            resultado[x+1] = myCursor.getString(myCursor.getColumnIndex("NomeCientifico"));
	    	            resultado[x+2] = myCursor.getString(myCursor.getColumnIndex("Id"));
	    	            resultado[x+3] = myCursor.getString(myCursor.getColumnIndex("Favoritos"));
	    	           
	    	            myCursor.moveToNext();
	    	            x += 4;
	    	        }
	    	  }
	        

	        fechar();
	        return resultado;
		} 
    	catch (Exception e) 
    	{
			return null;
		}    	   	
    }

  
}
