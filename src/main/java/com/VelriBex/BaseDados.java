/*
 * Gives the app's screens a single class for reading and changing one SQLite database. That
 * database holds a species catalogue (fish, invertebrates, plants, corals, diseases, algae and
 * Diversos texts in "pt" and "en" columns), the user's aquariums with their stock, equipment,
 * water tests, images and reminders, and settings such as language, currency, start menu, votes
 * and terms. The nested helper opens the file by name at version 1 and creates nothing, so every
 * table queried here must already be in that file. Almost every method runs fechar, abrir, one SQL
 * statement, copies the cursor into a flat String array with a fixed number of slots per row, then
 * runs fechar again. Most readers catch any exception and return null, 0 or an empty string, while
 * most writers let exceptions reach the caller. The helper and the db handle are state shared by
 * all methods, so one call's fechar closes the handle any other call on the same instance is
 * using.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

@SuppressLint("Instantiatable")
public class BaseDados
{
    /**
     * Used only by the constructors, which pass it to the helper; the helper uses it to locate the
     * database file.
     */
    final Context context;

    /**
     * Owns the single connection: fechar closes it, and abrir asks it for a writable handle again.
     */
    DatabaseHelper helper;
    /**
     * Handle from the last successful abrir. After fechar it still points at the closed database
     * until the next abrir replaces it, so methods touch it only between their own abrir and
     * fechar.
     */
    SQLiteDatabase db;
    Cursor c;


    /**
     * Opens the default database file whose name is fixed in the one-argument helper constructor.
     */
    public BaseDados (Context ctx) 
    {
        this.context = ctx; 
        helper = new DatabaseHelper(context);
    }
    
    /**
     * nomeBD selects a different file, opened the same way at version 1 with no tables created.
     */
    public BaseDados (Context ctx, String nomeBD) 
    {
    	this.context = ctx; 
        helper = new DatabaseHelper(context, nomeBD);
    }
    
    
    /**
     * Closes whatever the helper holds before opening, so each call starts from a fresh writable
     * handle; returning this lets callers chain. Because it closes first, a caller's own fechar
     * just before abrir does not change the result.
     */
    @SuppressLint("Instantiatable")
    public BaseDados abrir() throws SQLException 
    {    	   
    	fechar();
        try
        {
        	// If the file does not exist yet, getWritableDatabase creates it at version 1 and runs
        	// the empty onCreate, which leaves it without tables.
        	db = helper.getWritableDatabase();
        } 
        catch (Exception e) 
        {
        	// erro ao abrir é ignorado; db mantém o valor anterior
		}
    	return this;
    }

    
    /**
     * Closes the helper's database if it is open. The db field is not cleared, so its reference
     * goes stale until the next abrir.
     */
    public void fechar() 
    {
        helper.close();
    }
    
    
    /**
     * Minimal helper: both constructors open at version 1 with the default cursor factory, and
     * both callbacks do nothing, so the schema and data come only from the file itself.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        /**
         * File name used when BaseDados is built without nomeBD.
         */
        DatabaseHelper(Context context)
        {
            super(context, "AquaInfo70", null, 1);      
        }
        
        /**
         * Caller-chosen file name, same version and factory as the default constructor.
         */
        DatabaseHelper(Context context , String nomeBD)
        {
        	super(context, nomeBD, null, 1);  
        }

        /**
         * Runs only for a file at version 0, such as a newly created one; since it creates
         * nothing, later queries against such a file throw and their catch blocks return null.
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {   
        }
        
        
        /**
         * With the requested version fixed at 1, this callback has no case here that changes data.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {         	 
        }
    }    
    
    
    /**
     * Reports whether a table named nomeTabela exists by counting its rows in sqlite_master. The
     * array is sized by that count only so its length can be tested: 0 rows gives false, 1 gives
     * true. Any exception, including a query on a closed or missing handle, also gives false.
     */
    public boolean existe(String nomeTabela)
    {
    	try {
			fechar();
			abrir();
			
			// Quotes in the name are doubled so the value stays one SQL literal; a null name
			// becomes the text "null" through String.valueOf.
			String sql = "Select name From sqlite_master Where type='table' and name='" + String.valueOf(nomeTabela).replace("'", "''") + "'";        
	        Cursor myCursor = db.rawQuery(sql, null);
	        
	        
	        String[] resultado = new String [myCursor.getCount()]; 
	        myCursor.moveToFirst();
	        
	        boolean existe = true;
	        if(resultado.length > 0)existe = true; else existe = false;
	        
	        fechar();
	        return existe;
		} 
    	catch (Exception e) 
    	{
			return false;
		}
    	
    }
	        
    
    /**
     * Lists freshwater fish of one Tipo for the chosen language, sorted by the shown name with
     * Android's UNICODE collation. The result has four slots per fish: name, NomeCientifico, Id,
     * Favoritos. With 3 fish the array is 12 long and the second fish's Id is at index 4 + 2 = 6.
     */
    public String [] PeixesDoce (String subTipo, String locale)
    {
    	String sql = null;
    	  	
    	try 
    	{
			fechar();
			abrir();
			
			// Only "en" and "pt" assign sql; any other locale leaves it null, rawQuery throws and
			// the catch returns null. A null locale throws right here with the same result.
			if(locale.equals("en"))
			{			
				// The "en" branch selects and sorts by NomeComumIng where "pt" uses NomeComum; the
				// subTipo value is quote-escaped and spliced in as a literal.
				sql = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Favoritos, PeixesDoce.Id from PeixesDoce where PeixesDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by PeixesDoce.NomeComumIng COLLATE UNICODE";  
			}
			else if(locale.equals("pt"))
			{
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Favoritos, PeixesDoce.Id from PeixesDoce where PeixesDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by PeixesDoce.NomeComum COLLATE UNICODE";
			}
	        
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Columns are fetched by name, so the array can put Id before Favoritos even though
	        // the SELECT lists them the other way round.
	        String[] resultado = new String [myCursor.getCount()*4];
	        
	        int x = 0;
	        // On an empty result moveToFirst leaves the cursor after the last row, the loops below
	        // do not run, and a zero-length array is returned rather than null.
	        myCursor.moveToFirst();
	        
	       if(locale.equals("en"))
		   {
	            // x is the first slot of the current fish and moves by 4 after each row, so slots
	            // x to x+3 never overlap the next fish.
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

			myCursor.close();
			fechar();
	        return resultado;
		} 
    	catch (Exception e) 
    	{
			return null;
		}    	
    }
    
    
    /**
     * Writes a new Favoritos text for the PeixesDoce row with this Id. The Id is quoted with inner
     * quotes doubled; a null id becomes the text "null". An Id with no row updates nothing and
     * nothing reports it. There is no try block, so an update on a closed or absent handle throws
     * to the caller.
     */
    public void EditarLinhaFavoritosPeixesDoce (String favoritos, String id)
    {
    	fechar();
		
		// The ContentValues are built before abrir because only the update itself needs the open
		// handle.
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	// Id is compared with a quoted value; when the Id column has numeric affinity SQLite
	   	// converts text such as '12' to 12 before comparing.
	   	db.update("PeixesDoce", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar();     
      }
    
    
    
    /**
     * Same favourite update as for PeixesDoce, applied to the Plantas table.
     */
    public void EditarLinhaFavoritosPlantas(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("Plantas", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 	
  	}

    
    /**
     * Same favourite update, applied to the InvertsDoce table.
     */
    public void EditarLinhaFavoritosInvertsDoce(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("InvertsDoce", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    } 
    
    
    /**
     * Same favourite update, applied to the PeixesSalgada table.
     */
    public void EditarLinhaFavoritosPeixesSalgada(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("PeixesSalgada", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    }
    
    
    /**
     * Same favourite update, applied to the Corais table.
     */
    public void EditarLinhaFavoritosCorais(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("Corais", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    }
    
    
    /**
     * Same favourite update, applied to the InvertsSalgada table.
     */
    public void EditarLinhaFavoritosInvertsSalgada(String favoritos, String id)
    {
    	fechar();
		
		ContentValues cv = new ContentValues();
	   	cv.put("Favoritos", favoritos);
	   	
	   	abrir();
	   	db.update("InvertsSalgada", cv, "Id='" + String.valueOf(id).replace("'", "''") + "'", null);
        fechar(); 
    }
    
    
    /**
     * Lists saltwater fish of one Familia with the same four-slot layout as PeixesDoce. A familia
     * of "Outros" instead returns every fish whose Familia is none of the ten named in the query.
     * Both languages sort by NomeComum, and "en" puts NomeCientifico in the name slot.
     */
    public String [] PeixesSalgada (String familia, String locale)
    {
    	String sql = "";
    	  	
    	try 
    	{
			fechar();
			abrir();
			
			if(locale.equals("en"))
			{			
				// Some fragments end with a closing quote and the next begins with "and" with no
				// space between; SQLite still separates a string literal from a following keyword,
				// so the query parses.
				if(familia.equals("Outros"))
				{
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
					// familia is quote-escaped but not wrapped in String.valueOf; a null familia
					// has already thrown at equals("Outros") and reached the catch.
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
	        
	        // Four slots per fish again: with 2 fish the array is 8 long and the second fish's
	        // Favoritos sits at index 7.
	        String[] resultado = new String [myCursor.getCount()*4];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	       // The language test repeats because the column copied into slot 0 depends on it.
	       if(locale.equals("en"))
		   {
	            while (myCursor.isAfterLast() == false) 
	            {	            	
	                // The "en" SELECT lists NomeCientifico twice, and the loop copies it into both
	                // slot 0 and slot 1.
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

      
    
    
    /**
     * Fetches one freshwater fish by Id with the columns that carry no _EN suffix, and takes no
     * language argument. Each matching row fills 12 slots: NomeComum, NomeComumIng,
     * NomeCientifico, Familia, pH, Temperatura, Tamanho, AquarioMinimo, Reproducao, Alimentacao,
     * Descricao, Favoritos. An unknown Id gives a zero-length array.
     */
    public String [] DadosIndividuais(String id)
    {
    	String sql = "";
    	
    	try 
    	{
			
			fechar();
			abrir();
			
			// The Id is quote-escaped and spliced in; a null id becomes the literal 'null'.
			sql = "Select PeixesDoce.NomeComum, PeixesDoce.Reproducao, PeixesDoce.Alimentacao, PeixesDoce.NomeComumIng, PeixesDoce.AquarioMinimo, PeixesDoce.NomeCientifico, PeixesDoce.pH, PeixesDoce.Temperatura, PeixesDoce.Tamanho, PeixesDoce.Descricao, PeixesDoce.Familia, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			

			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // The size scales with the row count even though an Id normally matches one row; two
	        // rows sharing an Id would give 24 slots, the second starting at index 12.
	        String[] resultado = new String [myCursor.getCount()*12];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	        
	            // The array order is set by the index offsets below, not by the SELECT order,
	            // since each column is looked up by name.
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
    

    /**
     * Like DadosIndividuais but with gH, kH, Comportamento, DiformismoSexual and Origem added, for
     * 17 slots per row. "en" reads the _EN text columns and puts NomeComumIng in both slot 0 and
     * slot 1, while "pt" puts NomeComum in slot 0.
     */
    public String [] DadosIndividuaisNovaBD(String id, String locale)
    {
    	String sql = "";
    	
    	try 
    	{    		
			fechar();
			abrir();
			
			// Both branches select NomeComum, NomeComumIng and NomeCientifico; only the
			// descriptive text columns switch between plain and _EN names.
			if(locale.equals("en"))
			{
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.Reproducao_EN, PeixesDoce.Alimentacao_EN, PeixesDoce.NomeComumIng, PeixesDoce.AquarioMinimo_EN, PeixesDoce.NomeCientifico, PeixesDoce.pH, PeixesDoce.Temperatura, PeixesDoce.Tamanho, PeixesDoce.Descricao_EN, PeixesDoce.Familia, PeixesDoce.gH, PeixesDoce.kH, PeixesDoce.Comportamento_EN, PeixesDoce.DiformismoSexual_EN, PeixesDoce.Origem_EN, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			}
			else if(locale.equals("pt"))
			{
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.Reproducao, PeixesDoce.Alimentacao, PeixesDoce.NomeComumIng, PeixesDoce.AquarioMinimo, PeixesDoce.NomeCientifico, PeixesDoce.pH, PeixesDoce.Temperatura, PeixesDoce.Tamanho, PeixesDoce.Descricao, PeixesDoce.Familia, PeixesDoce.gH, PeixesDoce.kH, PeixesDoce.Comportamento, PeixesDoce.DiformismoSexual, PeixesDoce.Origem, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			}

			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // Slots 11 and 12 hold gH and kH, 13 to 15 Comportamento, DiformismoSexual and Origem,
	        // and 16 Favoritos, so one fish fills indices 0 to 16.
	        String[] resultado = new String [myCursor.getCount()*17];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	       // A locale other than "en" or "pt" leaves sql as the empty string, so whatever rawQuery
	       // makes of it, neither loop below runs.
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
    
    
    /**
     * Fetches one saltwater fish by Id as 11 slots: name, NomeCientifico, Familia, Origem,
     * Caracteristicas, Sociabilidade, Ph, Densidade, Alimentacao, Temperatura, Favoritos. "en"
     * uses the _EN text columns and copies NomeCientifico into slot 0 even though NomeComum is
     * selected.
     */
    public String [] DadosIndividuaisSalgda(String id, String locale)
    {
    	String sql = "";
    	
    	try
	    {
    		fechar();
    		abrir();
			// The quote-escaped Id is spliced into either query; only the text columns differ
			// between the two languages.
			if(locale.equals("en"))
			{
				sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Familia, PeixesSalgada.Origem_EN, PeixesSalgada.Caracteristicas_EN, PeixesSalgada.Sociabilidade_EN, PeixesSalgada.Ph, PeixesSalgada.Densidade, PeixesSalgada.Alimentacao_EN, PeixesSalgada.Temperatura, PeixesSalgada.Favoritos from PeixesSalgada where PeixesSalgada.Id == '" + String.valueOf(id).replace("'", "''") + "'";
			}
			else if(locale.equals("pt"))
			{
				sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Familia, PeixesSalgada.Origem, PeixesSalgada.Caracteristicas, PeixesSalgada.Sociabilidade, PeixesSalgada.Ph, PeixesSalgada.Densidade, PeixesSalgada.Alimentacao, PeixesSalgada.Temperatura, PeixesSalgada.Favoritos from PeixesSalgada where PeixesSalgada.Id == '" + String.valueOf(id).replace("'", "''") + "'";	
			}
			
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // 11 slots per row; for a single fish, Temperatura is at index 9 and Favoritos at 10.
	        String[] resultado = new String [myCursor.getCount()*11];
	        
	        int x = 0;
	        myCursor.moveToFirst();
	        
	        if(locale.equals("en"))
	    	  {
	    	       while (myCursor.isAfterLast() == false) 
	    	        {                
	    	            // Slots 0 and 1 both receive NomeCientifico in "en", so callers read the
	    	            // name from slot 0 the same way in both languages.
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
    
    
    /**
     * Lists freshwater invertebrates of one Tipo in the same four-slot layout as PeixesDoce: name,
     * NomeCientifico, Id, Favoritos. "en" shows and sorts by NomeCientifico; "pt" shows and sorts
     * by NomeComum.
     */
    public String [] InvertsDoce (String subTipo, String locale)
    {
    	String sql = "";
    	  	
    	try 
    	{
			fechar();
			abrir();
			if(locale.equals("en"))
			{
				// Here the SELECT lists Id before Favoritos, unlike PeixesDoce; the by-name reads
				// below keep the array order the same either way.
				sql = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by InvertsDoce.NomeCientifico COLLATE UNICODE";
			}
			else if(locale.equals("pt"))
			{
				sql = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == '" + String.valueOf(subTipo).replace("'", "''") + "' order by InvertsDoce.NomeComum COLLATE UNICODE";
			}
			 
			Cursor myCursor = db.rawQuery(sql, null);
	        
	        // With 5 invertebrates the array is 20 long and the last one's Id is at index 18.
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

  




	//****************** BUSCA OS DADOS DE CADA criatura SELECIONADO **************   
	public String[] DadosIndividuaisInverts(String id, String Idioma){
        // Reads one freshwater invertebrate by Id, passing id as a bound ? argument instead of
        // splicing it into the SQL, so no quote escaping is needed. Each row fills 11 slots: name,
        // NomeCientifico, TaxaReproducao, pH, Temperatura, Tamanho, Comportamento, Dificuldade,
        // Origem, Descricao, Favoritos, using the _EN columns for "en".
        try{
        String sql = "";
        String[] args = null;
        fechar();
        abrir();
       

        String[] lista = null;
        int j = 0;

        // For a language other than "en" or "pt", args stays null and sql stays the empty string.
        if (Idioma.equals("en")) {
            sql = "Select InvertsDoce.NomeComum, InvertsDoce.TaxaReproducao_EN, InvertsDoce.NomeCientifico," +
            		"InvertsDoce.Dificuldade_EN, InvertsDoce.Origem_EN, InvertsDoce.pH, InvertsDoce.Temperatura, " +
            		"InvertsDoce.Tamanho, InvertsDoce.Descricao_EN, InvertsDoce.Comportamento_EN, InvertsDoce.Favoritos " +
            		"from InvertsDoce where InvertsDoce.Id == ?";
            args = new String[] { id };
        }
        else if (Idioma.equals("pt")) {
            sql = "Select InvertsDoce.NomeComum, InvertsDoce.TaxaReproducao, InvertsDoce.NomeCientifico," +
			"InvertsDoce.Dificuldade, InvertsDoce.Origem, InvertsDoce.pH, InvertsDoce.Temperatura, " +
			"InvertsDoce.Tamanho, InvertsDoce.Descricao, InvertsDoce.Comportamento, InvertsDoce.Favoritos " +
			"from InvertsDoce where InvertsDoce.Id == ?";
            args = new String[] { id };
        }
     

        // Bound values are substituted into the ? placeholders in the order they appear in the
        // SQL.
        Cursor mCursorCOMP = db.rawQuery(sql, args);
        lista = new String[mCursorCOMP.getCount()*11];
        mCursorCOMP.moveToFirst();
        
        // Neither the if nor the else if has braces; each takes the whole while loop as its body,
        // so the else pairs with the "en" test.
        if (Idioma.equals("en"))
	        while (mCursorCOMP.isAfterLast() == false) {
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
	 * Reads one plant by Id as 10 slots: name, NomeCientifico, Familia, Ph, Temperatura,
	 * Reproducao, Porte, Iluminacao, Crescimento, Favoritos. "en" uses the _EN text columns and
	 * copies NomeCientifico into slot 0.
	 */
	public String[] DadosIndividuaisPlantas(String id, String Idioma){
        try{
        String sql = "";
        String[] args = null;
        fechar();
        abrir();
       

        String[] lista = null;
        int j = 0;

        // The plant Id is bound as an argument; Familia, Ph and Temperatura come from the same
        // columns in both languages.
        if (Idioma.equals("en")) {
            sql = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Ph, Plantas.Temperatura, Plantas.Reproducao_EN, Plantas.Iluminacao_EN, Plantas.Crescimento_EN, Plantas.Familia, Plantas.Porte_EN, Plantas.Favoritos from Plantas where Plantas.Id == ?";
            args = new String[] { id };
        }
        else if (Idioma.equals("pt")) {
            sql = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Ph, Plantas.Temperatura, Plantas.Reproducao, Plantas.Iluminacao, Plantas.Crescimento, Plantas.Familia, Plantas.Porte, Plantas.Favoritos from Plantas where Plantas.Id == ?";
            args = new String[] { id };
        }


        // This local c shadows the c field of the class; the field is left untouched.
        Cursor c = db.rawQuery(sql, args);
        lista = new String[c.getCount()*10];
        c.moveToFirst();
               
        // As in DadosIndividuaisInverts, each brace-less if owns its whole while loop.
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
        // Returns four slots per hit: name, NomeCientifico, Id, Favoritos. Grupo and Salgada
        // choose the table, Tipo narrows to a type (a family for saltwater fish), and chars is
        // bound and wrapped in % on both sides by SQL concatenation, so "tetra" matches any name
        // containing it. A null argument throws inside the try and yields null.
        try{
        String sql= null; int i=0;
        String[] args = null;
        String[] lista;

        fechar();
        abrir();

        
        // Planta and Coral ignore Salgada. Only "en" and "pt" build a query. A Grupo/Salgada pair
        // not listed here leaves sql null.
        if (Grupo.equals("Peixe") && Salgada.equals("Doce")){
        	// The language decides both which name column is returned and which one the result is
        	// sorted by.
        	if (Idioma.equals("en")) {
        		// Freshwater fish are matched on three name columns, so args lists Tipo and then
        		// chars three times; placeholders are filled strictly left to right.
        		sql = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Tipo == ? and (PeixesDoce.NomeComum like '%' || ? || '%' or PeixesDoce.NomeCientifico like '%' || ? || '%' or PeixesDoce.NomeComumIng like '%' || ? || '%' )order by PeixesDoce.NomeComumIng COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars, chars };
        	}
        	else if (Idioma.equals("pt")) {
        		sql = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos from PeixesDoce where PeixesDoce.Tipo == ? and (PeixesDoce.NomeComum like '%' || ? || '%' or PeixesDoce.NomeCientifico like '%' || ? || '%' or PeixesDoce.NomeComumIng like '%' || ? || '%' )order by PeixesDoce.NomeComum COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars, chars };
        	}
        }
        else if (Grupo.equals("Invert") && Salgada.equals("Doce")){
        	if (Idioma.equals("en")) {
        		// Invertebrates and plants test two name columns, so args is Tipo, chars, chars.
        		sql = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == ? and (InvertsDoce.NomeComum like '%' || ? || '%' or InvertsDoce.NomeCientifico like '%' || ? || '%') order by InvertsDoce.NomeCientifico COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        	else if (Idioma.equals("pt")) {
        		sql = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos from InvertsDoce where InvertsDoce.Tipo == ? and (InvertsDoce.NomeComum like '%' || ? || '%' or InvertsDoce.NomeCientifico like '%' || ? || '%') order by InvertsDoce.NomeComum COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        }
        else if (Grupo.equals("Planta")){
        	if (Idioma.equals("en")) {
        		// Plantas filters on Tipo first, matching the argument order used for freshwater
        		// invertebrates.
        		sql = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos from Plantas where Plantas.Tipo == ? and (Plantas.NomeComum like '%' || ? || '%' or Plantas.NomeCientifico like '%' || ? || '%') order by Plantas.NomeCientifico COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        	else if (Idioma.equals("pt")) {
        		sql = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos from Plantas where Plantas.Tipo == ? and (Plantas.NomeComum like '%' || ? || '%' or Plantas.NomeCientifico like '%' || ? || '%') order by Plantas.NomeComum COLLATE UNICODE";
        		args = new String[] { Tipo, chars, chars };
        	}
        }
        else if (Grupo.equals("Coral")){
        	if (Idioma.equals("en")) {
        		// For corals the name tests come before the Tipo test, so Tipo is the last bound
        		// argument.
        		sql = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Id, Corais.Favoritos from Corais where (Corais.NomeComum like '%' || ? || '%' or Corais.NomeCientifico like '%' || ? || '%') and Corais.Tipo == ? order by Corais.NomeCientifico COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        	else if (Idioma.equals("pt")) {
        		sql = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Id, Corais.Favoritos from Corais where (Corais.NomeComum like '%' || ? || '%' or Corais.NomeCientifico like '%' || ? || '%') and Corais.Tipo == ? order by Corais.NomeComum COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        }
        else if (Grupo.equals("Invert") && Salgada.equals("Salgada")){
        	if (Idioma.equals("en")) {
        		sql = "Select InvertsSalgada.NomeCientifico, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos from InvertsSalgada where (InvertsSalgada.NomeComum like '%' || ? || '%' or InvertsSalgada.NomeCientifico like '%' || ? || '%') and InvertsSalgada.Tipo == ? order by InvertsSalgada.NomeCientifico COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        	else if (Idioma.equals("pt")) {
        		sql = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos from InvertsSalgada where (InvertsSalgada.NomeComum like '%' || ? || '%' or InvertsSalgada.NomeCientifico like '%' || ? || '%') and InvertsSalgada.Tipo == ? order by InvertsSalgada.NomeComum COLLATE UNICODE";
        		args = new String[] { chars, chars, Tipo };
        	}
        }
        else if (Grupo.equals("Peixe") && Salgada.equals("Salgada")){
        	if (Idioma.equals("en")){
        		// For saltwater fish Tipo carries a family. "Outros" swaps the family test for the
        		// exclusion of ten families and binds only the two name arguments.
        		if (Tipo.equals("Outros")) {
        			sql = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia != 'Acanthuridae' and PeixesSalgada.Familia != 'Balistidae' and PeixesSalgada.Familia != 'Chaetodontidae' and PeixesSalgada.Familia != 'Gobiidae' and PeixesSalgada.Familia != 'Holocentridae' and PeixesSalgada.Familia != 'Labridae' and PeixesSalgada.Familia != 'Pomacanthidae' and PeixesSalgada.Familia != 'Pomacentridae' and PeixesSalgada.Familia != 'Pomacentridae-Amphiprion' and PeixesSalgada.Familia != 'Serranidae' and (PeixesSalgada.NomeComum  like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeCientifico COLLATE UNICODE";
        			args = new String[] { chars, chars };
        		}
            		else {
            			// A named family is bound first, then the search text twice, matching the
            			// order of the three placeholders.
            			sql = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia == ? and (PeixesSalgada.NomeComum like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeCientifico COLLATE UNICODE";
            			args = new String[] { Tipo, chars, chars };
            		}
        	}
        	else if (Idioma.equals("pt")){
        		if (Tipo.equals("Outros")) {
        			sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia != 'Acanthuridae' and PeixesSalgada.Familia != 'Balistidae' and PeixesSalgada.Familia != 'Chaetodontidae' and PeixesSalgada.Familia != 'Gobiidae' and PeixesSalgada.Familia != 'Holocentridae' and PeixesSalgada.Familia != 'Labridae' and PeixesSalgada.Familia != 'Pomacanthidae' and PeixesSalgada.Familia != 'Pomacentridae' and PeixesSalgada.Familia != 'Pomacentridae-Amphiprion' and PeixesSalgada.Familia != 'Serranidae' and (PeixesSalgada.NomeComum  like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeComum COLLATE UNICODE";
        			args = new String[] { chars, chars };
        		}
        		else {
        			sql = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Favoritos, PeixesSalgada.Id from PeixesSalgada where PeixesSalgada.Familia == ? and (PeixesSalgada.NomeComum like '%' || ? || '%' or PeixesSalgada.NomeCientifico like '%' || ? || '%') order by PeixesSalgada.NomeComum COLLATE UNICODE";
        			args = new String[] { Tipo, chars, chars };
        		}
        	}
        }
        



        // A Grupo and Salgada pair not handled above, or an unknown language, leaves sql null;
        // rawQuery then throws and the caller gets null rather than an empty list.
        Cursor c = db.rawQuery(sql, args);

        lista = new String[c.getCount()*4];
        c.moveToFirst();

        
        // In "en" only freshwater fish return NomeComumIng; every other group's "en" query selects
        // NomeCientifico twice, and the loop reads that into the name slot.
        if (Idioma.equals("en")){
        	if (Grupo.equals("Peixe") && Salgada.equals("Doce")){
                while (c.isAfterLast() == false) {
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
	 * Lists plants of one Tipo, bound as an argument, with four slots per plant: name,
	 * NomeCientifico, Id, Favoritos. Both languages sort by NomeComum, while "en" shows
	 * NomeCientifico as the name.
	 */
	public String[] Plantas(String Tipo, String Idioma){
        try{
        
        String sql= ""; int i=0;
        String[] args = null;
        String[] lista;

        fechar();
        abrir();

        if (Idioma.equals("en")) {
        	// Favoritos comes before Id in the SELECT, but the loop writes Id to slot 2 and
        	// Favoritos to slot 3.
        	sql = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Favoritos, Plantas.Id from Plantas where Plantas.Tipo == ? order by Plantas.NomeComum COLLATE UNICODE";
        	args = new String[] { Tipo };
        }
        else if (Idioma.equals("pt")) {
        	sql = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Favoritos, Plantas.Id from Plantas where Plantas.Tipo == ? order by Plantas.NomeComum COLLATE UNICODE";
        	args = new String[] { Tipo };
        }
        

        // A language other than "en" or "pt" leaves sql empty and args null.
        Cursor c = db.rawQuery(sql, args);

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
	 * Reads one coral by Id as 9 slots: name, NomeCientifico, Ph, Temperatura, Iluminacao,
	 * Corrente, Dificuldade, Origem, Favoritos, using the _EN text columns for "en" and
	 * NomeCientifico as the "en" name.
	 */
	public String[] DadosIndividuaisCorais(String id, String Idioma){
        try{
        String sql = "";
        String[] args = null;
        fechar();
        abrir();
       

        String[] lista = null;
        int j = 0;

        if (Idioma.equals("en")) {
            sql = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Ph, Corais.Temperatura, Corais.Iluminacao_EN, Corais.Origem_EN, Corais.Corrente_EN, Corais.Dificuldade_EN, Corais.Favoritos from Corais where Corais.Id == ?";
            args = new String[] { id };
        }
        else if (Idioma.equals("pt")) {
            sql = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Ph, Corais.Temperatura, Corais.Iluminacao, Corais.Origem, Corais.Corrente, Corais.Dificuldade, Corais.Favoritos from Corais where Corais.Id == ?";
            args = new String[] { id };
        }

        // The Id is bound; for one coral the array is 9 long with Favoritos at index 8.
        Cursor mCursorCOMP = db.rawQuery(sql, args);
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


	// Each row fills 4 slots: name, scientific name, Id, Favoritos
	public String[] Corais(String tipo, String idioma) {
		// Lists corals of one tipo sorted by NomeComum; "en" puts NomeCientifico in the name slot.
		// Favoritos precedes Id in the SELECT, but the by-name reads put Id in slot 2.
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				sql = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Favoritos, Corais.Id from Corais where "
						+ "Corais.Tipo== ? order by Corais.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Favoritos, Corais.Id from Corais where "
						+ "Corais.Tipo== ? order by Corais.NomeComum COLLATE UNICODE";
			}
			// String.valueOf turns a null tipo into the text "null", which is bound and matches
			// only a Tipo with that exact text.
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
	 * Lists saltwater invertebrates of one tipo, sorted by NomeComum, with the same four-slot
	 * layout as Corais.
	 */
	public String[] InvertsSalgada(String tipo, String idioma) {
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			if (idioma.equals("en")) {
				// Favoritos appears twice in the SELECT; the loop reads it once by name, so the
				// array still holds four slots per row.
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
	 * Reads one saltwater invertebrate by Id as 8 slots: name, NomeCientifico, Ph, Temperatura,
	 * Tamanho, Comportamento, Origem, Favoritos. "en" uses the _EN columns and NomeCientifico as
	 * the name.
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
			// The Id is bound, and String.valueOf maps a null id to the text "null".
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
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
		// Lists freshwater fish marked as favourites, three slots each: name, NomeCientifico, Id.
		// Favoritos is compared with the text '1', which the EditarLinhaFavoritos methods store
		// when given "1". Sorting uses NomeComum even for "en".
		try {
			String sql = "";
			String[] data;
			fechar();
			abrir();

			// No argument reaches this SQL, so the query text is fixed apart from the language
			// choice.
			if (idioma.equals("en")) {
				sql = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Id from PeixesDoce where "
						+ "PeixesDoce.Favoritos == '1' order by PeixesDoce.NomeComum COLLATE UNICODE";
			} else if (idioma.equals("pt")) {
				sql = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Id from PeixesDoce where "
						+ "PeixesDoce.Favoritos == '1' order by PeixesDoce.NomeComum COLLATE UNICODE";
			}
			Cursor cursor = db.rawQuery(sql, null);
			// With 4 favourites the array is 12 long and the last Id is at index 11.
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
	 * Favourite freshwater invertebrates, three slots each (name, NomeCientifico, Id); "en" shows
	 * NomeCientifico as the name.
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
	 * Favourite plants in the same three-slot layout, sorted by NomeComum.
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
	 * Favourite saltwater fish in the same three-slot layout; "en" shows NomeCientifico.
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
	 * Favourite corals in the same three-slot layout.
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
	 * Favourite saltwater invertebrates in the same three-slot layout.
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

			// Both tables produce two slots per row, name then Id; with 5 rows the third row's Id
			// is at index 2 × 2 + 1 = 5.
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
					// This clause names COLLATE UNICODE twice; since both are the same collation,
					// the order matches a single clause.
					sql = "Select Algas.Nome, Algas.Id from Algas order by "
							+ "Algas.Nome COLLATE UNICODE COLLATE UNICODE";
				}
			}
			Cursor cursor = db.rawQuery(sql, null);
			// An idioma other than "en" or "pt" leaves sql null, rawQuery throws and the method
			// returns null.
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
	 * Reads one disease by bound Id as 5 slots: Nome, Descricao, Sintomas, Tratamento, and Id last
	 * although it is second in the SELECT.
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
			// For one disease, Tratamento is at index 3 and Id at index 4; "en" reads the _EN
			// versions of the four text columns.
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


	/**
	 * Reads one algae entry by bound Id with the same layout as DadosDoencas, except that Causas
	 * takes the third slot where diseases have Sintomas.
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
			Cursor cursor = db.rawQuery(sql,
					new String[] { String.valueOf(selection_ID) });
			// Five slots per row, so a lookup that matches nothing gives a zero-length array.
			String[] rowArray = new String[cursor.getCount() * 5];
			cursor.moveToFirst();
			int x = 0;
			if (idioma.equals("en")) {
				while (cursor.isAfterLast() == false) {
					rowArray[x] = cursor.getString(cursor
							.getColumnIndex("Nome_EN"));
					rowArray[x + 1] = cursor.getString(cursor
							.getColumnIndex("Descricao_EN"));
					rowArray[x + 2] = cursor.getString(cursor
							.getColumnIndex("Causas_EN"));
					rowArray[x + 3] = cursor.getString(cursor
							.getColumnIndex("Tratamento_EN"));
					rowArray[x + 4] = cursor.getString(cursor
							.getColumnIndex("Id"));
					cursor.moveToNext();
					x = x + 5;
				}
			} else if (idioma.equals("pt")) {
				while (cursor.isAfterLast() == false) {
					rowArray[x] = cursor.getString(cursor
							.getColumnIndex("Nome"));
					rowArray[x + 1] = cursor.getString(cursor
							.getColumnIndex("Descricao"));
					rowArray[x + 2] = cursor.getString(cursor
							.getColumnIndex("Causas"));
					rowArray[x + 3] = cursor.getString(cursor
							.getColumnIndex("Tratamento"));
					rowArray[x + 4] = cursor.getString(cursor
							.getColumnIndex("Id"));
					cursor.moveToNext();
					x = x + 5;
				}
			}
			fechar();
			return rowArray;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Lists user aquariums as Nome/Id pairs sorted by name. A tipo of "Doce" or "Salgada" keeps
	 * only aquariums with that Agua; any other value, null included, keeps the unfiltered default
	 * query.
	 */
	public String[] SaberNomeAquariosNovaBD(String tipo) {
		try {
			fechar();
			abrir();
			// The unfiltered query is the default and is replaced only by the two known tipo
			// values.
			String sql = "Select AquarioNovo.Nome, AquarioNovo.Id from AquarioNovo"
					+ " order by AquarioNovo.Nome COLLATE UNICODE";
			// The literal is the receiver of equals, so a null tipo is simply not equal and does
			// not throw.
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
			String[] rowArray = new String[cursor.getCount() * 2];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				rowArray[x] = cursor.getString(cursor
						.getColumnIndex("Nome"));
				rowArray[x + 1] = cursor.getString(cursor
						.getColumnIndex("Id"));
				cursor.moveToNext();
				x = x + 2;
			}
			fechar();
			return rowArray;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same queries and Nome/Id pair layout as SaberNomeAquariosNovaBD.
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
			String[] rowArray = new String[cursor.getCount() * 2];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				rowArray[x] = cursor.getString(cursor
						.getColumnIndex("Nome"));
				rowArray[x + 1] = cursor.getString(cursor
						.getColumnIndex("Id"));
				cursor.moveToNext();
				x = x + 2;
			}
			fechar();
			return rowArray;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Inserts an aquarium and writes imagem into the Id column, so the caller chooses the row's
	 * Id. If the table keys on Id, a repeated value makes insert return -1, which this method
	 * ignores.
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
		// The int parameter named imagem is what lands in Id.
		values.put("Id", imagem);
		values.put("DataCompra", DataCompra);
		fechar();
		abrir();
		db.insert("AquarioNovo", null, values);
		fechar();

	}

	/**
	 * Same insert as adicionarAquarioBaseDados3, with the caller-supplied imagem again stored as
	 * Id.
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
	 * Inserts an aquarium without an Id, so the table supplies one; when Ids grow with each
	 * insert, SaberIDNovo can then read that new Id back as the largest.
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
	 * Reads one aquarium by Id as 6 slots: Nome, Litros, Agua, Notas, Custo, DataCompra. Custo
	 * comes back as text, so 12.5 stored as a number reads as "12.5".
	 */
	public String[] DadosIndividuaisAquarioNovBD(int ID) {
		try {
			fechar();
			abrir();
			// ID is an int, so quoting it in the SQL cannot introduce a quote of its own.
			String sql = "Select AquarioNovo.Nome, AquarioNovo.Litros, "
					+ "AquarioNovo.Agua, AquarioNovo.Notas, AquarioNovo.Custo, "
					+ "AquarioNovo.DataCompra from AquarioNovo "
					+ "where AquarioNovo.Id== '" + ID + "'";

			Cursor cursor = db.rawQuery(sql, null);
			String[] rowArray = new String[cursor.getCount() * 6];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				rowArray[x] = cursor.getString(cursor
						.getColumnIndex("Nome"));
				rowArray[x + 1] = cursor.getString(cursor
						.getColumnIndex("Litros"));
				rowArray[x + 2] = cursor.getString(cursor
						.getColumnIndex("Agua"));
				rowArray[x + 3] = cursor.getString(cursor
						.getColumnIndex("Notas"));
				rowArray[x + 4] = cursor.getString(cursor
						.getColumnIndex("Custo"));
				rowArray[x + 5] = cursor.getString(cursor
						.getColumnIndex("DataCompra"));
				cursor.moveToNext();
				x = x + 6;
			}
			fechar();
			return rowArray;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns every Image value stored for one aquarium, one slot per image, in the order the
	 * table yields them.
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
	 * With tipo equal to "" returns every ImgOutros row as four slots: Imagem, Tipo, IdTipo,
	 * IdAquario. Otherwise returns only the Imagem values matching IDTipo and tipo, one slot each.
	 * tipo is bound; a null tipo throws at equals and the method returns null.
	 */
	public String[] SaberImagensOutros(int IDTipo, String tipo) {
		try {
			fechar();
			abrir();
			String sql = "";
			String[] argumentos = null;
			// The empty string acts as the switch for the all-rows form; any other text, even a
			// single space, is treated as a Tipo.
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
			
			// The array size depends on which query ran, so it is allocated only after the row
			// count is known.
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
	 * Deletes an aquarium and every row tied to it by IdAquario across the image, stock,
	 * equipment, category and parameter tables. The statements run one at a time without a
	 * transaction; if one throws, the deletes already done stay done and the exception reaches the
	 * caller before the final fechar.
	 */
	public void ApagarAquarioNovo(int IDRemover) { // Metodo
													// para
													// apagar
													// dados
		fechar();
		abrir();
		// IDRemover is an int, so splicing it into quotes yields a plain number literal such as
		// '7'.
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

		// This statement binds IDRemover as an argument instead of splicing it; for an int the
		// effect on the match is the same.
		db.execSQL("Delete from NovasCategoriasMeuAquario where NovasCategoriasMeuAquario.IdAquario = ?",
				new Object[] { IDRemover });
		
		// ImgAquarios rows for this Id were already deleted above, so this delete finds no rows.
		db.execSQL("Delete from ImgAquarios where ImgAquarios.IdAquario ='"
				+ IDRemover + "'");
		
		db.execSQL("Delete from ImgOutros where ImgOutros.IdAquario ='"
				+ IDRemover + "'");

		fechar();
	}
	
	/**
	 * Removes every ImgAquarios row belonging to one aquarium.
	 */
	public void apagarImagensAquario(int IDAquario) {
		fechar();
		abrir();
		db.execSQL("Delete from ImgAquarios where ImgAquarios.IdAquario ='"
				+ IDAquario + "'");
		fechar();
	}
	
	/**
	 * Removes ImgOutros rows by IdTipo and Tipo; tipo is bound, and a null tipo becomes the text
	 * "null".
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
	 * Deletes one fish row by its own Id, not by aquarium; ApagarAquarioNovo is the call that
	 * removes all of an aquarium's fish.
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

	/**
	 * Deletes one NovasCategoriasMeuAquario row by its own Id.
	 */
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

	/**
	 * Deletes one PlantasMeuAquario row by its own Id.
	 */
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

	/**
	 * Deletes one CoraisMeuAquario row by its own Id.
	 */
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

	/**
	 * Deletes one EquipamentosMeuAquario row by its own Id.
	 */
	public void ApagarEquipamentosMeuAquario(int IDRemover) { // Metodo para apagar dados
		fechar();
		abrir();
		db.execSQL("Delete from EquipamentosMeuAquario where EquipamentosMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	/**
	 * Deletes one OutrosMeuAquario row by its own Id.
	 */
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

	/**
	 * Deletes one InvertebradosMeuAquario row by its own Id.
	 */
	public void ApagarInvertebradosMeuAquario(int IDRemover) { // Metodo para apagar dados
		fechar();
		abrir();
		db.execSQL("Delete from InvertebradosMeuAquario where InvertebradosMeuAquario.Id ='"
				+ IDRemover + "'");

		fechar();
	}

	/**
	 * Deletes one water-test row from ParametrosNovo by its own Id, leaving the other tests of
	 * that aquarium in place.
	 */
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
	 * Returns the Id of the AquarioNovo row holding the largest Id. If an insert has just produced
	 * the largest Id, this is that row's Id: for Id 7 the result is ["7"].
	 */
	public String[] SaberIDNovo() {
		try {
			fechar();
			abrir();

			// On an empty table max(Id) is null, the equality matches nothing, and a zero-length
			// array is returned.
			String sql = "select * from AquarioNovo where Id = "
					+ "(select max(Id) from AquarioNovo)";

			Cursor cursor = db.rawQuery(sql, null);
			String ID;
			// The array is sized by the row count, and each row read writes slot 0.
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
	 * Same largest-Id lookup as SaberIDNovo, for PeixesMeuAquario; after adicionarPeixesBaseDados3
	 * adds a row with a larger Id than any before, this returns that row's Id.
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
	 * Same largest-Id lookup, for ParametrosNovo water tests.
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
	 * Same largest-Id lookup, for CoraisMeuAquario.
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
	 * Same largest-Id lookup, for PlantasMeuAquario.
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
	 * Same largest-Id lookup, for InvertebradosMeuAquario.
	 */
	public String[] SaberIDNovoInvertebrados() {
		try {
			fechar();
			abrir();

			// Built from pieces, the SQL reads: select * from InvertebradosMeuAquario where Id =
			// (select max(Id) from InvertebradosMeuAquario).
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
	 * Same largest-Id lookup, for EquipamentosMeuAquario.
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
	 * Same largest-Id lookup, for NovasCategoriasMeuAquario, across all Tipo values.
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
	 * Same largest-Id lookup, for OutrosMeuAquario.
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
	 * Reads one water test by its own Id as 17 slots in the same slot order GetParametrosGrafico
	 * uses, so a caller can read either array with the same indices: Ph at 0, Data at 1, Tds at
	 * 16.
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
			// A field never written for this test, such as Calcio on a record made by
			// adicionarParametrosNovo, comes back as null in its slot.
			String[] rowArray = new String[cursor.getCount() * 17];
			cursor.moveToFirst();
			int x = 0;
			while (cursor.isAfterLast() == false) {
				rowArray[x] = cursor.getString(cursor
						.getColumnIndex("Ph"));
				rowArray[x + 1] = cursor.getString(cursor
						.getColumnIndex("Data"));
				rowArray[x + 2] = cursor.getString(cursor
						.getColumnIndex("Fosfato"));
				rowArray[x + 3] = cursor.getString(cursor
						.getColumnIndex("Nitrito"));
				rowArray[x + 4] = cursor.getString(cursor
						.getColumnIndex("Nitrato"));
				rowArray[x + 5] = cursor.getString(cursor
						.getColumnIndex("Ferro"));
				rowArray[x + 6] = cursor.getString(cursor
						.getColumnIndex("Amonio"));
				rowArray[x + 7] = cursor.getString(cursor
						.getColumnIndex("Temperatura"));
				rowArray[x + 8] = cursor.getString(cursor
						.getColumnIndex("Calcio"));
				rowArray[x + 9] = cursor.getString(cursor
						.getColumnIndex("Alcalinidade"));
				rowArray[x + 10] = cursor.getString(cursor
						.getColumnIndex("Salinidade"));
				rowArray[x + 11] = cursor.getString(cursor
						.getColumnIndex("Magnesio"));
				rowArray[x + 12] = cursor.getString(cursor
						.getColumnIndex("Notas"));
				rowArray[x + 13] = cursor.getString(cursor
						.getColumnIndex("Cloro"));
				rowArray[x + 14] = cursor.getString(cursor
						.getColumnIndex("DurezaCarbonata"));
				rowArray[x + 15] = cursor.getString(cursor
						.getColumnIndex("DurezaTotal"));
				rowArray[x + 16] = cursor.getString(cursor
						.getColumnIndex("Tds"));

				cursor.moveToNext();
				x = x + 17;
			}
			fechar();
			return rowArray;
		} catch (Exception e) {
			return null;
		}
	}


    // *** Métodos de acesso aos dados ***

    // Devolve todos os parâmetros de água de um aquário para gerar os gráficos de evolução.
    // Formato do array retornado (17 campos por registo):
    // [Ph, Data, Fosfato, Nitrito, Nitrato, Ferro, Amonio, Temperatura, Calcio,
    //  Alcalinidade, Salinidade, Magnesio, Notas, Cloro, DurezaCarbonata, DurezaTotal, Tds]
    // Os registos são ordenados por DataOrdenar ASC para o gráfico mostrar a série
    // temporal corretamente (da mais antiga para a mais recente).
    public String[] GetParametrosGrafico(String idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select ParametrosNovo.Ph, ParametrosNovo.Alcalinidade, "
                    + "ParametrosNovo.Salinidade, ParametrosNovo.Calcio,ParametrosNovo.Magnesio, "
                    + "ParametrosNovo.Temperatura, ParametrosNovo.Data, ParametrosNovo.Fosfato,"
                    + "ParametrosNovo.Nitrito, ParametrosNovo.Nitrato, ParametrosNovo.Ferro, "
                    + "ParametrosNovo.Amonio,ParametrosNovo.Notas,ParametrosNovo.Cloro, "
                    + "ParametrosNovo.DurezaCarbonata, ParametrosNovo.DurezaTotal, "
                    + "ParametrosNovo.Tds from ParametrosNovo where ParametrosNovo.IdAquario == ?"
                    + " ORDER BY DataOrdenar ASC";
            // idAquario is already a String here; String.valueOf only turns a null into the text
            // "null" before binding.
            Cursor c = db.rawQuery(sql, new String[] { String.valueOf(idAquario) });
            // Tamanho = numero de registos * 17 campos por registo.
            String[] rowArray = new String[c.getCount() * 17];
            // x is where the current record starts: 0, 17, 34, and so on. x + 1 to x + 16 fill
            // the 16 slots after it, and column lookup is by name, so the SELECT column order does
            // not affect the array order.
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Ph"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Data"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("Fosfato"));
                rowArray[x + 3] = c.getString(c.getColumnIndex("Nitrito"));
                rowArray[x + 4] = c.getString(c.getColumnIndex("Nitrato"));
                rowArray[x + 5] = c.getString(c.getColumnIndex("Ferro"));
                rowArray[x + 6] = c.getString(c.getColumnIndex("Amonio"));
                rowArray[x + 7] = c.getString(c.getColumnIndex("Temperatura"));
                rowArray[x + 8] = c.getString(c.getColumnIndex("Calcio"));
                rowArray[x + 9] = c.getString(c.getColumnIndex("Alcalinidade"));
                rowArray[x + 10] = c.getString(c.getColumnIndex("Salinidade"));
                rowArray[x + 11] = c.getString(c.getColumnIndex("Magnesio"));
                rowArray[x + 12] = c.getString(c.getColumnIndex("Notas"));
                rowArray[x + 13] = c.getString(c.getColumnIndex("Cloro"));
                rowArray[x + 14] = c.getString(c.getColumnIndex("DurezaCarbonata"));
                rowArray[x + 15] = c.getString(c.getColumnIndex("DurezaTotal"));
                rowArray[x + 16] = c.getString(c.getColumnIndex("Tds"));
                c.moveToNext();
                // x + 17 is the start of the next record. For example, with 3 records
                // the array has 51 slots and the third Ph sits at index 34.
                x = x + 17;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Insere um novo registo de parâmetros de água doce na tabela "ParametrosNovo".
    public void adicionarParametrosNovo(String Ph, String temperatura, String fosfato, String amonio, String nitrito, String nitrato, String ferro,
                                        String data, int mIdAquario, String notas, String ordenarData, String Tds, String durezaTotal, String cloro, String durezaCarbonata) {
        // Calcio, Alcalinidade, Salinidade and Magnesio are not set, so they take the column
        // default. DataOrdenar is what GetParametrosGrafico, GetParametrosDataNovaBD and
        // saberDadosUltimosParametros sort on, so its value decides where the record appears in
        // those lists.
        ContentValues values = new ContentValues();
        values.put("Ph", Ph);
        values.put("Fosfato", fosfato);
        values.put("Temperatura", temperatura);
        values.put("Amonio", amonio);
        values.put("Nitrito", nitrito);
        values.put("Nitrato", nitrato);
        values.put("Ferro", ferro);
        values.put("Data", data);
        values.put("IdAquario", mIdAquario);
        values.put("Notas", notas);
        values.put("DataOrdenar", ordenarData);
        values.put("Tds", Tds);
        values.put("DurezaTotal", durezaTotal);
        values.put("Cloro", cloro);
        values.put("DurezaCarbonata", durezaCarbonata);
        // The insert's row id is discarded; insert returns -1 on failure and that too goes
        // unreported.
        fechar();
        abrir();
        db.insert("ParametrosNovo", null, values);
        fechar();
    }

    // Atualiza o registo de parâmetros de água doce identificado pelo seu Id.
    public void editarParametrosDoceNovo(String Ph, String temperatura, String fosfato, String amonio, String nitrito, String nitrato, String ferro,
                                         String data, int mIdParametros, String notas, String ordenarData, String Tds, String durezaTotal, String cloro, String durezaCarbonata) {
        // IdAquario is not written, so an edit keeps the record under its current aquarium.
        ContentValues values = new ContentValues();
        values.put("Ph", Ph);
        values.put("Fosfato", fosfato);
        values.put("Temperatura", temperatura);
        values.put("Amonio", amonio);
        values.put("Nitrito", nitrito);
        values.put("Nitrato", nitrato);
        values.put("Ferro", ferro);
        values.put("Data", data);
        values.put("Notas", notas);
        values.put("DataOrdenar", ordenarData);
        values.put("Tds", Tds);
        values.put("DurezaTotal", durezaTotal);
        values.put("Cloro", cloro);
        values.put("DurezaCarbonata", durezaCarbonata);
        fechar();
        abrir();
        // The where clause quotes the int Id; if no row has that Id, nothing changes and nothing
        // reports it.
        db.update("ParametrosNovo", values, "Id='" + mIdParametros + "'", null);
        fechar();
    }

    // Atualiza os dados básicos de um aquário existente na tabela "AquarioNovo".
    public void UpdateAquarioNovo(String nome, String litros, String agua,
                                  int id, String notas, double custo, String dataCompra) {
        // Apagado and Id are not written, so they keep their stored values.
        ContentValues values = new ContentValues();
        values.put("Nome", nome);
        values.put("Litros", litros);
        values.put("Agua", agua);
        values.put("Notas", notas);
        values.put("Custo", custo);
        values.put("DataCompra", dataCompra);
        fechar();
        abrir();
        db.update("AquarioNovo", values, "Id='" + id + "'", null);
        fechar();
    }

    // Devolve as datas dos registos de parâmetros de um aquário, da mais recente para a mais antiga.
    // Formato do array: [Data, Id, IdAquario] por registo (3 campos × N registos).
    public String[] GetParametrosDataNovaBD(int idAquario) {
        try {
            fechar();
            abrir();
            // The text "'order by" follows a closing quote with no space; SQLite still reads the
            // literal and the keyword separately.
            String sql = "Select ParametrosNovo.Id, ParametrosNovo.Data, "
                    + "ParametrosNovo.IdAquario from ParametrosNovo where ParametrosNovo.IdAquario == '"
                    + idAquario + "'order by ParametrosNovo.DataOrdenar desc";
            Cursor c = db.rawQuery(sql, null);
            // 3 campos por linha: Data, Id, IdAquario
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Data"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Insere um novo registo de parâmetros de água salgada na tabela "ParametrosNovo".
    // Inclui também Alcalinidade, Salinidade, Magnesio e Calcio.
    // DataOrdenar preenchido para permitir ordenação por data nos gráficos.
    public void adicionarParametrosSalgadaNovo(String Ph, String temperatura, String fosfato, String amonio, String nitrito, String nitrato, String ferro,
                                               String data, int mIdAquario, String alcalinidade, String salinidade, String magnesio, String calcio,
                                               String notas, String tds, String durezaCarbonata, String dataOrdenar) {
        // Ferro is also written, while Cloro and DurezaTotal are not and take their column
        // defaults.
        ContentValues values = new ContentValues();
        values.put("Ph", Ph);
        values.put("Fosfato", fosfato);
        values.put("Temperatura", temperatura);
        values.put("Amonio", amonio);
        values.put("Nitrito", nitrito);
        values.put("Nitrato", nitrato);
        values.put("Ferro", ferro);
        values.put("Data", data);
        values.put("IdAquario", mIdAquario);
        values.put("Alcalinidade", alcalinidade);
        values.put("Salinidade", salinidade);
        values.put("Magnesio", magnesio);
        values.put("Calcio", calcio);
        values.put("Notas", notas);
        values.put("DurezaCarbonata", durezaCarbonata);
        values.put("Tds", tds);
        values.put("DataOrdenar", dataOrdenar);
        fechar();
        abrir();
        db.insert("ParametrosNovo", null, values);
        fechar();
    }

    // Atualiza o registo de parâmetros de água salgada identificado pelo seu Id.
    public void editarParametrosSalgadaNovo(String Ph, String temperatura, String fosfato, String amonio, String nitrito, String nitrato,
                                            String ferro, String data, int mIdParametros, String alcalinidade, String salinidade, String magnesio,
                                            String calcio, String notas, String tds, String durezaCarbonata, String dataOrdenar) {
        // As in the freshwater edit, IdAquario is not written, and a missing Id updates no rows.
        ContentValues values = new ContentValues();
        values.put("Ph", Ph);
        values.put("Fosfato", fosfato);
        values.put("Temperatura", temperatura);
        values.put("Amonio", amonio);
        values.put("Nitrito", nitrito);
        values.put("Nitrato", nitrato);
        values.put("Ferro", ferro);
        values.put("Data", data);
        values.put("Alcalinidade", alcalinidade);
        values.put("Salinidade", salinidade);
        values.put("Magnesio", magnesio);
        values.put("Calcio", calcio);
        values.put("Notas", notas);
        values.put("DurezaCarbonata", durezaCarbonata);
        values.put("Tds", tds);
        values.put("DataOrdenar", dataOrdenar);
        fechar();
        abrir();
        db.update("ParametrosNovo", values, "Id='" + mIdParametros + "'", null);
        fechar();
    }

    // Consulta o tipo de água de um aquário pelo seu Id.
    // Devolve o valor do campo "Agua" ou null se não encontrado.
    public String SaberTipoAguaNovo(int mIdAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select AquarioNovo.Agua from AquarioNovo where AquarioNovo.Id == '"
                    + mIdAquario + "'";
            // An unknown Id gives an empty cursor; getString then throws, and the catch provides
            // the null result.
            Cursor c = db.rawQuery(sql, null);
            c.moveToFirst();
            String colvalue = c.getString(c.getColumnIndex("Agua"));
            c.close();
            fechar();
            return colvalue;
        } catch (Exception e) {
            return null;
        }
    }

    // Insere um item na tabela "NovasCategoriasMeuAquario", com um campo "Tipo"
    // que diferencia as categorias.
    public void adicionarDadosNovasCategoriasAquario(String Nome, String quantidade,
                                                     String dataCompra, String notas, int idAquario, double custo, String tipo, String tempoFuncionamento, String potencia) {
        // GetNovasCategoriasMeuAquario and GetNovasCategoriasMeuAquarioDespesas later filter on
        // this Tipo text, so callers must use the same spelling when writing and reading.
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("Quantidade", quantidade);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        values.put("Tipo", tipo);
        values.put("TempoFuncionamento", tempoFuncionamento);
        values.put("Potencia", potencia);
        fechar();
        abrir();
        db.insert("NovasCategoriasMeuAquario", null, values);
        fechar();
    }

    // Insere um registo de peixe na tabela "PeixesMeuAquario".
    // Inclui QuantidadeInicial e QuantidadeAtual.
    public void adicionarPeixesBaseDados3(String Nome, String quantidadeInicial,
                                          String quantidadeAtual, String dataCompra, String notas, int idAquario, double custo) {
        // Custo is stored as a double and read back by the Despesas readers paired with
        // QuantidadeInicial.
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("QuantidadeInicial", quantidadeInicial);
        values.put("QuantidadeAtual", quantidadeAtual);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        fechar();
        abrir();
        db.insert("PeixesMeuAquario", null, values);
        fechar();
    }

    // Insere um registo de planta na tabela "PlantasMeuAquario".
    public void adicionarPlantasBaseDados3(String Nome, String quantidadeInicial,
                                           String quantidadeAtual, String dataCompra, String notas, int idAquario, double custo) {
        // Same field set as the fish insert, stored in PlantasMeuAquario.
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("QuantidadeInicial", quantidadeInicial);
        values.put("QuantidadeAtual", quantidadeAtual);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        fechar();
        abrir();
        db.insert("PlantasMeuAquario", null, values);
        fechar();
    }

    // Insere um registo de coral na tabela "CoraisMeuAquario".
    public void adicionarCoraisBaseDados3(String Nome, String quantidadeInicial,
                                          String quantidadeAtual, String dataCompra, String notas, int idAquario, double custo) {
        // Same field set as the fish insert, stored in CoraisMeuAquario.
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("QuantidadeInicial", quantidadeInicial);
        values.put("QuantidadeAtual", quantidadeAtual);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        fechar();
        abrir();
        db.insert("CoraisMeuAquario", null, values);
        fechar();
    }

    // Insere um registo de equipamento na tabela "EquipamentosMeuAquario".
    // Equipamentos têm "Potencia", "TempoFuncionamento" e "Quantidade".
    public void adicionarEquipamentosDados3(String Nome, String potencia,
                                            String tempoFuncionamento, String dataCompra, String notas, int idAquario, double custo, String quantidade) {
        // Equipment has a single Quantidade instead of the QuantidadeInicial and QuantidadeAtual
        // pair used for livestock.
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("Potencia", potencia);
        values.put("TempoFuncionamento", tempoFuncionamento);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        values.put("Quantidade", quantidade);
        fechar();
        abrir();
        db.insert("EquipamentosMeuAquario", null, values);
        fechar();
    }

    // Insere um registo de "Outro" na tabela "OutrosMeuAquario".
    public void adicionarOutrosDados3(String Nome, String dataCompra, String notas,
                                      int idAquario, double custo, String quantidade) {
        // Outros rows carry only name, date, notes, cost and a single Quantidade.
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        values.put("Quantidade", quantidade);
        fechar();
        abrir();
        db.insert("OutrosMeuAquario", null, values);
        fechar();
    }

    // Insere um registo de invertebrado na tabela "InvertebradosMeuAquario".
    public void adicionarInvertebradosBaseDados3(String nome, String quantidadeInicial, String quantidadeAtual,
                                                 String dataCompra, String notas, int idAquario, double custo) {
        // Same field set as the fish insert, stored in InvertebradosMeuAquario.
        ContentValues values = new ContentValues();
        values.put("Nome", nome);
        values.put("QuantidadeInicial", quantidadeInicial);
        values.put("QuantidadeAtual", quantidadeAtual);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        fechar();
        abrir();
        db.insert("InvertebradosMeuAquario", null, values);
        fechar();
    }

    // Devolve a lista de peixes de um aquário ordenada alfabeticamente (COLLATE UNICODE).
    // Formato do array: [Nome, Id, IdAquario] por peixe (3 campos × N peixes).
    public String[] GetMeusPeixes(int idAquario) {
        try {
            fechar();
            abrir();
            // idAquario is an int, so the quoted value is a plain number; when IdAquario has
            // numeric affinity SQLite compares it as a number.
            String sql = "Select PeixesMeuAquario.Nome, PeixesMeuAquario.Id, "
                    + "PeixesMeuAquario.IdAquario from PeixesMeuAquario where PeixesMeuAquario.IdAquario "
                    + "== '" + idAquario + "' order by PeixesMeuAquario.Nome COLLATE UNICODE";
            Cursor c = db.rawQuery(sql, null);
            // 3 campos por linha: Nome, Id, IdAquario
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve a lista de corais de um aquário ordenada alfabeticamente (COLLATE UNICODE).
    public String[] GetMeusCorais(int idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select CoraisMeuAquario.Nome, CoraisMeuAquario.Id, "
                    + "CoraisMeuAquario.IdAquario from CoraisMeuAquario where CoraisMeuAquario.IdAquario "
                    + "== '" + idAquario + "' order by CoraisMeuAquario.Nome COLLATE UNICODE";
            // Same three-slot layout as GetMeusPeixes: with 2 corals the second Id is at index 4.
            Cursor c = db.rawQuery(sql, null);
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve a lista de invertebrados de um aquário ordenada alfabeticamente (COLLATE UNICODE).
    public String[] GetMeusInvertebrados(int idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select InvertebradosMeuAquario.Nome, InvertebradosMeuAquario.Id, "
                    + "InvertebradosMeuAquario.IdAquario from InvertebradosMeuAquario where "
                    + "InvertebradosMeuAquario.IdAquario == '" + idAquario + "' order by "
                    + "InvertebradosMeuAquario.Nome COLLATE UNICODE";
            Cursor c = db.rawQuery(sql, null);
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve a lista de equipamentos de um aquário ordenada alfabeticamente (COLLATE UNICODE).
    public String[] GetMeusEquipamentos(int idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select EquipamentosMeuAquario.Nome, EquipamentosMeuAquario.Id, "
                    + "EquipamentosMeuAquario.IdAquario from EquipamentosMeuAquario where "
                    + "EquipamentosMeuAquario.IdAquario == '" + idAquario + "' order by "
                    + "EquipamentosMeuAquario.Nome COLLATE UNICODE";
            Cursor c = db.rawQuery(sql, null);
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve a lista de itens "Outros" de um aquário ordenada alfabeticamente (COLLATE UNICODE).
    public String[] GetMeusOutros(int idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select OutrosMeuAquario.Nome, OutrosMeuAquario.Id, "
                    + "OutrosMeuAquario.IdAquario from OutrosMeuAquario where "
                    + "OutrosMeuAquario.IdAquario == '" + idAquario + "' order by "
                    + "OutrosMeuAquario.Nome COLLATE UNICODE";
            Cursor c = db.rawQuery(sql, null);
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve itens da tabela "NovasCategoriasMeuAquario" filtrados por tipo.
    // O parâmetro "tipo" determina qual o subconjunto de itens a devolver.
    public String[] GetNovasCategoriasMeuAquario(int idAquario, String tipo) {
        try {
            fechar();
            abrir();
            // The column is written "tipo" here and "Tipo" in the insert; SQLite column names
            // ignore case, so both name the same column. The "'and" join has no space, which
            // SQLite still parses.
            String sql = "Select NovasCategoriasMeuAquario.Nome, NovasCategoriasMeuAquario.Id, "
                    + "NovasCategoriasMeuAquario.IdAquario from NovasCategoriasMeuAquario where "
                    + "NovasCategoriasMeuAquario.IdAquario == '" + idAquario + "'"
                    + "and NovasCategoriasMeuAquario.tipo== ? order by "
                    + "NovasCategoriasMeuAquario.Nome COLLATE UNICODE";
            Cursor c = db.rawQuery(sql, new String[] { String.valueOf(tipo) });
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Id"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = x + 3;
            }
            c.close();
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve o pH e temperatura dos parâmetros mais recentes de um aquário via ParametrosNovo.
    // LIMIT 1 com ORDER BY DataOrdenar DESC garante que apenas o mais recente é retornado.
    public String[] saberDadosUltimosParametros(int mIdAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select ParametrosNovo.Ph, ParametrosNovo.Temperatura from ParametrosNovo where "
                    + "ParametrosNovo.IdAquario == '" + mIdAquario + "' ORDER BY DataOrdenar DESC LIMIT 1";
            Cursor c = db.rawQuery(sql, null);
            // 2 campos: Ph, Temperatura
            String[] rowArray = new String[c.getCount() * 2];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Ph"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Temperatura"));
                c.moveToNext();
                // x + 2 is the start of the next pair. With LIMIT 1 the loop runs at most
                // once, so the array length is 0 or 2.
                x = x + 2;
            }
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve dados completos de um peixe específico pelo seu ID.
    public String[] GetDadosPeixesNovoaBD(int id) {
        try {
            fechar();
            abrir();
            // The array puts QuantidadeAtual before QuantidadeInicial, the reverse of the SELECT,
            // because every column is fetched by name.
            String sql = "Select PeixesMeuAquario.Nome, PeixesMeuAquario.DataCompra,"
                    + "PeixesMeuAquario.Notas, PeixesMeuAquario.QuantidadeAtual, "
                    + "PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.Custo from PeixesMeuAquario "
                    + "where PeixesMeuAquario.Id == '" + id + "'";
            Cursor c = db.rawQuery(sql, null);
            // 6 campos: Nome, QuantidadeAtual, QuantidadeInicial, DataCompra, Notas, Custo
            String[] rowArray = new String[c.getCount() * 6];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("QuantidadeAtual"));
                rowArray[x + 2] = c.getString(c.getColumnIndex("QuantidadeInicial"));
                rowArray[x + 3] = c.getString(c.getColumnIndex("DataCompra"));

                rowArray[x + 4] = c.getString(c.getColumnIndex("Notas"));
                rowArray[x + 5] = c.getString(c.getColumnIndex("Custo"));
                c.moveToNext();
                x = x + 6;
            }
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }

    // Devolve quantidade inicial e custo de todos os peixes de um aquário.
    public String[] GetDadosPeixesNovoaBDDespesas(int idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.Custo "
                    + "from PeixesMeuAquario where PeixesMeuAquario.IdAquario == '" + idAquario + "'";
            Cursor c = db.rawQuery(sql, null);
            // 2 campos: QuantidadeInicial, Custo
            String[] rowArray = new String[c.getCount() * 2];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                rowArray[x] = c.getString(c.getColumnIndex("QuantidadeInicial"));
                rowArray[x + 1] = c.getString(c.getColumnIndex("Custo"));
                c.moveToNext();
                // Each fish takes exactly two consecutive slots.
                x = x + 2;
            }
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }
	

   
	        
    /**
     * Reads one coral stock row by its own Id as 6 slots in the same order as
     * GetDadosPeixesNovoaBD: Nome, QuantidadeAtual, QuantidadeInicial, DataCompra, Notas, Custo.
     */
    public String[] GetDadosCoraisNovoaBD (int id){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdCoraisAquario = "Select CoraisMeuAquario.Nome, CoraisMeuAquario.DataCompra,CoraisMeuAquario.Notas, CoraisMeuAquario.QuantidadeAtual, CoraisMeuAquario.QuantidadeInicial, CoraisMeuAquario.Custo from CoraisMeuAquario"+
    				" where CoraisMeuAquario.Id == '"+id+"'";
			     
    		Cursor c = db.rawQuery(GetIdCoraisAquario, null);           
    		dados = new String[c.getCount()*6];
    		int i = 0;
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
    			dados[i+2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
    			dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
    			c.moveToNext();
    			i=i+6;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }   
    
 
    /**
     * Reads every coral stock row across all aquariums, 7 slots each: the six fields of
     * GetDadosCoraisNovoaBD plus IdAquario at slot 6, which ties each row to its aquarium.
     */
    public String[] GetDadosCoraisNovoaBDBackUp (){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdCoraisAquario = "Select CoraisMeuAquario.Nome, CoraisMeuAquario.DataCompra,CoraisMeuAquario.Notas, CoraisMeuAquario.QuantidadeAtual, CoraisMeuAquario.QuantidadeInicial, CoraisMeuAquario.Custo, CoraisMeuAquario.IdAquario from CoraisMeuAquario";
			     
    		Cursor c = db.rawQuery(GetIdCoraisAquario, null);           
    		// With 2 rows the array is 14 long and the second row's IdAquario is at index 7 + 6 =
    		// 13.
    		dados = new String[c.getCount()*7];
    		int i = 0;
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
    			dados[i+2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
    			dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
    			dados[i+6] = (c.getString(c.getColumnIndex("IdAquario")));
    			c.moveToNext();
    			i=i+7;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }   

    /**
     * Returns QuantidadeInicial then Custo for each coral in one aquarium, two slots per row, the
     * same pair order as GetDadosPeixesNovoaBDDespesas.
     */
    public String[] GetDadosCoraisNovaBDDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select CoraisMeuAquario.QuantidadeInicial, CoraisMeuAquario.Custo from CoraisMeuAquario"+
                    " where CoraisMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(GetIdCoraisAquario, null);
            dados = new String[c.getCount()*2];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
                dados[i+1] = (c.getString(c.getColumnIndex("Custo")));
                c.moveToNext();
                i=i+2;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }   
   
    /**
     * Reads one equipment row by Id as 7 slots: Nome, Potencia, TempoFuncionamento, DataCompra,
     * Notas, Custo, Quantidade.
     */
    public String[] GetDadosEquipamentos (int id){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String sql = "Select EquipamentosMeuAquario.Nome, EquipamentosMeuAquario.DataCompra, EquipamentosMeuAquario.Notas, EquipamentosMeuAquario.Potencia, EquipamentosMeuAquario.TempoFuncionamento, EquipamentosMeuAquario.Custo, EquipamentosMeuAquario.Quantidade from EquipamentosMeuAquario"+
    				" where EquipamentosMeuAquario.Id == '"+id+"'";
			     
    		Cursor c = db.rawQuery(sql, null);           
    		dados = new String[c.getCount()*7];
    		int i = 0;
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("Potencia")));
    			dados[i+2] = (c.getString(c.getColumnIndex("TempoFuncionamento")));
    			dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
    			dados[i+6] = (c.getString(c.getColumnIndex("Quantidade")));
    			c.moveToNext();
    			i=i+7;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }

    /**
     * Reads one NovasCategoriasMeuAquario item by Id in the same 7-slot order as
     * GetDadosEquipamentos; Tipo is not returned.
     */
    public String[] getDadosNovasCategoriasAquario (int id){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select NovasCategoriasMeuAquario.Nome, NovasCategoriasMeuAquario.DataCompra, NovasCategoriasMeuAquario.Notas, NovasCategoriasMeuAquario.Potencia, NovasCategoriasMeuAquario.TempoFuncionamento, NovasCategoriasMeuAquario.Custo, NovasCategoriasMeuAquario.Quantidade from NovasCategoriasMeuAquario"+
                    " where NovasCategoriasMeuAquario.Id == '"+id+"'";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*7];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("Nome")));
                dados[i+1] = (c.getString(c.getColumnIndex("Potencia")));
                dados[i+2] = (c.getString(c.getColumnIndex("TempoFuncionamento")));
                dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
                dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
                dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
                dados[i+6] = (c.getString(c.getColumnIndex("Quantidade")));
                c.moveToNext();
                i=i+7;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }
    /**
     * Every equipment row across all aquariums, 8 slots each: the seven GetDadosEquipamentos
     * fields plus IdAquario at slot 7.
     */
    public String[] GetDadosEquipamentosBackUp (){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select EquipamentosMeuAquario.Nome, EquipamentosMeuAquario.DataCompra, EquipamentosMeuAquario.Notas, EquipamentosMeuAquario.Potencia, EquipamentosMeuAquario.TempoFuncionamento, EquipamentosMeuAquario.Custo, EquipamentosMeuAquario.Quantidade, EquipamentosMeuAquario.IdAquario from EquipamentosMeuAquario";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*8];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("Nome")));
                dados[i+1] = (c.getString(c.getColumnIndex("Potencia")));
                dados[i+2] = (c.getString(c.getColumnIndex("TempoFuncionamento")));
                dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
                dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
                dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
                dados[i+6] = (c.getString(c.getColumnIndex("Quantidade")));
                dados[i+7] = (c.getString(c.getColumnIndex("IdAquario")));
                c.moveToNext();
                i=i+8;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }
    /**
     * Two slots per item for one aquarium: Quantidade first, Custo second, so slot 0 holds a count
     * and slot 1 a cost as in the livestock Despesas readers.
     */
    public String[] GetDadosEquipamentosDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            // The SELECT lists Custo before Quantidade, but the by-name reads below still put
            // Quantidade first.
            String sql = "Select EquipamentosMeuAquario.Custo, EquipamentosMeuAquario.Quantidade from EquipamentosMeuAquario"+
                    " where EquipamentosMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*2];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("Quantidade")));
                dados[i+1] = (c.getString(c.getColumnIndex("Custo")));
                c.moveToNext();
                i=i+2;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Reads one Outros row by Id as 5 slots: Nome, DataCompra, Notas, Custo, Quantidade.
     */
    public String[] GetDadosOutros (int id){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String sql = "Select OutrosMeuAquario.Nome, OutrosMeuAquario.DataCompra, OutrosMeuAquario.Notas, OutrosMeuAquario.Custo, OutrosMeuAquario.Quantidade from OutrosMeuAquario"+
    				" where OutrosMeuAquario.Id == '"+id+"'";
			     
    		Cursor c = db.rawQuery(sql, null);           
    		dados = new String[c.getCount()*5];
    		int i = 0;
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+2] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+3] = (c.getString(c.getColumnIndex("Custo")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Quantidade")));
    			c.moveToNext();
    			i=i+5;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }
    /**
     * Every Outros row across all aquariums, 6 slots each, with IdAquario at slot 5.
     */
    public String[] GetDadosOutrosBackUp (){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select OutrosMeuAquario.Nome, OutrosMeuAquario.DataCompra, OutrosMeuAquario.Notas, OutrosMeuAquario.Custo, OutrosMeuAquario.Quantidade, OutrosMeuAquario.IdAquario from OutrosMeuAquario";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*6];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("Nome")));
                dados[i+1] = (c.getString(c.getColumnIndex("DataCompra")));
                dados[i+2] = (c.getString(c.getColumnIndex("Notas")));
                dados[i+3] = (c.getString(c.getColumnIndex("Custo")));
                dados[i+4] = (c.getString(c.getColumnIndex("Quantidade")));
                dados[i+5] = (c.getString(c.getColumnIndex("IdAquario")));
                c.moveToNext();
                i=i+6;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }
    /**
     * Both IdAquario and tipo are bound; the int is sent as text and compared with the IdAquario
     * column.
     */
    public String[] GetNovasCategoriasMeuAquarioDespesas(int IdAquario,String tipo){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select NovasCategoriasMeuAquario.Custo, NovasCategoriasMeuAquario.Quantidade from NovasCategoriasMeuAquario"+
                    " where NovasCategoriasMeuAquario.IdAquario == ? and NovasCategoriasMeuAquario.tipo == ?";

            // tipo is bound as a parameter; String.valueOf keeps a null tipo matching the text "null"
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(IdAquario), String.valueOf(tipo)});
            // Quantidade first and Custo second, the same pair order as GetDadosOutrosDespesas.
            dados = new String[c.getCount()*2];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("Quantidade")));
                dados[i+1] = (c.getString(c.getColumnIndex("Custo")));
                c.moveToNext();
                i=i+2;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }
    /**
     * Quantidade then Custo for each Outros row of one aquarium, two slots per row.
     */
    public String[] GetDadosOutrosDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select OutrosMeuAquario.Custo, OutrosMeuAquario.Quantidade from OutrosMeuAquario"+
                    " where OutrosMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*2];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("Quantidade")));
                dados[i+1] = (c.getString(c.getColumnIndex("Custo")));
                c.moveToNext();
                i=i+2;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }
   
    /**
     * Reads one invertebrate stock row by Id in the same 6-slot order as the fish and coral
     * readers.
     */
    public String[] GetDadosInvertebradosNovoaBD (int id){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String sql = "Select InvertebradosMeuAquario.Nome, InvertebradosMeuAquario.DataCompra,InvertebradosMeuAquario.Notas, InvertebradosMeuAquario.QuantidadeAtual, InvertebradosMeuAquario.QuantidadeInicial, InvertebradosMeuAquario.Custo from InvertebradosMeuAquario"+
    				" where InvertebradosMeuAquario.Id == '"+id+"'";
			     
    		Cursor c = db.rawQuery(sql, null);           
    		dados = new String[c.getCount()*6];
    		int i = 0;
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
    			dados[i+2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
    			dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
    			c.moveToNext();
    			i=i+6;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }   
    /**
     * Every invertebrate stock row across all aquariums, 7 slots each, with IdAquario at slot 6.
     */
    public String[] GetDadosInvertebradosNovoaBDBackUp () {
        try {
            fechar();
            abrir();
            String[] dados;
            String sql = "Select InvertebradosMeuAquario.Nome, InvertebradosMeuAquario.DataCompra,InvertebradosMeuAquario.Notas, InvertebradosMeuAquario.QuantidadeAtual, InvertebradosMeuAquario.QuantidadeInicial, InvertebradosMeuAquario.Custo, InvertebradosMeuAquario.IdAquario from InvertebradosMeuAquario";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount() * 7];
            int i = 0;
            c.moveToFirst();
            while (!c.isAfterLast()) {

                dados[i] = (c.getString(c.getColumnIndex("Nome")));
                dados[i + 1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
                dados[i + 2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
                dados[i + 3] = (c.getString(c.getColumnIndex("DataCompra")));
                dados[i + 4] = (c.getString(c.getColumnIndex("Notas")));
                dados[i + 5] = (c.getString(c.getColumnIndex("Custo")));
                dados[i + 6] = (c.getString(c.getColumnIndex("IdAquario")));
                c.moveToNext();
                i = i + 7;
            }

            fechar();
            return dados;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * QuantidadeInicial then Custo for each invertebrate of one aquarium, two slots per row.
     */
    public String[] GetDadosInvertebradosNovoaBDDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select InvertebradosMeuAquario.QuantidadeInicial, InvertebradosMeuAquario.Custo from InvertebradosMeuAquario"+
                    " where InvertebradosMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*2];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
                dados[i+1] = (c.getString(c.getColumnIndex("Custo")));
                c.moveToNext();
                i=i+2;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }   
   
    
    /**
     * Reads one plant stock row by Id in the same 6-slot order as the fish and coral readers.
     */
    public String[] GetDadosPlantasMeuAquario (int id){
    	try {
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdPlantasAquario = "Select PlantasMeuAquario.Nome, PlantasMeuAquario.DataCompra,PlantasMeuAquario.Notas,PlantasMeuAquario.QuantidadeAtual, PlantasMeuAquario.QuantidadeInicial, PlantasMeuAquario.Custo from PlantasMeuAquario"+
    		" where PlantasMeuAquario.Id == '"+id+"'";
			
    		Cursor c = db.rawQuery(GetIdPlantasAquario, null);            	 
    		dados = new String[c.getCount()*6];   		
    		int i = 0;
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
    			dados[i+2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
    			dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
    			c.moveToNext();
    			i=i+6;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }   

    /**
     * Every plant stock row across all aquariums, 7 slots each, with IdAquario at slot 6.
     */
    public String[] GetDadosPlantasMeuAquarioBackUp (){
        try {
            fechar();
            abrir();
            String[] dados;
            String GetIdPlantasAquario = "Select PlantasMeuAquario.Nome, PlantasMeuAquario.DataCompra,PlantasMeuAquario.Notas,PlantasMeuAquario.QuantidadeAtual, PlantasMeuAquario.QuantidadeInicial, PlantasMeuAquario.Custo, PlantasMeuAquario.IdAquario from PlantasMeuAquario";

            Cursor c = db.rawQuery(GetIdPlantasAquario, null);
            dados = new String[c.getCount() * 7];
            int i = 0;
            c.moveToFirst();
            while (!c.isAfterLast()) {

                dados[i] = (c.getString(c.getColumnIndex("Nome")));
                dados[i + 1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
                dados[i + 2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
                dados[i + 3] = (c.getString(c.getColumnIndex("DataCompra")));
                dados[i + 4] = (c.getString(c.getColumnIndex("Notas")));
                dados[i + 5] = (c.getString(c.getColumnIndex("Custo")));
                dados[i + 6] = (c.getString(c.getColumnIndex("IdAquario")));
                c.moveToNext();
                i = i + 7;
            }

            fechar();
            return dados;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * QuantidadeInicial then Custo for each plant of one aquarium, two slots per row.
     */
    public String[] GetDadosPlantasMeuAquarioDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String sql = "Select PlantasMeuAquario.QuantidadeInicial, PlantasMeuAquario.Custo from PlantasMeuAquario"+
                    " where PlantasMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(sql, null);
            dados = new String[c.getCount()*2];
            int i = 0;
            c.moveToFirst();
            while(!c.isAfterLast()){

                dados[i] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
                dados[i+1] = (c.getString(c.getColumnIndex("Custo")));
                c.moveToNext();
                i=i+2;
            }

            fechar();
            return dados;
        }catch (Exception e){
            return null;
        }
    }     
    
    /**
     * Rewrites the editable fields of one fish row by its own Id; IdAquario is not written, so the
     * fish stays in its aquarium.
     */
    public void AlterarPeixesNovo(String nome, String quantidadeinicial, String quantidadeatual, String datacompra, String notas, int idalterar, double custo){
		
    	ContentValues alterarmeuAquario = new ContentValues();
		alterarmeuAquario.put("Nome",nome);    		
		alterarmeuAquario.put("QuantidadeInicial",quantidadeinicial);
		alterarmeuAquario.put("QuantidadeAtual",quantidadeatual);
    	alterarmeuAquario.put("DataCompra",datacompra);
    	alterarmeuAquario.put("Notas", notas);
		alterarmeuAquario.put("Custo",custo);
		fechar();
		abrir();
		db.update("PeixesMeuAquario", alterarmeuAquario,"Id="+"'"+idalterar+"'", null);
		fechar();    	
		
    }
    /**
     * Unlike the other edit methods this one also writes IdAquario, so the caller must pass the
     * item's current aquarium to keep it there; Tipo is not written and keeps its value.
     */
    public void alterarDadosNovasCategoriasAquario(String nome, String quantidade, String datacompra, String notas, int idAquario, double custo,int idAlterar,String tempoFuncionamento,String potencia){

        ContentValues alterarmeuAquario = new ContentValues();
        alterarmeuAquario.put("Nome",nome);
        alterarmeuAquario.put("Quantidade",quantidade);
        alterarmeuAquario.put("DataCompra",datacompra);
        alterarmeuAquario.put("IdAquario", idAquario);
        alterarmeuAquario.put("Notas", notas);
        alterarmeuAquario.put("Custo",custo);
        alterarmeuAquario.put("TempoFuncionamento",tempoFuncionamento);
        alterarmeuAquario.put("Potencia",potencia);
            fechar();
            abrir();
            // The where clause is assembled from pieces into Id='<idAlterar>'.
            db.update("NovasCategoriasMeuAquario", alterarmeuAquario, "Id" + "=" + "'" + idAlterar + "'", null);
            fechar();

    }
    
    /**
     * Rewrites the editable fields of one plant row by Id, leaving IdAquario as stored.
     */
    public void AlterarPlantas(String nome, String quantidadeinicial, String quantidadeatual, String datacompra, String notas, int idalterar, double custo){
		
    	ContentValues alterarmeuAquario = new ContentValues();
		alterarmeuAquario.put("Nome",nome);    		
		alterarmeuAquario.put("QuantidadeInicial",quantidadeinicial);
		alterarmeuAquario.put("QuantidadeAtual",quantidadeatual);
    	alterarmeuAquario.put("DataCompra",datacompra);
    	alterarmeuAquario.put("Notas", notas);
		alterarmeuAquario.put("Custo",custo);
		
		fechar();
		abrir();
		db.update("PlantasMeuAquario", alterarmeuAquario,"Id="+"'"+idalterar+"'", null);
		fechar();
		
    }




	/**
	 * Rewrites one coral row by Id; data2, notas1 and custoIncial go to DataCompra, Notas and
	 * Custo.
	 */
	public void AlterarCorais(String nome, String quantidadeInicial, String quantidadeAtual, String data2,String notas1,int idLocal,double custoIncial){
		
		ContentValues Valores=new ContentValues();
		
		Valores.put("Nome",nome);
		Valores.put("QuantidadeInicial",quantidadeInicial);
		Valores.put("QuantidadeAtual",quantidadeAtual);
		Valores.put("DataCompra",data2);
		Valores.put("Notas",notas1);
		Valores.put("Custo",custoIncial);
		
		fechar();
		abrir();
		db.update("CoraisMeuAquario",Valores, "Id='" + idLocal+"'", null );
		fechar();
		
	}	
	
	/**
	 * Rewrites one equipment row by Id, including Potencia, TempoFuncionamento and Quantidade.
	 */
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
	
	/**
	 * Rewrites one Outros row by Id with its five editable fields.
	 */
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
	

	/**
	 * Rewrites one invertebrate row by Id, leaving IdAquario as stored.
	 */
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
	
	public String[] GetMeusPlantas(int idAquario){
		
		// Same query shape as GetMeusPeixes, run against PlantasMeuAquario and sorted by Nome.
		try{
						
			String SeleccionaTudo;			
						
			fechar();
			abrir();	
			
			SeleccionaTudo="Select PlantasMeuAquario.Nome, PlantasMeuAquario.Id, PlantasMeuAquario.IdAquario from PlantasMeuAquario where PlantasMeuAquario.IdAquario == '"+idAquario+"' order by PlantasMeuAquario.Nome COLLATE UNICODE";
			
			Cursor Dados = db.rawQuery(SeleccionaTudo,null);
			int numero;
			numero=Dados.getCount();
			
			// três valores por planta: Nome, Id, IdAquario
			String[] rowArray = new String[numero*3];			
							
			int x = 0;
					
			Dados.moveToFirst();
				while(!Dados.isAfterLast()){
				
				rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
				rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Id"));
				rowArray[x+2]=Dados.getString(Dados.getColumnIndex("IdAquario"));
				
				Dados.moveToNext();
				x=x+3;
			
			}
			Dados.close();
			fechar();
			return rowArray;
			
			}
		catch (Exception e) {
			return null;
		}
		
	}
	
public String[] saberAquariosBaseDados1(){
		
		// Reads the Aquario table rather than AquarioNovo and returns four slots per row, Nome,
		// Agua, Litros, Id, in table order with no sorting.
		try{
			String SeleccionaTudo;			
						
			fechar();
			abrir();
			// Id is read as Aquario.Id: only Aquario is in FROM, so AquarioNovo.Id would fail the query
			SeleccionaTudo= "Select Aquario.Nome, Aquario.Agua, Aquario.Litros, Aquario.Id from Aquario";
			
			Cursor Dados = db.rawQuery(SeleccionaTudo,null);
			int numero;
			numero=Dados.getCount();
			
			String[] rowArray= new String[numero*4];
			
			int x = 0;
					
			Dados.moveToFirst();
				while(!Dados.isAfterLast()){
				
				rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
				rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
				rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
				rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Id"));
				
				Dados.moveToNext();
				x=x+4;
			
			}
			
			fechar();
			return rowArray;
			
			}
		catch (Exception e) {
			return null;
		}	
		
	}


public String[] saberAquariosBaseDados2(){
	
	// Returns every AquarioNovo row, unsorted, as 5 slots: Nome, Agua, Litros, Notas, Id.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select AquarioNovo.Nome, AquarioNovo.Agua, AquarioNovo.Litros, AquarioNovo.Notas, AquarioNovo.Id from AquarioNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*5];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Notas"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Id"));
			
			Dados.moveToNext();
			x=x+5;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}


public String[] saberAquariosBaseDados3(){
	
	// Same as saberAquariosBaseDados2 with Custo and Apagado added, for 7 slots per aquarium.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select AquarioNovo.Nome, AquarioNovo.Agua, AquarioNovo.Litros, AquarioNovo.Notas, AquarioNovo.Id, AquarioNovo.Custo, AquarioNovo.Apagado from AquarioNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*7];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Notas"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Id"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Custo"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Apagado"));
			
			Dados.moveToNext();
			x=x+7;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

public String[] saberAquariosBaseDados4(){
	
	// Same as saberAquariosBaseDados3 with DataCompra added, for 8 slots; with 2 aquariums the
	// second DataCompra is at index 15.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select AquarioNovo.Nome, AquarioNovo.Agua, AquarioNovo.Litros, AquarioNovo.Notas, AquarioNovo.Id, AquarioNovo.Custo, AquarioNovo.Apagado,AquarioNovo.DataCompra from AquarioNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*8];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Agua"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Litros"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Notas"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Id"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Custo"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Apagado"));
			rowArray[x+7]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			
			Dados.moveToNext();
			x=x+8;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

public String[] saberNovasCategoriasAquario(){
	
	// Every NovasCategoriasMeuAquario row across all aquariums as 9 slots, including Tipo at slot
	// 6 and IdAquario at slot 3.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		
		SeleccionaTudo= "Select NovasCategoriasMeuAquario.Nome, NovasCategoriasMeuAquario.Quantidade, NovasCategoriasMeuAquario.DataCompra, NovasCategoriasMeuAquario.IdAquario, NovasCategoriasMeuAquario.Notas, NovasCategoriasMeuAquario.Custo, NovasCategoriasMeuAquario.Tipo, NovasCategoriasMeuAquario.TempoFuncionamento, NovasCategoriasMeuAquario.Potencia from NovasCategoriasMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*9];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Quantidade"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Notas"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Custo"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Tipo"));
			rowArray[x+7]=Dados.getString(Dados.getColumnIndex("TempoFuncionamento"));
			rowArray[x+8]=Dados.getString(Dados.getColumnIndex("Potencia"));
			
			Dados.moveToNext();
			x=x+9;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}



public String[] saberParametrosBaseDados1(){
	
	// Reads the Parametros table rather than ParametrosNovo, 13 slots per test with Data first and
	// IdAquario last, in table order.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select Parametros.Data, Parametros.Ph, Parametros.Fosfato, Parametros.Amonio, Parametros.Nitrito, Parametros.Nitrato, Parametros.Ferro, Parametros.Calcio, Parametros.Alcalinidade, Parametros.Salinidade, Parametros.Temperatura, Parametros.Magnesio, Parametros.IdAquario from Parametros";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*13];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Data"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Ph"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Fosfato"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Amonio"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Nitrito"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Nitrato"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Ferro"));
			rowArray[x+7]=Dados.getString(Dados.getColumnIndex("Calcio"));
			rowArray[x+8]=Dados.getString(Dados.getColumnIndex("Alcalinidade"));
			rowArray[x+9]=Dados.getString(Dados.getColumnIndex("Salinidade"));
			rowArray[x+10]=Dados.getString(Dados.getColumnIndex("Temperatura"));
			rowArray[x+11]=Dados.getString(Dados.getColumnIndex("Magnesio"));
			rowArray[x+12]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			
			Dados.moveToNext();
			x=x+13;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}


public String[] saberParametrosBaseDados2(){
	
	// Reads ParametrosNovo with the same first 13 slots as saberParametrosBaseDados1 plus Notas at
	// slot 13.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select ParametrosNovo.Data, ParametrosNovo.Ph, ParametrosNovo.Fosfato, ParametrosNovo.Amonio, ParametrosNovo.Nitrito, ParametrosNovo.Nitrato, ParametrosNovo.Ferro, ParametrosNovo.Calcio, ParametrosNovo.Alcalinidade, ParametrosNovo.Salinidade, ParametrosNovo.Temperatura, ParametrosNovo.Magnesio, ParametrosNovo.IdAquario, ParametrosNovo.Notas from ParametrosNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*14];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Data"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Ph"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Fosfato"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Amonio"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Nitrito"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Nitrato"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Ferro"));
			rowArray[x+7]=Dados.getString(Dados.getColumnIndex("Calcio"));
			rowArray[x+8]=Dados.getString(Dados.getColumnIndex("Alcalinidade"));
			rowArray[x+9]=Dados.getString(Dados.getColumnIndex("Salinidade"));
			rowArray[x+10]=Dados.getString(Dados.getColumnIndex("Temperatura"));
			rowArray[x+11]=Dados.getString(Dados.getColumnIndex("Magnesio"));
			rowArray[x+12]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			rowArray[x+13]=Dados.getString(Dados.getColumnIndex("Notas"));
			
			Dados.moveToNext();
			x=x+14;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

public String[] saberParametrosBaseDados3(){
	
	// Extends saberParametrosBaseDados2 with DataOrdenar, Tds, DurezaTotal, Cloro and
	// DurezaCarbonata, for 19 slots per test; slot 14 holds the sort key.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select ParametrosNovo.Data, ParametrosNovo.Ph, ParametrosNovo.Fosfato, ParametrosNovo.Amonio, ParametrosNovo.Nitrito, ParametrosNovo.Nitrato, ParametrosNovo.Ferro, ParametrosNovo.Calcio,  ParametrosNovo.Alcalinidade, ParametrosNovo.Salinidade, ParametrosNovo.Temperatura, ParametrosNovo.Magnesio, ParametrosNovo.IdAquario,ParametrosNovo.Notas, ParametrosNovo.DataOrdenar, ParametrosNovo.Tds, ParametrosNovo.DurezaTotal, ParametrosNovo.Cloro, ParametrosNovo.DurezaCarbonata from ParametrosNovo";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*19];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Data"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("Ph"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("Fosfato"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("Amonio"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("Nitrito"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Nitrato"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Ferro"));
			rowArray[x+7]=Dados.getString(Dados.getColumnIndex("Calcio"));
			rowArray[x+8]=Dados.getString(Dados.getColumnIndex("Alcalinidade"));
			rowArray[x+9]=Dados.getString(Dados.getColumnIndex("Salinidade"));
			rowArray[x+10]=Dados.getString(Dados.getColumnIndex("Temperatura"));
			rowArray[x+11]=Dados.getString(Dados.getColumnIndex("Magnesio"));
			rowArray[x+12]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			rowArray[x+13]=Dados.getString(Dados.getColumnIndex("Notas"));
			rowArray[x+14]=Dados.getString(Dados.getColumnIndex("DataOrdenar"));
			
			rowArray[x+15]=Dados.getString(Dados.getColumnIndex("Tds"));
			rowArray[x+16]=Dados.getString(Dados.getColumnIndex("DurezaTotal"));
			rowArray[x+17]=Dados.getString(Dados.getColumnIndex("Cloro"));
			rowArray[x+18]=Dados.getString(Dados.getColumnIndex("DurezaCarbonata"));
			
			Dados.moveToNext();
			x=x+19;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

public String[] saberPeixesBaseDados1(){
	
	// Every fish row across all aquariums as 5 slots: Nome, QuantidadeAtual, QuantidadeInicial,
	// IdAquario, DataCompra.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select PeixesMeuAquario.Nome, PeixesMeuAquario.QuantidadeAtual, PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.IdAquario, PeixesMeuAquario.DataCompra from PeixesMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*5];
		
		int x = 0;
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("QuantidadeAtual"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("QuantidadeInicial"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			
			Dados.moveToNext();
			x=x+5;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}

public String[] saberPeixesBaseDados2(){
	
	// Same as saberPeixesBaseDados1 with Notas added at slot 5.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select PeixesMeuAquario.Nome, PeixesMeuAquario.QuantidadeAtual, PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.IdAquario, PeixesMeuAquario.DataCompra, PeixesMeuAquario.Notas from PeixesMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*6];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("QuantidadeAtual"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("QuantidadeInicial"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Notas"));
			
			Dados.moveToNext();
			x=x+6;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}



public String[] saberPeixesBaseDados3(){
	
	// Same as saberPeixesBaseDados2 with Custo added at slot 6.
	try{
		String SeleccionaTudo;			
					
		fechar();
		abrir();
		SeleccionaTudo= "Select PeixesMeuAquario.Nome, PeixesMeuAquario.QuantidadeAtual, PeixesMeuAquario.QuantidadeInicial,PeixesMeuAquario.IdAquario, PeixesMeuAquario.DataCompra, PeixesMeuAquario.Notas,PeixesMeuAquario.Custo from PeixesMeuAquario";
				
		Cursor Dados = db.rawQuery(SeleccionaTudo,null);
		int numero;
		numero=Dados.getCount();
		
		String[] rowArray= new String[numero*7];
		
		int x = 0;
				
		Dados.moveToFirst();
			while(!Dados.isAfterLast()){
			
			rowArray[x]=Dados.getString(Dados.getColumnIndex("Nome"));
			rowArray[x+1]=Dados.getString(Dados.getColumnIndex("QuantidadeAtual"));
			rowArray[x+2]=Dados.getString(Dados.getColumnIndex("QuantidadeInicial"));
			rowArray[x+3]=Dados.getString(Dados.getColumnIndex("IdAquario"));
			rowArray[x+4]=Dados.getString(Dados.getColumnIndex("DataCompra"));
			rowArray[x+5]=Dados.getString(Dados.getColumnIndex("Notas"));
			rowArray[x+6]=Dados.getString(Dados.getColumnIndex("Custo"));
			
			Dados.moveToNext();
			x=x+7;
		
		}
		
		fechar();
		return rowArray;
		
		}
	catch (Exception e) {
		return null;
	}	
	
}





public void adicionarParametrosBaseDados3(String data, String ph, String fosfato, String amonio, String nitrito, String nitrato,String ferro,String calcio, String alcalinidade,String salinidade,String temperatura,String magnesio,int idAquario,String notas, String dureza, String dureza2, String cloro, String tds, int dataOrdenacao){


	// Writes every ParametrosNovo field in one insert; dureza goes to DurezaTotal and dureza2 to
	// DurezaCarbonata.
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
	values.put("IdAquario", idAquario);
	values.put("Notas", notas);
	values.put("DurezaTotal", dureza);
	values.put("DurezaCarbonata", dureza2);
	values.put("Cloro", cloro);
	values.put("Tds", tds);
	// DataOrdenar arrives here as an int, whereas the other parameter inserts pass it as a String.
	values.put("DataOrdenar", dataOrdenacao);
			
	fechar();
	abrir();
	db.insert("ParametrosNovo", null, values);
	fechar();
	
}





	/**
	 * Returns Diversos rows of the given Tipo as name/Id pairs, sorted by name with Android's
	 * UNICODE collation. idioma selects the name column, "en" or "pt". A null idioma throws inside the
	 * try and yields null.
	 */
	public String[] Diversos(String tipo, String idioma){
		try {
			String query = "";

			fechar();
			abrir();

			// escape quotes so the value stays inside the SQL string literal
			if (tipo != null)
				tipo = tipo.replace("'", "''");

			// A null tipo skips the escaping and is concatenated as the text null, so the query
			// compares Tipo with 'null'.
			if (idioma.equals("en")){
				query = "Select Diversos.Nome_EN, Diversos.Id from Diversos where" + " Diversos.Tipo" + " == '" + tipo + "'"
						+" order by Diversos.Nome_EN COLLATE UNICODE";
			}
			else if (idioma.equals("pt")){
				query = "Select Diversos.Nome, Diversos.Id from Diversos where" + " Diversos.Tipo" + " == '" + tipo + "'"
						+" order by Diversos.Nome COLLATE UNICODE";
			}

			// An idioma other than "en" or "pt" leaves query as the empty string.
			Cursor c = db.rawQuery(query, null);
			String[] result = new String[c.getCount() * 2];
			int i = 0;

			c.moveToFirst();

			if (idioma.equals("en")){
				while (!c.isAfterLast()){
					// Each i++ advances one slot, so a row fills two adjacent slots: with 3 rows,
					// the third Id lands at index 5.
					result[i++] = c.getString(c.getColumnIndex("Nome_EN"));
					result[i++]= c.getString(c.getColumnIndex("Id"));
					c.moveToNext();
				}
			}
			else if (idioma.equals("pt")){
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
	 * idioma. An unmatched Id gives a zero-length array.
	 */
	public String[] DadosDiversos(String id, String idioma) {
		try {
			String query = "";

			fechar();
			abrir();

			// escape quotes so the value stays inside the SQL string literal
			if (id != null)
				id = id.replace("'", "''");

			// A null id stays null and is spliced in as 'null', which matches only an Id stored as
			// that text.
			if (idioma.equals("en")){
				query = "Select Diversos.Nome_EN, Diversos.Texto_EN from Diversos where Diversos.Id == '" + id + "'";
			}
			else if (idioma.equals("pt")){
				query = "Select Diversos.Nome, Diversos.Texto from Diversos where Diversos.Id == '" + id + "'";
			}
			Cursor c = db.rawQuery(query, null);
			String[] result = new String[c.getCount() * 2];
			int i = 0;

			c.moveToFirst();
			if (idioma.equals("en")){
				while (!c.isAfterLast()){
					result[i++] = c.getString(c.getColumnIndex("Nome_EN"));
					result[i++] = c.getString(c.getColumnIndex("Texto_EN"));
					c.moveToNext();
				}
			}
			else if (idioma.equals("pt")){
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
	public String[] SearchViewPesquisaRapida(int local, String pesquisa, String[] params, String idioma) {
		String query1;
		try {
			fechar();
			abrir();

			// escape quotes so the search text stays inside the SQL string literal
			if (pesquisa != null)
				pesquisa = pesquisa.replace("'", "''");

			// Each branch builds a name LIKE test on the escaped pesquisa, then range tests.
			// Float.parseFloat runs while the string is built, so a params entry that is not a
			// number throws NumberFormatException, and a too-short params array throws too; both
			// reach the catch, which logs and returns null.
			if (local == 0){
				// Java prints each float, e.g. 6.5f as 6.5, inside quotes. CAST(... AS FLOAT)
				// gives the left side REAL affinity, so SQLite converts the quoted text and
				// compares numerically. A species passes when its range lies inside the user's:
				// with limits 6.0 and 7.5, a fish with PhMin 6.5 and PhMax 7.0 passes, one with
				// PhMin 5.5 does not. AND binds tighter than OR, so a row also passes when PhMin,
				// PhMax, TempMin and TempMax are all null.
				if (idioma.equals("en"))
					query1 = "Select PeixesDoce.NomeComumIng, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos"
					+" from PeixesDoce where" +" (PeixesDoce.NomeCientifico like '%" + pesquisa + "%' or PeixesDoce.NomeComumIng like '%" + pesquisa +
					"%') and (CAST(PeixesDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(PeixesDoce.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(PeixesDoce.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(PeixesDoce.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"'and CAST(PeixesDoce.LitragemMinima AS FLOAT) >= '" + Float.parseFloat(params[5]) +
					"' and CAST(PeixesDoce.LitragemMinima AS FLOAT) <= '" + Float.parseFloat(params[4]) +
					"' or CAST(PeixesDoce.PhMin AS FLOAT) is null and CAST(PeixesDoce.PhMax AS FLOAT) is null and CAST(PeixesDoce." +
					"TempMin AS FLOAT) is null and CAST(PeixesDoce.TempMax AS FLOAT) is null) order by PeixesDoce.NomeComumIng COLLATE UNICODE";
				else if (idioma.equals("pt"))
					query1 = "Select PeixesDoce.NomeComum, PeixesDoce.NomeCientifico, PeixesDoce.Id, PeixesDoce.Favoritos"
					+" from PeixesDoce where" +" (PeixesDoce.NomeComum like '%" + pesquisa + "%' or PeixesDoce.NomeCientifico like '%" + pesquisa +
					"%' or PeixesDoce.NomeComumIng like '%" + pesquisa + "%') and (CAST(PeixesDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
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
				if (idioma.equals("en"))
					query1 = "Select InvertsDoce.NomeCientifico, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos"
					+" from InvertsDoce where" +" (InvertsDoce.NomeCientifico like '%" + pesquisa + "%') and " +
					"(CAST(InvertsDoce.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(InvertsDoce.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(InvertsDoce.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(InvertsDoce.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(InvertsDoce.PhMin AS FLOAT) is null and CAST(InvertsDoce.PhMax AS FLOAT) is null" +
					" and CAST(InvertsDoce.TempMin AS FLOAT) is null and CAST(InvertsDoce.TempMax AS FLOAT) is null) order by InvertsDoce.NomeCientifico COLLATE UNICODE";
				else if (idioma.equals("pt"))
					query1 = "Select InvertsDoce.NomeComum, InvertsDoce.NomeCientifico, InvertsDoce.Id, InvertsDoce.Favoritos"
					+" from InvertsDoce where" + " (InvertsDoce.NomeComum like '%" + pesquisa + "%' or InvertsDoce.NomeCientifico like '%" + pesquisa +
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
				// params[6] adds a substring test on Iluminacao only for plants and only when
				// non-empty; it needs its own quote escaping because only pesquisa was escaped
				// above. A null params[6] throws and the method returns null.
				if (idioma.equals("en"))
					if (!params[6].equals(""))
						query1 = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" +" (Plantas.NomeCientifico like '%" + pesquisa + "%') and " +
							"(CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"'and Plantas.Iluminacao like '%"+params[6].replace("'", "''")+"%' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeCientifico COLLATE UNICODE";
					else
						query1 = "Select Plantas.NomeCientifico, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" +" (Plantas.NomeCientifico like '%" + pesquisa + "%') and " +
							"(CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeCientifico COLLATE UNICODE";
				else if (idioma.equals("pt"))
					if (!params[6].equals(""))
						query1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" + " (Plantas.NomeComum like '%" + pesquisa + "%' or Plantas.NomeCientifico like '%" + pesquisa +
							"%') and (CAST(Plantas.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
							"' and CAST(Plantas.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
							"'and CAST(Plantas.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
							"' and CAST(Plantas.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
							"'and Plantas.Iluminacao like '%"+params[6].replace("'", "''")+"%' or CAST(Plantas.PhMin AS FLOAT) is null and CAST(Plantas.PhMax AS FLOAT) is null" +
							" and CAST(Plantas.TempMin AS FLOAT) is null and CAST(Plantas.TempMax AS FLOAT) is null) order by Plantas.NomeComum COLLATE UNICODE";
					else
						query1 = "Select Plantas.NomeComum, Plantas.NomeCientifico, Plantas.Id, Plantas.Favoritos"
							+" from Plantas where" + " (Plantas.NomeComum like '%" + pesquisa + "%' or Plantas.NomeCientifico like '%" + pesquisa +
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
				// Saltwater fish in "en" are matched on NomeCientifico only, while "pt" also tests
				// NomeComum.
				if (idioma.equals("en"))
					query1 = "Select PeixesSalgada.NomeCientifico, PeixesSalgada.NomeCientifico, PeixesSalgada.Id, PeixesSalgada.Favoritos"
					+" from PeixesSalgada where" +" (PeixesSalgada.NomeCientifico like '%" + pesquisa + "%') and (CAST(PeixesSalgada.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(PeixesSalgada.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(PeixesSalgada.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(PeixesSalgada.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(PeixesSalgada.PhMin AS FLOAT) is null and CAST(PeixesSalgada.PhMax AS FLOAT) is null" +
					" and CAST(PeixesSalgada.TempMin AS FLOAT) is null and CAST(PeixesSalgada.TempMax AS FLOAT) is null) order by PeixesSalgada.NomeCientifico COLLATE UNICODE";
				else if (idioma.equals("pt"))
					query1 = "Select PeixesSalgada.NomeComum, PeixesSalgada.NomeCientifico, PeixesSalgada.Id, PeixesSalgada.Favoritos"
					+" from PeixesSalgada where" + " (PeixesSalgada.NomeComum like '%" + pesquisa + "%' or PeixesSalgada.NomeCientifico like '%" + pesquisa +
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
				if (idioma.equals("en"))
					query1 = "Select InvertsSalgada.NomeCientifico, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos"
					+" from InvertsSalgada where" +" (InvertsSalgada.NomeCientifico like '%" + pesquisa + "%') and (CAST(InvertsSalgada.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(InvertsSalgada.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(InvertsSalgada.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(InvertsSalgada.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(InvertsSalgada.PhMin AS FLOAT) is null and CAST(InvertsSalgada.PhMax AS FLOAT) is null" +
					" and CAST(InvertsSalgada.TempMin AS FLOAT) is null and CAST(InvertsSalgada.TempMax AS FLOAT) is null) order by InvertsSalgada.NomeCientifico COLLATE UNICODE";
				else if (idioma.equals("pt"))
					query1 = "Select InvertsSalgada.NomeComum, InvertsSalgada.NomeCientifico, InvertsSalgada.Id, InvertsSalgada.Favoritos"
					+" from InvertsSalgada where" + " (InvertsSalgada.NomeComum like '%" + pesquisa + "%' or InvertsSalgada.NomeCientifico like '%" + pesquisa +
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
				if (idioma.equals("en"))
					query1 = "Select Corais.NomeCientifico, Corais.NomeCientifico, Corais.Id, Corais.Favoritos"
					+" from Corais where" +" (Corais.NomeCientifico like '%" + pesquisa + "%') and (CAST(Corais.PhMin AS FLOAT) >= '" + Float.parseFloat(params[3]) +
					"' and CAST(Corais.PhMax AS FLOAT) <= '" + Float.parseFloat(params[2]) +
					"'and CAST(Corais.TempMin AS FLOAT) >= '" + Float.parseFloat(params[1]) +
					"' and CAST(Corais.TempMax AS FLOAT) <= '" + Float.parseFloat(params[0]) +
					"' or CAST(Corais.PhMin AS FLOAT) is null and CAST(Corais.PhMax AS FLOAT) is null" +
					" and CAST(Corais.TempMin AS FLOAT) is null and CAST(Corais.TempMax AS FLOAT) is null) order by Corais.NomeCientifico COLLATE UNICODE";
				else if (idioma.equals("pt"))
					query1 = "Select Corais.NomeComum, Corais.NomeCientifico, Corais.Id, Corais.Favoritos"
					+" from Corais where" + " (Corais.NomeComum like '%" + pesquisa + "%' or Corais.NomeCientifico like '%" + pesquisa +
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

			// A local outside 0 to 5 or an idioma other than "en" or "pt" leaves query1 null, and
			// rawQuery throws into the catch.
			Cursor c = db.rawQuery(query1, null);
			String[] result = new String[c.getCount() * 4];
			int i = 0;

			c.moveToFirst();
			// In "en" only local 0 reads NomeComumIng; every other "en" query selects
			// NomeCientifico twice, which fills the name slot.
			if (idioma.equals("en")){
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
			else if (idioma.equals("pt")){
				while (!c.isAfterLast()){
					result[i++] = c.getString(c.getColumnIndex("NomeComum"));
					result[i++] = c.getString(c.getColumnIndex("NomeCientifico"));
					result[i++] = c.getString(c.getColumnIndex("Id"));
					result[i++] = c.getString(c.getColumnIndex("Favoritos"));
					c.moveToNext();
				}
			}
			fechar();
			return result;
		}
		catch (Exception e) {
			// The exception text is passed as the log tag and "Pesquisa" as the message.
			Log.d(e+"", "Pesquisa");
			return null;
		}
	}
	
	public String[] SaberVotacao(){
		// Returns three slots per Votacao row: idVotacao, Votado, Utilizacao.
		try {
			String query;

			fechar();
			abrir();

			query = "Select Votacao.idVotacao, Votacao.Votado, Votacao.Utilizacao from Votacao";

			Cursor c = db.rawQuery(query, null);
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
	 * Deletes every row of the named table. The name is pasted into the SQL unquoted, so it must
	 * be a plain table name; an unknown table throws to the caller.
	 */
	public void apagar (String tabela){
		fechar();
		abrir();
		// A statement such as "delete from Lembrete" with no where clause removes all rows.
		db.execSQL("delete from " + tabela);
		fechar();
	}

	
	 
	 /******************* FAVORITOS *******************/
	 public void apagarFavoritos(String fromTable){ //Delite Favoritos
		 // Clears every favourite mark in one catalogue table: rows whose Favoritos equals 1 get
		 // the text "0". fromTable is used as the table name exactly as given.
		 fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Favoritos", "0");
		   // The condition compares with the number 1; with a text-typed column, SQLite applies
		   // the column's affinity to the 1 before comparing.
		   db.update(fromTable, values, "Favoritos=1", null);
		 fechar();
	 }//End Delite Favoritos
	 
	 
	 /******************* CHECKED VIBRAÇÃO/COMPRIMENTO UPDATE/DELITE *******************/
	 public void apagarVibracao(){ //Delite Vibração
		   // Resets every DefinicoesVibracao row to OnOff 1 and Valor 30; the null where clause
		   // means all rows.
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("OnOff", "1");
		   values.put("Valor", "30");
		   db.update("DefinicoesVibracao", values, null, null);
		 fechar(); 
	 }//End Delite Vibração

	 
	 /******************* AJUDA MENU / NEW  UPDATE/DELITE *******************/
	 public void apagarAjudaMenu(){ //Delite AjudaMenu
		   // Sets Ajuda to "0" on every AjudaMenu row.
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Ajuda", "0");
		   db.update("AjudaMenu", values, null, null);
		 fechar();
	 }//End Delite AjudaMenu
	 
	 /**
	  * Sets Contagem to "0" on every row of the New table.
	  */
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
		   // Sets Votado and Utilizacao to "0" on every Votacao row.
		   fechar();
		   abrir();
		   ContentValues values = new ContentValues();
		   values.put("Votado", "0");
		   values.put("Utilizacao", "0");
		   db.update("Votacao", values, null, null);    //String table, ContentValues values, String whereClause, String[] whereArgs) 
		 fechar();
	 }//End Delite  Votação
	 /**
	  * Despite the name, updates the existing row with idVotacao '1' instead of inserting; if that
	  * row is absent, nothing is written.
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
	 /**
	  * Stores the usage counter on row 1 as an integer, replacing the previous value rather than
	  * adding to it.
	  */
	 public void updateVotacao(int utilizacao){//Update Votação 
		 ContentValues values = new ContentValues();
		 values.put("Utilizacao", Integer.valueOf(utilizacao));
		 
		 fechar();
		 	abrir();
		 		db.update("Votacao", values, "idVotacao='1'" , null);   //String table, ContentValues values, String whereClause, String[] whereArgs
		 fechar();
	 }//End Update Votação 
	 /**
	  * Sets Votado to 1 on row 1 and leaves Utilizacao as it is.
	  */
	 public void updateVotacaoNunca_Agora(){//Update Votação 
		 ContentValues values = new ContentValues();
		 values.put("Votado", Integer.valueOf(1));
		 
		 fechar();
		 	abrir();
		 		db.update("Votacao", values, "idVotacao='1'" , null);
		 fechar();
	 }//End Update Votação
	 
	 
	 /******************* GUARDAR CHECKBOX - VIBRAÇÃO *******************/
	 public String[] SaberDefinicoesVibracao(){
			// Returns OnOff and Valor pairs for every row. On success the return is inside the
			// try; the empty catch falls through to the final return null.
			try{
				fechar();
				abrir();
					String selectQuery = "Select DefinicoesVibracao.OnOff, DefinicoesVibracao.Valor from DefinicoesVibracao";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 /**
	  * Updates only the row with Id 1, whereas apagarVibracao resets every row.
	  */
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
			// Returns Ajuda and Id pairs for every AjudaMenu row, in table order.
			try{
				fechar();
				abrir();
					String selectQuery = "Select AjudaMenu.Ajuda, AjudaMenu.Id from AjudaMenu";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	  * whereClause is the where clause itself, so it must be a full SQL condition, not a
	  * bare id. A null here updates every row.
	  */
	 public void UpdateAjudaMenu(String ajuda, String whereClause){
			// Ajuda is stored as the String given, for example "1".
			ContentValues values = new ContentValues();
			values.put("Ajuda", ajuda);
			
			fechar();
				 abrir();
				 	db.update("AjudaMenu", values, whereClause , null);      	
			fechar();
		}//End GUARDAR CHECKBOX - menu
	 
	 
	 /******************* GUARDAR DADOS INTRODUZIDOS - EDITAR *******************/
	 public String[] SaberAguaAquariosNovo(String Nome){
			// Finds aquariums by exact name and returns Agua/Id pairs. The name is bound, so
			// quotes in it need no escaping; two aquariums sharing a name give four slots.
			try{
				fechar();
				abrir();
					String selectQuery = "Select AquarioNovo.Agua, AquarioNovo.Id" +
								" from AquarioNovo where AquarioNovo.Nome == ?";
					Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Nome)});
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
	 /**
	  * Returns the names of aquariums other than idAquario that already use Nome; an empty array
	  * means the name is free. Renaming aquarium 3 to a name that only aquarium 3 holds also gives
	  * an empty array.
	  */
	 public String[] SaberNomesNovo(String Nome, int idAquario){
			try{
				fechar();
				abrir();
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

	 /**
	  * Returns one QuantidadeAtual string per fish row of the aquarium, in table order; any total
	  * is left for the caller to compute.
	  */
	 public String[] QuantidadePeixes(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select PeixesMeuAquario.QuantidadeAtual" +
								" from PeixesMeuAquario where PeixesMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 /**
	  * One QuantidadeAtual string per plant row of the aquarium.
	  */
	 public String[] QuantidadePlantas(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select PlantasMeuAquario.QuantidadeAtual" +
								" from PlantasMeuAquario where PlantasMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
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

	 /**
	  * One QuantidadeAtual string per coral row of the aquarium.
	  */
	 public String[] QuantidadeCorais(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select CoraisMeuAquario.QuantidadeAtual" +
								" from CoraisMeuAquario where CoraisMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 /**
	  * One QuantidadeAtual string per invertebrate row of the aquarium.
	  */
	 public String[] QuantidadeInvertebrados(int Id){
			try{
				fechar();
				abrir();
					String selectQuery = "Select InvertebradosMeuAquario.QuantidadeAtual" +
								" from InvertebradosMeuAquario where InvertebradosMeuAquario.IdAquario== '" +Id +"'";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
 		// Stores an image reference in ImgOutros keyed by IdTipo and Tipo plus the owning
 		// aquarium; SaberImagensOutros and apagarImagensOutros find it again by that same IdTipo
 		// and Tipo pair.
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
    /**
     * Calls abrir with no fechar first; abrir closes the helper itself, so the result is the same.
     * "Imgaquarios" differs only in case from ImgAquarios, and SQLite table names ignore case.
     */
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
 		// Inserts a reminder with Terminado 0. SaberDadosLembreteService matches Data to its
 		// DataAtual argument by equality, so both must use the same integer encoding of a date.
 		ContentValues values = new ContentValues();
 		values.put("Titulo", Titulo);
 		values.put("Data", Integer.valueOf(Data));
 		values.put("RepeticaoOnOff", Integer.valueOf(RepeticaoOnOff));
 		values.put("Repeticao", Integer.valueOf(Repeticao));
 		values.put("RepeticaoDiaSemanaMes", RepeticaoDiaSemanaMes);
 		values.put("NotificacaoOnOff", Integer.valueOf(NotificacaoOnOff));
 		values.put("NotificacaoHora", Integer.valueOf(NotificacaoHora));
 		values.put("Notas", Notas);
 		values.put("Terminado", Integer.valueOf(0));
 		
 		fechar();
 			abrir();
 				db.insert("Lembrete", null, values);
 		fechar();
 	}
    
	 /**
	  * Returns IdAquario and Image pairs for every ImgAquarios row.
	  */
	 public String[] SaberImagemNovaBD(){    
			try{
				fechar();
				abrir();
					String selectQuery = "Select ImgAquarios.IdAquario, ImgAquarios.Image"
								+" from ImgAquarios";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 /**
	  * Returns pairs of the image row's own Id and Image; that Id is the one UpdateDadosImagens
	  * and deletImagem expect.
	  */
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
	 /**
	  * Returns Titulo and Id pairs for every reminder, sorted by Id.
	  */
	 public String[] SaberDadosLembrete(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select Lembrete.Titulo"
							+", Lembrete.Id"
								+" from Lembrete" +
									" order by Lembrete.Id COLLATE UNICODE" ;
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 /**
	  * Returns every reminder as 9 slots in SELECT order, from Titulo to Terminado; with 2
	  * reminders the second Terminado is at index 17.
	  */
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

	 
	 /**
	  * Reads one reminder by Id; the array holds 8 slots per row, Titulo through Notas, in SELECT
	  * order.
	  */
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
	 /**
	  * Picks reminders to notify: those dated exactly DataAtual or set to repeat, and only with
	  * notifications on and Terminado 0. Six slots each: Titulo, Data, Repeticao,
	  * RepeticaoDiaSemanaMes, NotificacaoHora, Id. A repeating reminder is returned whatever its
	  * Data, so the caller decides which day a repeat fires.
	  */
	 public String[] SaberDadosLembreteService(int DataAtual){    	
			try{
				fechar();
				abrir();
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
				     // The cursor is closed after fechar; its rows were already copied into n.
				     cursor.close();
				return n;
			}
			catch(Exception e){}
			return null;
		}
	 /**
	  * Returns the Id of every reminder, one slot each.
	  */
	 public String[] SaberIdLembreteService(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select "
								+"Lembrete.Id"
								+" from Lembrete";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 /**
	  * Replaces the Image value of one ImgAquarios row, matched by the image row's own Id.
	  */
	 public void UpdateDadosImagens(String Image, int Id){
			ContentValues values = new ContentValues();
			values.put("Image", Image);
			
			fechar();
				 abrir();
				 	db.update("ImgAquarios", values, "Id='" + Id + "'" , null);
			fechar();
		}
	 /**
	  * Marks one reminder as done by setting Terminado to 1, which keeps it out of
	  * SaberDadosLembreteService until ResetLembrete runs.
	  */
	 public void UpdateLembrete(int Id){
			ContentValues values = new ContentValues();
			values.put("Terminado", Integer.valueOf(1));
			
			fechar();
				 abrir();
				 	db.update("Lembrete", values, "Id='" + Id + "'" , null);
			fechar();
		}
	 /**
	  * Both strings must hold integers. Data is parsed before the database is opened and Id while
	  * the where clause is built, and either parse can throw NumberFormatException to the caller.
	  */
	 public void UpdateDataLembrete(String Data, String Id){
			ContentValues values = new ContentValues();
			values.put("Data", Integer.valueOf(Integer.parseInt(Data)));
			
			fechar();
				 abrir();
				 	db.update("Lembrete", values, "Id='" + Integer.parseInt(Id) + "'" , null);
			fechar();
		}

	 /**
	  * Sets Terminado to 0 on every reminder, so all reminders with notifications on become
	  * eligible in SaberDadosLembreteService again.
	  */
	 public void ResetLembrete(){
			ContentValues values = new ContentValues();
			values.put("Terminado", Integer.valueOf(0));
			
			fechar();
				 abrir();
				 	db.update("Lembrete", values, null , null);
			fechar();
		}
	 /**
	  * Same insert as SaveLembrete but takes the Terminado value from the caller.
	  */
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
	 		values.put("Terminado", Integer.valueOf(Terminado));
	 		
	 		
	 		fechar();
	 			abrir();
	 				db.insert("Lembrete", null, values);
	 		fechar();
	 	}
	 /**
	  * Deletes one reminder by Id.
	  */
	 public void ApagarLembrete(int Id){     
			fechar();
				abrir();
					db.execSQL("Delete"+" from Lembrete"+
								" where Lembrete."
								+"Id" + " ='"+Id +"'");    
			fechar();
		}
	 
	 /**
	  * Deletes one ImgAquarios row by the image's own Id, not by aquarium.
	  */
	 public void deletImagem(int Id){     
			fechar();
				abrir();
					db.execSQL("Delete"+" from ImgAquarios"+
								" where ImgAquarios."
								+"Id" + " ='"+Id +"'"); 
			fechar();
		}
	 
	 /**
	  * Rewrites every reminder field except Terminado, so editing a finished reminder keeps it
	  * finished.
	  */
	 public void EditLembrete(String Titulo, int Repeticao, int NotificacaoHora, String Notas,
	    		int Data, String RepeticaoDiaSemanaMes, int RepeticaoOnOff, int NotificacaoOnOff, int Id){  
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
			// Returns the Codigo of a row with Selecionado 1. If several rows are selected the
			// last one read wins; if none is, the result is the empty string, which is also what
			// any failure returns.
			try{
				String Codigo = "";
				
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Codigo"+
							" from Idiomas"+	 
								" where Idiomas.Selecionado == 1";
					Cursor cursor = db.rawQuery(selectQuery, null);
					cursor.moveToFirst();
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
	 
	 /**
	  * Returns the Id of the first selected language; with none selected, getString on the empty
	  * cursor throws and the method returns null.
	  */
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
					Codigo = cursor.getString(cursor.getColumnIndex("Id"));
					cursor.moveToNext();
				     fechar();
				     cursor.close();
				return Codigo;
			}
			catch(Exception e){}
			return null;
		}
	 
	 /**
	  * Returns Idioma, Selecionado and Id for every language, three slots each.
	  */
	 public String[] SaberIdiomasNovaBD(){    	
			try{
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Idioma, " 
								+"Idiomas.Selecionado, " 
								+"Idiomas.Id"
								+" from Idiomas";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 
	 /**
	  * Returns Id and Selecionado pairs for every language.
	  */
	 public String[] SaberIdiomasNovaBDBackUp(){    
			try{
				fechar();
				abrir();
					String selectQuery = "Select Idiomas.Id, " 
								+"Idiomas.Selecionado"
								+" from Idiomas";
					Cursor cursor = db.rawQuery(selectQuery, null);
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
	 


	/* Metodo que devolve (Local, Id) do Menu Inicial escolhido*/




	public String[] getMenuInicialEscolhido () {

		// cont moves forward after each write, so each row fills two adjacent slots. After
		// SaveMenuInicial with an existing id exactly one row has Escolha 1, which gives a
		// two-slot array.
		try {
			fechar();
			abrir();
			String sql = "Select EscolhaMenuInicial.Local, EscolhaMenuInicial.Id from EscolhaMenuInicial where EscolhaMenuInicial.Escolha = 1" ;

			Cursor objCursor = db.rawQuery(sql, null);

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
			String sql;

			// Only "en" and "pt" build a query. Any other code leaves sql null, and a null
			// Idioma throws here; both end in the catch and return null.
			if( Idioma.equals("en")) {

				sql = "Select EscolhaMenuInicial.Local_EN, EscolhaMenuInicial.Escolha, EscolhaMenuInicial.Id from EscolhaMenuInicial order by EscolhaMenuInicial.Local_EN COLLATE UNICODE" ;

			} else if(Idioma.equals("pt") ){

				sql = "Select EscolhaMenuInicial.Local, EscolhaMenuInicial.Escolha, EscolhaMenuInicial.Id from EscolhaMenuInicial order by EscolhaMenuInicial.Local COLLATE UNICODE" ;

			} else {
				sql = null;
			}

			Cursor objCursor = db.rawQuery(sql, null);

			// Three slots per entry: the Local or Local_EN label, Escolha and Id, sorted by the
			// label with UNICODE collation.
			int tamanho = objCursor.getCount() * 3;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();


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



	/**
	 * Returns the Id of every start-menu entry with Escolha 1, one slot each.
	 */
	public String[] SaberMenuInicialBackUp () {

		try {
			fechar();
			abrir();
			String sql = "Select EscolhaMenuInicial.Id from EscolhaMenuInicial where EscolhaMenuInicial.Escolha = 1" ;

			Cursor objCursor = db.rawQuery(sql, null);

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



	/**
	 * Reads NumeroVersao from the first VersaoBaseDados row and parses it as an int. An empty
	 * table, a null or non-numeric value, or any query failure all return 0, so 0 cannot be told
	 * apart from a failure.
	 */
	public int saberVersaoBaseDados () {

		try {
			fechar();
			abrir();
			String sql = "Select VersaoBaseDados.NumeroVersao from VersaoBaseDados" ;

			Cursor objCursor = db.rawQuery(sql, null);

			objCursor.moveToFirst();

			String numeroVersao =  objCursor.getString(objCursor.getColumnIndex("NumeroVersao"));

			// Integer.parseInt accepts an optional sign and digits only, so a stored "3" gives 3
			// while "3.0" throws and leads to 0.
			int versao = Integer.parseInt(numeroVersao);



			fechar();
			objCursor.close();
			return versao;

		} catch (Exception e) {
			return 0;
		}


	}

	/* Metodo que devolve (Nome, Selecionado, Simbulo, Id) de todas as Moedas*/


	public String[] SaberMoeda () {

		// Sorted by Nome with UNICODE collation; with 3 currencies the second one's Id is at index
		// 4 + 3 = 7.
		try {
			fechar();
			abrir();
			String sql = "Select Moeda.Nome, Moeda.Selecionado, Moeda.Simbulo, Moeda.Id from Moeda order by Moeda.Nome COLLATE UNICODE" ;

			Cursor objCursor = db.rawQuery(sql, null);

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

		// An empty array means no currency currently has Selecionado 1.
		try {
			fechar();
			abrir();
			String sql = "Select Moeda.Id from Moeda where Moeda.Selecionado = 1" ;

			Cursor objCursor = db.rawQuery(sql, null);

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


		// Selects one language in two updates: every row gets Selecionado 0, then the row with the
		// given id gets 1. Each step opens and closes the database separately with no transaction,
		// so between them no language is selected, and an unknown id leaves none selected.
		fechar();
		ContentValues ValoresApagar = new ContentValues();
		ValoresApagar.put("Selecionado", 0);

		abrir();
		// An empty where clause makes SQLiteDatabase.update add no WHERE, so every row is changed.
		db.update("Idiomas", ValoresApagar, "", null);
		fechar();


		ContentValues Valores = new ContentValues();
		Valores.put("Selecionado", 1);


		abrir();
		// Only the chosen row is set back to 1; SaberIdiomas then returns its Codigo.
		db.update("Idiomas", Valores, "Id = '" + id + "'", null);
		fechar();

	}


	/**
	 * Same two-step clear-then-set as SaveIdioma, on the Escolha column of EscolhaMenuInicial.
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
	 * Same two-step clear-then-set as SaveIdioma, on the Selecionado column of Moeda.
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

	/**
	 * Copies Contagem from each New row into consecutive slots starting at index 0.
	 */
	public String[] GetNew () {

		try {
			fechar();
			abrir();
			String sql = "Select New.Contagem from New" ;

			Cursor objCursor = db.rawQuery(sql, null);

			int tamanho = objCursor.getCount() * 3;

			int cont = 0;
			String info[] = new String [tamanho];
			objCursor.moveToFirst();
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

	/**
	 * Returns Simbulo and Id of the selected currency; an empty array means none is selected.
	 */
	public String[] getMoeda () {

		try {
			fechar();
			abrir();
			String sql = "Select Moeda.Simbulo, Moeda.Id from Moeda where Moeda.Selecionado = 1" ;

			Cursor objCursor = db.rawQuery(sql, null);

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
	 * Sets Contagem on the New row with Id 1; any exception is caught and dropped, so the caller
	 * gets no sign of failure.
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
	 * Writes seleccionado into one language row. "selecionado" in lower case names the same column
	 * as Selecionado, since SQLite ignores case in column names. Unlike SaveIdioma it does not
	 * clear the other rows.
	 */
	public void IdiomasNovaBD (int id, String seleccionado) {

		ContentValues ValoresApagar = new ContentValues();
		ValoresApagar.put("selecionado", seleccionado);

		fechar();
		abrir();
		db.update("Idiomas", ValoresApagar, "Id = '" + id + "'", null);
		fechar();

	}


	/**
	 * Returns Versao and Autorizacao of the TermosCondicoes row with Id 1; if that row is absent
	 * the array is empty.
	 */
	public String[] GetEstadoTermosCondicoes () {

		try {
			fechar();
			abrir();
			String sql = "Select TermosCondicoes.Versao, TermosCondicoes.Autorizacao from TermosCondicoes where TermosCondicoes.Id ==1" ;

			Cursor objCursor = db.rawQuery(sql, null);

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
	 * Writes the terms version and the authorisation flag, as an int, to row 1.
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
	 * Despite its name this updates row Id 1 rather than inserting, so nothing changes unless that
	 * row exists; it differs from UpdateTermosCondicoes only in taking autorizacao as a String.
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
}
