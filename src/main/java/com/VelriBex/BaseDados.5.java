package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Data access for aquariums and their contents. Every method calls fechar() and then abrir()
 * before it touches db. Query methods return one flat String array holding a fixed number of
 * fields per row.
 */
@SuppressLint("Instantiatable")
public class BaseDados {
    /**
     * The methods shown here never assign this field; they only use it after calling abrir().
     */
    SQLiteDatabase db;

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
            // ORDER BY compares DataOrdenar as it is stored, so that value, not Data, decides the
            // series order. Rows with equal DataOrdenar come back in no defined order.
            String sql = "Select ParametrosNovo.Ph, ParametrosNovo.Alcalinidade, "
                    + "ParametrosNovo.Salinidade, ParametrosNovo.Calcio,ParametrosNovo.Magnesio, "
                    + "ParametrosNovo.Temperatura, ParametrosNovo.Data, ParametrosNovo.Fosfato,"
                    + "ParametrosNovo.Nitrito, ParametrosNovo.Nitrato, ParametrosNovo.Ferro, "
                    + "ParametrosNovo.Amonio,ParametrosNovo.Notas,ParametrosNovo.Cloro, "
                    + "ParametrosNovo.DurezaCarbonata, ParametrosNovo.DurezaTotal, "
                    + "ParametrosNovo.Tds from ParametrosNovo where ParametrosNovo.IdAquario == ?"
                    + " ORDER BY DataOrdenar ASC";
            // String.valueOf on a null idAquario yields the text "null", which matches no aquarium
            // and so returns an empty array.
            Cursor c = db.rawQuery(sql, new String[] { String.valueOf(idAquario) });
            // Tamanho = numero de registos * 17 campos por registo.
            String[] rowArray = new String[c.getCount() * 17];
            // x is where the current record starts: 0, 17, 34, and so on. The i1..i16 offsets fill
            // the 16 slots after it, and column lookup is by name, so the SELECT column order does
            // not affect the array order.
            int x = 0;
            // On an empty result moveToFirst() leaves the cursor after the last row, so the loop
            // never runs and the method returns a zero-length array rather than null.
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                // SQL NULL in a column comes back from getString as null, so any slot in the array
                // may be null.
                rowArray[x] = c.getString(c.getColumnIndex("Ph"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Data"));
                int i3 = i2 + 1;
                rowArray[i2] = c.getString(c.getColumnIndex("Fosfato"));
                int i4 = i3 + 1;
                rowArray[i3] = c.getString(c.getColumnIndex("Nitrito"));
                int i5 = i4 + 1;
                rowArray[i4] = c.getString(c.getColumnIndex("Nitrato"));
                int i6 = i5 + 1;
                rowArray[i5] = c.getString(c.getColumnIndex("Ferro"));
                int i7 = i6 + 1;
                rowArray[i6] = c.getString(c.getColumnIndex("Amonio"));
                int i8 = i7 + 1;
                rowArray[i7] = c.getString(c.getColumnIndex("Temperatura"));
                int i9 = i8 + 1;
                rowArray[i8] = c.getString(c.getColumnIndex("Calcio"));
                int i10 = i9 + 1;
                rowArray[i9] = c.getString(c.getColumnIndex("Alcalinidade"));
                int i11 = i10 + 1;
                rowArray[i10] = c.getString(c.getColumnIndex("Salinidade"));
                int i12 = i11 + 1;
                rowArray[i11] = c.getString(c.getColumnIndex("Magnesio"));
                int i13 = i12 + 1;
                rowArray[i12] = c.getString(c.getColumnIndex("Notas"));
                int i14 = i13 + 1;
                rowArray[i13] = c.getString(c.getColumnIndex("Cloro"));
                int i15 = i14 + 1;
                rowArray[i14] = c.getString(c.getColumnIndex("DurezaCarbonata"));
                int i16 = i15 + 1;
                rowArray[i15] = c.getString(c.getColumnIndex("DurezaTotal"));
                rowArray[i16] = c.getString(c.getColumnIndex("Tds"));
                c.moveToNext();
                // i16 + 1 equals x + 17, the start of the next record. For example, with 3 records
                // the array has 51 slots and the third Ph sits at index 34.
                x = i16 + 1;
            }
            fechar();
            return rowArray;
        } catch (Exception e) {
            // Null is returned only when a step throws; no rows gives an empty array, so callers
            // have to tell the two apart.
            return null;
        }
    }

    // Insere um novo registo de parâmetros de água doce na tabela "ParametrosNovo".
    public void adicionarParametrosNovo(String Ph, String temperatura, String fosfato, String amonio, String nitrito, String nitrato, String ferro,
                                        String data, int mIdAquario, String notas, String ordenarData, String Tds, String durezaTotal, String cloro, String durezaCarbonata) {
        // Alcalinidade, Salinidade, Magnesio and Calcio are not set here, so those columns take
        // their default. GetParametrosGrafico still reads them back in their slots.
        ContentValues values = new ContentValues();
        values.put("Ph", Ph);
        values.put("Fosfato", fosfato);
        values.put("Temperatura", temperatura);
        values.put("Amonio", amonio);
        values.put("Nitrito", nitrito);
        values.put("Nitrato", nitrato);
        values.put("Ferro", ferro);
        values.put("Data", data);
        // The aquarium id is stored as an integer, and the list and graph queries filter rows by
        // it.
        values.put("IdAquario", mIdAquario);
        values.put("Notas", notas);
        values.put("DataOrdenar", ordenarData);
        values.put("Tds", Tds);
        values.put("DurezaTotal", durezaTotal);
        values.put("Cloro", cloro);
        values.put("DurezaCarbonata", durezaCarbonata);
        // The values are built before opening, so db is open only around the insert itself. A null
        // argument is stored as NULL in its column.
        fechar();
        abrir();
        db.insert("ParametrosNovo", null, values);
        fechar();
    }

    // Atualiza o registo de parâmetros de água doce identificado pelo seu Id.
    public void editarParametrosDoceNovo(String Ph, String temperatura, String fosfato, String amonio, String nitrito, String nitrato, String ferro,
                                         String data, int mIdParametros, String notas, String ordenarData, String Tds, String durezaTotal, String cloro, String durezaCarbonata) {
        // Only the listed columns change. IdAquario and the salt-water columns (Alcalinidade,
        // Salinidade, Magnesio, Calcio) keep their stored values, so the record stays with its
        // aquarium.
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
        // Every row whose Id matches is updated. If none matches, nothing changes and no exception
        // is raised.
        db.update("ParametrosNovo", values, "Id='" + mIdParametros + "'", null);
        fechar();
    }

    // Atualiza os dados básicos de um aquário existente na tabela "AquarioNovo".
    public void UpdateAquarioNovo(String nome, String litros, String agua,
                                  int id, String notas, double custo, String dataCompra) {
        ContentValues values = new ContentValues();
        values.put("Nome", nome);
        values.put("Litros", litros);
        values.put("Agua", agua);
        values.put("Notas", notas);
        values.put("Custo", custo);
        values.put("DataCompra", dataCompra);
        fechar();
        abrir();
        // Only Nome, Litros, Agua, Notas, Custo and DataCompra are rewritten; other columns of the
        // aquarium row are untouched.
        db.update("AquarioNovo", values, "Id='" + id + "'", null);
        fechar();
    }

    // Devolve as datas dos registos de parâmetros de um aquário, da mais recente para a mais antiga.
    // Formato do array: [Data, Id, IdAquario] por registo (3 campos × N registos).
    public String[] GetParametrosDataNovaBD(int idAquario) {
        try {
            fechar();
            abrir();
            String sql = "Select ParametrosNovo.Id, ParametrosNovo.Data, "
                    + "ParametrosNovo.IdAquario from ParametrosNovo where ParametrosNovo.IdAquario == '"
                    + idAquario + "'order by ParametrosNovo.DataOrdenar desc";
            Cursor c = db.rawQuery(sql, null);
            // 3 campos por linha: Data, Id, IdAquario
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                // The array order is Data, Id, IdAquario. This differs from the SELECT order, and
                // it is the array order that callers index by.
                rowArray[x] = c.getString(c.getColumnIndex("Data"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                // i2 + 1 equals x + 3, the start of the next record.
                x = i2 + 1;
            }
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
        // DurezaTotal and Cloro are not set on this insert and take the column default.
        ContentValues values = new ContentValues();
        values.put("Ph", Ph);
        values.put("Fosfato", fosfato);
        values.put("Temperatura", temperatura);
        values.put("Amonio", amonio);
        values.put("Nitrito", nitrito);
        values.put("Nitrato", nitrato);
        values.put("Ferro", ferro);
        values.put("Data", data);
        // IdAquario ties the record to its aquarium; the edit methods never change it afterwards.
        values.put("IdAquario", mIdAquario);
        values.put("Alcalinidade", alcalinidade);
        values.put("Salinidade", salinidade);
        values.put("Magnesio", magnesio);
        values.put("Calcio", calcio);
        values.put("Notas", notas);
        values.put("DurezaCarbonata", durezaCarbonata);
        values.put("Tds", tds);
        // DataOrdenar is what the graph and date-list queries sort by, so its stored form decides
        // where this record appears.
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
        // DurezaTotal, Cloro and IdAquario are left out, so they keep whatever the record already
        // holds.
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
            Cursor c = db.rawQuery(sql, null);
            c.moveToFirst();
            // When no aquarium has this Id, the cursor is not on a row and getString throws, which
            // leads to the null return. If several rows matched, only the first would be read.
            String colvalue = c.getString(c.getColumnIndex("Agua"));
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
        ContentValues values = new ContentValues();
        values.put("Nome", Nome);
        values.put("Quantidade", quantidade);
        values.put("DataCompra", dataCompra);
        values.put("IdAquario", idAquario);
        values.put("Notas", notas);
        values.put("Custo", custo);
        // The text stored here must equal, character for character, the tipo later passed to
        // GetNovasCategoriasMeuAquario, or the item is never listed.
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
            String sql = "Select PeixesMeuAquario.Nome, PeixesMeuAquario.Id, "
                    + "PeixesMeuAquario.IdAquario from PeixesMeuAquario where PeixesMeuAquario.IdAquario "
                    + "== '" + idAquario + "' order by PeixesMeuAquario.Nome COLLATE UNICODE";
            Cursor c = db.rawQuery(sql, null);
            // 3 campos por linha: Nome, Id, IdAquario
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = i2 + 1;
            }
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
            Cursor c = db.rawQuery(sql, null);
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = i2 + 1;
            }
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
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = i2 + 1;
            }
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
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = i2 + 1;
            }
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
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = i2 + 1;
            }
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
            String sql = "Select NovasCategoriasMeuAquario.Nome, NovasCategoriasMeuAquario.Id, "
                    + "NovasCategoriasMeuAquario.IdAquario from NovasCategoriasMeuAquario where "
                    + "NovasCategoriasMeuAquario.IdAquario == '" + idAquario + "'"
                    + "and NovasCategoriasMeuAquario.tipo== ? order by "
                    + "NovasCategoriasMeuAquario.Nome COLLATE UNICODE";
            // The column is written "tipo" here and "Tipo" on insert; SQLite column names ignore
            // case. The value comparison with == does not ignore case, and a null tipo is bound as
            // the text "null".
            Cursor c = db.rawQuery(sql, new String[] { String.valueOf(tipo) });
            String[] rowArray = new String[c.getCount() * 3];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Id"));
                rowArray[i2] = c.getString(c.getColumnIndex("IdAquario"));
                c.moveToNext();
                x = i2 + 1;
            }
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
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Ph"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Temperatura"));
                c.moveToNext();
                // i2 is x + 2, the start of the next pair. With LIMIT 1 the loop runs at most
                // once, so the array length is 0 or 2.
                x = i2;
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
            String sql = "Select PeixesMeuAquario.Nome, PeixesMeuAquario.DataCompra,"
                    + "PeixesMeuAquario.Notas, PeixesMeuAquario.QuantidadeAtual, "
                    + "PeixesMeuAquario.QuantidadeInicial, PeixesMeuAquario.Custo from PeixesMeuAquario "
                    + "where PeixesMeuAquario.Id == '" + id + "'";
            // The array has six slots for each row whose Id matches, and zero slots when there is
            // none.
            Cursor c = db.rawQuery(sql, null);
            // 6 campos: Nome, QuantidadeAtual, QuantidadeInicial, DataCompra, Notas, Custo
            String[] rowArray = new String[c.getCount() * 6];
            // Slot order is Nome, QuantidadeAtual, QuantidadeInicial, DataCompra, Notas, Custo.
            // This follows the getString calls, not the SELECT list.
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("Nome"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("QuantidadeAtual"));
                int i3 = i2 + 1;
                rowArray[i2] = c.getString(c.getColumnIndex("QuantidadeInicial"));
                int i4 = i3 + 1;
                rowArray[i3] = c.getString(c.getColumnIndex("DataCompra"));

                int i5 = i4 + 1;
                rowArray[i4] = c.getString(c.getColumnIndex("Notas"));
                // Custo is stored from a double and read back through getString as text; for
                // example, 12.5 comes back as "12.5".
                rowArray[i5] = c.getString(c.getColumnIndex("Custo"));
                c.moveToNext();
                x = i5 + 1;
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
            // There is no ORDER BY, so the pairs follow SQLite's scan order rather than a defined
            // sort. For example, two fish give [QuantidadeInicial0, Custo0, QuantidadeInicial1,
            // Custo1].
            Cursor c = db.rawQuery(sql, null);
            // 2 campos: QuantidadeInicial, Custo
            String[] rowArray = new String[c.getCount() * 2];
            int x = 0;
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                int i1 = x + 1;
                rowArray[x] = c.getString(c.getColumnIndex("QuantidadeInicial"));
                int i2 = i1 + 1;
                rowArray[i1] = c.getString(c.getColumnIndex("Custo"));
                c.moveToNext();
                // i2 is x + 2, so each fish takes exactly two consecutive slots.
                x = i2;
            }
            fechar();
            return rowArray;
        } catch (Exception e) {
            return null;
        }
    }
}
