package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

@SuppressLint("Instantiatable")
public class BaseDados {	

	SQLiteDatabase db; 
   
	        
    /**
     * Returns null if the query or any read throws, and a zero-length array when no row matches,
     * so callers must tell the two apart. Rows are matched on the Id column against the quoted
     * argument.
     */
    public String[] GetDadosCoraisNovoaBD (int IdAquario){
    	try{
    		// Every method calls fechar, then abrir, and fechar again after reading, so none
    		// depends on the state db was left in by an earlier call.
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdCoraisAquario = "Select CoraisMeuAquario.Nome, CoraisMeuAquario.DataCompra,CoraisMeuAquario.Notas, CoraisMeuAquario.QuantidadeAtual, CoraisMeuAquario.QuantidadeInicial, CoraisMeuAquario.Custo from CoraisMeuAquario"+
    				" where CoraisMeuAquario.Id == '"+IdAquario+"'";
			     
    		Cursor c = db.rawQuery(GetIdCoraisAquario, null);           
    		// Flat array with six slots per row, filled in an order that differs from the SELECT
    		// list: Nome, QuantidadeAtual, QuantidadeInicial, DataCompra, Notas, Custo. Three rows
    		// give 18 entries, and row k starts at index 6*k.
    		dados = new String[c.getCount()*6];
    		int i = 0;
    		// On an empty cursor isAfterLast is already true, so the loop body never runs and the
    		// zero-length array is returned.
    		c.moveToFirst();
    		while(!c.isAfterLast()){
    			
    			// Columns are looked up by name. If one is dropped from the SELECT, getColumnIndex
    			// gives -1, the read throws, and the method returns null.
    			dados[i] = (c.getString(c.getColumnIndex("Nome")));
    			dados[i+1] = (c.getString(c.getColumnIndex("QuantidadeAtual")));
    			dados[i+2] = (c.getString(c.getColumnIndex("QuantidadeInicial")));
    			dados[i+3] = (c.getString(c.getColumnIndex("DataCompra")));
    			dados[i+4] = (c.getString(c.getColumnIndex("Notas")));
    			dados[i+5] = (c.getString(c.getColumnIndex("Custo")));
    			c.moveToNext();
    			// The step must equal the multiplier used to size dados, or rows overlap or run
    			// past the end.
    			i=i+6;
    		}  		
    		
    		fechar();
    		return dados;
    	}catch (Exception e){
    		return null;
    	}
    }   
    
 
    /**
     * Reads every row of the table with no filter, under the same null and empty rules as the
     * filtered read.
     */
    public String[] GetDadosCoraisNovoaBDBackUp (){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdCoraisAquario = "Select CoraisMeuAquario.Nome, CoraisMeuAquario.DataCompra,CoraisMeuAquario.Notas, CoraisMeuAquario.QuantidadeAtual, CoraisMeuAquario.QuantidadeInicial, CoraisMeuAquario.Custo, CoraisMeuAquario.IdAquario from CoraisMeuAquario";
			     
    		Cursor c = db.rawQuery(GetIdCoraisAquario, null);           
    		// Seven slots per row: the six of GetDadosCoraisNovoaBD in the same order, then
    		// IdAquario at 7*k+6.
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
     * Filters on IdAquario rather than Id and returns (QuantidadeInicial, Custo) pairs. Two rows
     * give four entries, with row k at 2*k.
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
     * Seven slots per row in this order: Nome, Potencia, TempoFuncionamento, DataCompra, Notas,
     * Custo, Quantidade. Rows are matched on Id.
     */
    public String[] GetDadosEquipamentos (int IdAquario){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdPeixeAquario = "Select EquipamentosMeuAquario.Nome, EquipamentosMeuAquario.DataCompra, EquipamentosMeuAquario.Notas, EquipamentosMeuAquario.Potencia, EquipamentosMeuAquario.TempoFuncionamento, EquipamentosMeuAquario.Custo, EquipamentosMeuAquario.Quantidade from EquipamentosMeuAquario"+
    				" where EquipamentosMeuAquario.Id == '"+IdAquario+"'";
			     
    		Cursor c = db.rawQuery(GetIdPeixeAquario, null);           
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
     * Same seven-slot layout and rules as GetDadosEquipamentos, read from
     * NovasCategoriasMeuAquario.
     */
    public String[] getDadosNovasCategoriasAquario (int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdPeixeAquario = "Select NovasCategoriasMeuAquario.Nome, NovasCategoriasMeuAquario.DataCompra, NovasCategoriasMeuAquario.Notas, NovasCategoriasMeuAquario.Potencia, NovasCategoriasMeuAquario.TempoFuncionamento, NovasCategoriasMeuAquario.Custo, NovasCategoriasMeuAquario.Quantidade from NovasCategoriasMeuAquario"+
                    " where NovasCategoriasMeuAquario.Id == '"+IdAquario+"'";

            Cursor c = db.rawQuery(GetIdPeixeAquario, null);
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
     * Reads all rows with eight slots each: the seven of GetDadosEquipamentos, then IdAquario at
     * 8*k+7.
     */
    public String[] GetDadosEquipamentosBackUp (){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdPeixeAquario = "Select EquipamentosMeuAquario.Nome, EquipamentosMeuAquario.DataCompra, EquipamentosMeuAquario.Notas, EquipamentosMeuAquario.Potencia, EquipamentosMeuAquario.TempoFuncionamento, EquipamentosMeuAquario.Custo, EquipamentosMeuAquario.Quantidade, EquipamentosMeuAquario.IdAquario from EquipamentosMeuAquario";

            Cursor c = db.rawQuery(GetIdPeixeAquario, null);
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
     * Pairs are (Quantidade, Custo) in that order, although the SELECT lists Custo first. Rows are
     * matched on IdAquario.
     */
    public String[] GetDadosEquipamentosDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select EquipamentosMeuAquario.Custo, EquipamentosMeuAquario.Quantidade from EquipamentosMeuAquario"+
                    " where EquipamentosMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(GetIdCoraisAquario, null);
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
     * Five slots per row, here in SELECT order: Nome, DataCompra, Notas, Custo, Quantidade. Rows
     * are matched on Id.
     */
    public String[] GetDadosOutros (int IdAquario){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdPeixeAquario = "Select OutrosMeuAquario.Nome, OutrosMeuAquario.DataCompra, OutrosMeuAquario.Notas, OutrosMeuAquario.Custo, OutrosMeuAquario.Quantidade from OutrosMeuAquario"+
    				" where OutrosMeuAquario.Id == '"+IdAquario+"'";
			     
    		Cursor c = db.rawQuery(GetIdPeixeAquario, null);           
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
     * Reads all rows with six slots each: the five of GetDadosOutros, then IdAquario at 6*k+5.
     */
    public String[] GetDadosOutrosBackUp (){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdPeixeAquario = "Select OutrosMeuAquario.Nome, OutrosMeuAquario.DataCompra, OutrosMeuAquario.Notas, OutrosMeuAquario.Custo, OutrosMeuAquario.Quantidade, OutrosMeuAquario.IdAquario from OutrosMeuAquario";

            Cursor c = db.rawQuery(GetIdPeixeAquario, null);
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
     * Unlike the other reads, both values are bound as arguments, and a row must match both
     * IdAquario and tipo. Pairs are (Quantidade, Custo).
     */
    public String[] GetNovasCategoriasMeuAquarioDespesas(int IdAquario,String tipo){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select NovasCategoriasMeuAquario.Custo, NovasCategoriasMeuAquario.Quantidade from NovasCategoriasMeuAquario"+
                    " where NovasCategoriasMeuAquario.IdAquario == ? and NovasCategoriasMeuAquario.tipo == ?";

            // tipo is bound as a parameter; String.valueOf keeps a null tipo matching the text "null"
            Cursor c = db.rawQuery(GetIdCoraisAquario, new String[]{String.valueOf(IdAquario), String.valueOf(tipo)});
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
     * Returns (Quantidade, Custo) pairs matched on IdAquario, with the same layout as
     * GetDadosEquipamentosDespesas.
     */
    public String[] GetDadosOutrosDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select OutrosMeuAquario.Custo, OutrosMeuAquario.Quantidade from OutrosMeuAquario"+
                    " where OutrosMeuAquario.IdAquario == '"+IdAquario+"'";

            Cursor c = db.rawQuery(GetIdCoraisAquario, null);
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
     * Same six-slot layout and rules as GetDadosCoraisNovoaBD, for InvertebradosMeuAquario,
     * matched on Id.
     */
    public String[] GetDadosInvertebradosNovoaBD (int IdAquario){
    	try{
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdCoraisAquario = "Select InvertebradosMeuAquario.Nome, InvertebradosMeuAquario.DataCompra,InvertebradosMeuAquario.Notas, InvertebradosMeuAquario.QuantidadeAtual, InvertebradosMeuAquario.QuantidadeInicial, InvertebradosMeuAquario.Custo from InvertebradosMeuAquario"+
    				" where InvertebradosMeuAquario.Id == '"+IdAquario+"'";
			     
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
     * Reads all rows with seven slots each, in the order of GetDadosCoraisNovoaBDBackUp, with
     * IdAquario last.
     */
    public String[] GetDadosInvertebradosNovoaBDBackUp () {
        try {
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select InvertebradosMeuAquario.Nome, InvertebradosMeuAquario.DataCompra,InvertebradosMeuAquario.Notas, InvertebradosMeuAquario.QuantidadeAtual, InvertebradosMeuAquario.QuantidadeInicial, InvertebradosMeuAquario.Custo, InvertebradosMeuAquario.IdAquario from InvertebradosMeuAquario";

            Cursor c = db.rawQuery(GetIdCoraisAquario, null);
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
     * Returns (QuantidadeInicial, Custo) pairs matched on IdAquario, as in
     * GetDadosCoraisNovaBDDespesas.
     */
    public String[] GetDadosInvertebradosNovoaBDDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select InvertebradosMeuAquario.QuantidadeInicial, InvertebradosMeuAquario.Custo from InvertebradosMeuAquario"+
                    " where InvertebradosMeuAquario.IdAquario == '"+IdAquario+"'";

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
     * Same six-slot layout and rules as GetDadosCoraisNovoaBD, for PlantasMeuAquario, matched on
     * Id.
     */
    public String[] GetDadosPlantasMeuAquario (int IdAquario){
    	try {
    		fechar();
    		abrir();
    		String[] dados;
    		String GetIdPlantasAquario = "Select PlantasMeuAquario.Nome, PlantasMeuAquario.DataCompra,PlantasMeuAquario.Notas,PlantasMeuAquario.QuantidadeAtual, PlantasMeuAquario.QuantidadeInicial, PlantasMeuAquario.Custo from PlantasMeuAquario"+
    		" where PlantasMeuAquario.Id == '"+IdAquario+"'";
			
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
     * Reads all rows with seven slots each, with IdAquario at 7*k+6.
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
     * Returns (QuantidadeInicial, Custo) pairs matched on IdAquario, two slots per row.
     */
    public String[] GetDadosPlantasMeuAquarioDespesas(int IdAquario){
        try{
            fechar();
            abrir();
            String[] dados;
            String GetIdCoraisAquario = "Select PlantasMeuAquario.QuantidadeInicial, PlantasMeuAquario.Custo from PlantasMeuAquario"+
                    " where PlantasMeuAquario.IdAquario == '"+IdAquario+"'";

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
     * There is no try here, so a failure while opening or updating reaches the caller instead of
     * becoming null. Quantities are stored as the given text and Custo as a double. An idalterar
     * that matches no Id updates nothing and raises no error.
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
     * Overwrites all eight columns, IdAquario included, so this call can change which IdAquario
     * the row belongs to. Callers must pass the current values for any fields they leave
     * unchanged.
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
            db.update("NovasCategoriasMeuAquario", alterarmeuAquario, "Id" + "=" + "'" + idAlterar + "'", null);
            fechar();

    }
    
    /**
     * Same columns and failure rules as AlterarPeixesNovo, applied to PlantasMeuAquario.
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

}
