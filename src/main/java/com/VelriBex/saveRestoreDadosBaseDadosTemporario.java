/*
 * Takes a snapshot of one database's contents in static fields so the data can be written into
 * another database. getMeusDadosBaseDados opens the database at DBPath and fills the fields with
 * favourites, settings and aquarium records. The read methods it calls depend on which named
 * entries BD.existe reports and on the stored version number. setMeusDadosBaseDados opens a
 * BaseDados without a path and writes the fields back, walking each flat array in fixed-size
 * records whose stride depends on the layout found during the read. The two methods share only
 * these fields, so the read must run first, and its flags also steer the write.
 */
package com.VelriBex;

import android.content.Context;

import java.util.Locale;

/**
 * DADOS TEMPORARIOS PARA EFECTUAR O BACKUP DA BASE DE DADOS
 */
public class saveRestoreDadosBaseDadosTemporario {

    /**
     * Flat favourite arrays read in groups of three; setMeusDadosBaseDados uses only the third
     * element of each group as the item to mark with "1".
     */
    static String[] PlantasFavoritos;
    static String[] InvertsDoceFavoritos;
    static String[] PeixesDoceFavoritos;
    static String[] PeixesSalgadaFavoritos;
    static String[] CoraisFavoritos;
    static String[] InvertsSalgadaFavoritos;

    /**
     * Results of BD.existe for "Aquario", "AquarioNovo" and "VersaoBaseDados"; together they
     * choose which record layout is read and written.
     */
    static boolean existeBaseDados1;
    static boolean existeBaseDados2;
    static boolean existeBaseDados3;
    /**
     * Flat aquarium records whose stride is 4, 5, 7 or 8 depending on the layout they were read
     * from.
     */
    static String[] meusAquario;
    /**
     * Flat parameter records with a stride of 13, 14 or 19; the first element of each is a date
     * written as day/month/year.
     */
    static String[] parametrosMeuAquario;
    static String[] peixesMeuAquario;
    static String[] plantasMeuAquario;
    static String[] invertebradosMeuAquario;
    static String[] outrosMeuAquario;
    static String[] moeda;
    static String[] menuEscolhido;
    static String[] Imagem;
    static String[] DadosLembrete;
    static String[] Votacao;
    static boolean existe_ajudamenu;
    static boolean existe_imagem;
    static String[] AjudaMenu;
    static boolean existe_vibracao;
    static boolean existe_votacao;
    static String[] Vibracao;
    static boolean existe_lembrete;
    static boolean existe_versao_base_dados;
    /**
     * Assigned only when the version entry exists, so otherwise it keeps its previous value (0 on
     * first use). It gates the newer sections in both methods.
     */
    static int versaoBaseDados;
    static String[] coraisMeuAquario;
    static String[] equipamentosMeuAquario;
    static boolean existe_idioma;
    static String[] idiomas;
    static String[] novasCategoriasAquario;
    static String[] termosCondicoes;
    static String[] imagensCategoriasAquario;
    static boolean existe_imagens_categorias_aquario;

    /**
     * Le todos os dados da base de dados para os campos temporarios
     */
    public static void getMeusDadosBaseDados(Context AquaInfo, String DBPath) {

        // Reads from the database at DBPath, while setMeusDadosBaseDados writes through the
        // path-less constructor.
        BaseDados BD = new BaseDados(AquaInfo, DBPath);
        // Every favourites read passes the default locale's string form, such as "pt_PT".
        PlantasFavoritos = BD.SaberPlantas(Locale.getDefault().toString());
        InvertsDoceFavoritos = BD.SaberInvertsDoceFavoritos(Locale.getDefault().toString());
        PeixesDoceFavoritos = BD.SaberPeixesDoceFavoritos(Locale.getDefault().toString());
        PeixesSalgadaFavoritos = BD.SaberPeixesSalgada(Locale.getDefault().toString());
        CoraisFavoritos = BD.CoraisFavoritos(Locale.getDefault().toString());
        InvertsSalgadaFavoritos = BD.InvertsSalgadaFavoritos(Locale.getDefault().toString());


        existeBaseDados1 = BD.existe("Aquario");
        existeBaseDados2 = BD.existe("AquarioNovo");
        // The chained assignment makes existeBaseDados3 and existe_versao_base_dados always equal
        // after this call.
        existe_versao_base_dados = existeBaseDados3 = BD.existe("VersaoBaseDados");
        existe_votacao = BD.existe("Votacao");
        existe_ajudamenu = BD.existe("AjudaMenu");
        existe_vibracao = BD.existe("DefinicoesVibracao");
        existe_imagem = BD.existe("ImgAquarios");
        existe_lembrete = BD.existe("Lembrete");
        existe_idioma = BD.existe("Idiomas");

        // Each optional section is read only when its entry exists; otherwise its array keeps
        // whatever the previous call left, or null.
        if (existe_idioma) {
            idiomas = BD.SaberIdiomasNovaBD();
        }
        if (existe_vibracao) {
            Vibracao = BD.SaberDefinicoesVibracao();
        }

        if (existe_lembrete) {
            DadosLembrete = BD.SaberTodosDadosLembrete();
        }

        if (existe_votacao) {
            Votacao = BD.SaberVotacao();
        }
        if (existe_imagem) {
            Imagem = BD.SaberImagemNovaBD();
        }
        if (existe_ajudamenu) {
            AjudaMenu = BD.SaberAjudaMenu();
        }
        // The version entry marks the newest layout, which also stores plants, corals,
        // invertebrates, equipment, other items, currency and start menu.
        if (existe_versao_base_dados) {

            parametrosMeuAquario = BD.saberParametrosBaseDados3();
            peixesMeuAquario = BD.saberPeixesBaseDados3();
            plantasMeuAquario = BD.GetDadosPlantasMeuAquarioBackUp();
            coraisMeuAquario = BD.GetDadosCoraisNovoaBDBackUp();
            invertebradosMeuAquario = BD.GetDadosInvertebradosNovoaBDBackUp();
            outrosMeuAquario = BD.GetDadosOutrosBackUp();
            equipamentosMeuAquario = BD.GetDadosEquipamentosBackUp();
            // A failing currency read is ignored, and moeda keeps its previous value.
            try {
                moeda = BD.SaberMoedaBackUp();
            } catch (Exception e) {
            }
            menuEscolhido = BD.SaberMenuInicialBackUp();
            versaoBaseDados = BD.saberVersaoBaseDados();
            // Extra sections depend on the stored version: new categories need 6 or more, terms
            // need 7 or more, and the "ImgOutros" images need 11 or more.
            if (versaoBaseDados >= 6) {
                novasCategoriasAquario = BD.saberNovasCategoriasAquario();
            }
            if (versaoBaseDados >= 7) {
                termosCondicoes = BD.GetEstadoTermosCondicoes();
            }
            if (versaoBaseDados >= 11) {
                existe_imagens_categorias_aquario = BD.existe("ImgOutros");
                if (existe_imagens_categorias_aquario) {
                    imagensCategoriasAquario = BD.SaberImagensOutros(0, "");
                }
            }
        }

        // Picks the aquarium layout. "Aquario" alone gives layout 1, "AquarioNovo" without a
        // version gives layout 2, a version below 5 gives layout 3, and 5 or more uses
        // saberAquariosBaseDados4. If no branch matches, meusAquario is not assigned.
        if (existeBaseDados1 && !existeBaseDados2 && !existeBaseDados3 && !existe_versao_base_dados) {
            meusAquario = BD.saberAquariosBaseDados1();
            parametrosMeuAquario = BD.saberParametrosBaseDados1();
            peixesMeuAquario = BD.saberPeixesBaseDados1();
        } else if (existeBaseDados2 && !existeBaseDados3 && !existe_versao_base_dados) {
            meusAquario = BD.saberAquariosBaseDados2();
            parametrosMeuAquario = BD.saberParametrosBaseDados2();
            peixesMeuAquario = BD.saberPeixesBaseDados2();
        } else if (existeBaseDados3 && versaoBaseDados < 5) {
            meusAquario = BD.saberAquariosBaseDados3();
            parametrosMeuAquario = BD.saberParametrosBaseDados3();
            peixesMeuAquario = BD.saberPeixesBaseDados3();
        } else if (versaoBaseDados >= 5) {
            meusAquario = BD.saberAquariosBaseDados4();
            parametrosMeuAquario = BD.saberParametrosBaseDados3();
            peixesMeuAquario = BD.saberPeixesBaseDados3();
        }
    }

    public static void setMeusDadosBaseDados(Context AquaInfo) {

        // Opens the target database. The flags and arrays filled by getMeusDadosBaseDados decide
        // what is written.
        BaseDados BD = new BaseDados(AquaInfo);
        // Each favourites array must have a length that is a multiple of 3. For example, 6
        // elements mark the items at indexes 2 and 5.
        if (PlantasFavoritos != null)
            for (int i = 0; i < PlantasFavoritos.length; i += 3) {
                BD.EditarLinhaFavoritosPlantas("1", PlantasFavoritos[i + 2]);
            }
        if (InvertsDoceFavoritos != null)
            for (int i = 0; i < InvertsDoceFavoritos.length; i += 3) {
                BD.EditarLinhaFavoritosInvertsDoce("1", InvertsDoceFavoritos[i + 2]);
            }
        if (PeixesDoceFavoritos != null)
            for (int i = 0; i < PeixesDoceFavoritos.length; i += 3) {
                BD.EditarLinhaFavoritosPeixesDoce("1", PeixesDoceFavoritos[i + 2]);
            }
        if (PeixesSalgadaFavoritos != null)
            for (int i = 0; i < PeixesSalgadaFavoritos.length; i += 3) {
                BD.EditarLinhaFavoritosPeixesSalgada("1", PeixesSalgadaFavoritos[i + 2]);
            }
        if (CoraisFavoritos != null)
            for (int i = 0; i < CoraisFavoritos.length; i += 3) {
                BD.EditarLinhaFavoritosCorais("1", CoraisFavoritos[i + 2]);
            }
        if (InvertsSalgadaFavoritos != null)
            for (int i = 0; i < InvertsSalgadaFavoritos.length; i += 3) {
                BD.EditarLinhaFavoritosInvertsSalgada("1", InvertsSalgadaFavoritos[i + 2]);
            }


        // Mirrors the layout choice made while reading, so each branch uses the stride that
        // matches how the arrays were filled.
        if (existeBaseDados1 && !existeBaseDados2 && !existeBaseDados3) {
            if (meusAquario != null && !existe_versao_base_dados) {
                for (int n = 0; n < meusAquario.length; n += 4) {

                    // Layout-1 aquariums hold 4 fields, with index 3 parsed as an int. The second
                    // and third fields are passed in swapped order, and empty or zero values fill
                    // the arguments this layout lacks.
                    BD.adicionarAquarioBaseDados3(meusAquario[n], meusAquario[n + 2], meusAquario[n + 1], "", Integer.parseInt(meusAquario[n + 3]), 0, 0.0, "");
                }
            }
            if (parametrosMeuAquario != null) {
                // Builds a year-month-day number from the day/month/year date. For example,
                // "05/03/2012" becomes "20120305", which parses to 20120305. Because data is
                // declared outside the loop, a date that fails to split reuses the previous
                // record's value, or "0" for the first record.
                String data = "0";
                for (int n = 0; n < parametrosMeuAquario.length; n += 13) {
                    try {
                        String[] d = parametrosMeuAquario[n].toString().split("/");
                        data = d[2] + d[1] + d[0];
                    } catch (Exception e) {
                    }
                    // Passes 13 fields, with index 12 parsed as an int. Five empty strings stand
                    // in for the columns that layout 1 lacks.
                    BD.adicionarParametrosBaseDados3(parametrosMeuAquario[n], parametrosMeuAquario[n + 1], parametrosMeuAquario[n + 2], parametrosMeuAquario[n + 3], parametrosMeuAquario[n + 4], parametrosMeuAquario[n + 5], parametrosMeuAquario[n + 6], parametrosMeuAquario[n + 7], parametrosMeuAquario[n + 8], parametrosMeuAquario[n + 9], parametrosMeuAquario[n + 10], parametrosMeuAquario[n + 11], Integer.parseInt(parametrosMeuAquario[n + 12]), "", "", "", "", "", Integer.parseInt(data));
                }
            }

            if (peixesMeuAquario != null) {
                for (int n = 0; n < peixesMeuAquario.length; n += 5) {
                    // Layout-1 fish records hold 5 fields; index 3 is parsed as an int, and an
                    // empty string and 0.0 fill the rest.
                    BD.adicionarPeixesBaseDados3(peixesMeuAquario[n], peixesMeuAquario[n + 2], peixesMeuAquario[n + 1], peixesMeuAquario[n + 4], "", Integer.parseInt(peixesMeuAquario[n + 3]), 0.0);
                }
            }
        } else if (existeBaseDados2 && !existeBaseDados3) {
            if (meusAquario != null && !existe_versao_base_dados) {
                // Layout-2 aquariums hold 5 fields, adding index 3 as a string and parsing index 4
                // as an int.
                for (int n = 0; n < meusAquario.length; n += 5) {

                    BD.adicionarAquarioBaseDados3(meusAquario[n], meusAquario[n + 2], meusAquario[n + 1], meusAquario[n + 3], Integer.parseInt(meusAquario[n + 4]), 0, 0.0, "");
                }
            }
            if (parametrosMeuAquario != null) {
                String data = "0";
                // Layout-2 parameter records hold 14 fields, and index 13 is passed through.
                for (int n = 0; n < parametrosMeuAquario.length; n += 14) {
                    try {
                        String[] d = parametrosMeuAquario[n].toString().split("/");
                        data = d[2] + d[1] + d[0];
                    } catch (Exception e) {
                    }
                    BD.adicionarParametrosBaseDados3(parametrosMeuAquario[n], parametrosMeuAquario[n + 1], parametrosMeuAquario[n + 2], parametrosMeuAquario[n + 3], parametrosMeuAquario[n + 4], parametrosMeuAquario[n + 5], parametrosMeuAquario[n + 6], parametrosMeuAquario[n + 7], parametrosMeuAquario[n + 8], parametrosMeuAquario[n + 9], parametrosMeuAquario[n + 10], parametrosMeuAquario[n + 11], Integer.parseInt(parametrosMeuAquario[n + 12]), parametrosMeuAquario[n + 13], "", "", "", "", Integer.parseInt(data));
                }
            }

            if (peixesMeuAquario != null) {
                // Layout-2 fish records hold 6 fields, passing index 5 where layout 1 passes an
                // empty string.
                for (int n = 0; n < peixesMeuAquario.length; n += 6) {
                    BD.adicionarPeixesBaseDados3(peixesMeuAquario[n], peixesMeuAquario[n + 2], peixesMeuAquario[n + 1], peixesMeuAquario[n + 4], peixesMeuAquario[n + 5], Integer.parseInt(peixesMeuAquario[n + 3]), 0.0);
                }
            }
        } else if (existeBaseDados3) {
            // This branch runs whenever the version entry exists. Because both flags are equal
            // here, this guard is false, and aquariums are written later in the version block.
            if (meusAquario != null && !existe_versao_base_dados) {
                for (int n = 0; n < meusAquario.length; n += 7) {

                    BD.adicionarAquarioBaseDados3(meusAquario[n], meusAquario[n + 2], meusAquario[n + 1], meusAquario[n + 3], Integer.parseInt(meusAquario[n + 4]), Integer.parseInt(meusAquario[n + 6]), Double.parseDouble(meusAquario[n + 5]), "");
                }
            }

            if (parametrosMeuAquario != null) {
                String data = "0";
                // Layout-3 parameter records hold 19 fields. Index 14 is not passed, and indexes
                // 15 to 18 go in the order 16, 18, 17, 15.
                for (int n = 0; n < parametrosMeuAquario.length; n += 19) {
                    try {
                        String[] d = parametrosMeuAquario[n].toString().split("/");
                        data = d[2] + d[1] + d[0];
                    } catch (Exception e) {
                    }
                    BD.adicionarParametrosBaseDados3(parametrosMeuAquario[n], parametrosMeuAquario[n + 1], parametrosMeuAquario[n + 2], parametrosMeuAquario[n + 3], parametrosMeuAquario[n + 4], parametrosMeuAquario[n + 5], parametrosMeuAquario[n + 6], parametrosMeuAquario[n + 7], parametrosMeuAquario[n + 8], parametrosMeuAquario[n + 9], parametrosMeuAquario[n + 10], parametrosMeuAquario[n + 11], Integer.parseInt(parametrosMeuAquario[n + 12]), parametrosMeuAquario[n + 13], parametrosMeuAquario[n + 16], parametrosMeuAquario[n + 18], parametrosMeuAquario[n + 17], parametrosMeuAquario[n + 15], Integer.parseInt(data));
                }
            }
            if (peixesMeuAquario != null) {
                for (int n = 0; n < peixesMeuAquario.length; n += 7) {
                    // Layout-3 fish records hold 7 fields, with index 6 parsed as a double.
                    BD.adicionarPeixesBaseDados3(peixesMeuAquario[n], peixesMeuAquario[n + 2], peixesMeuAquario[n + 1], peixesMeuAquario[n + 4], peixesMeuAquario[n + 5], Integer.parseInt(peixesMeuAquario[n + 3]), Double.parseDouble(peixesMeuAquario[n + 6]));
                }
            }
        }

        if (existe_idioma) {
            // Language records hold 3 fields, and index 0 is unused. When the stored version is
            // exactly 7, "0" is written instead of index 1.
            if (idiomas != null && versaoBaseDados != 7) {
                for (int n = 0; n < idiomas.length; n += 3) {
                    BD.IdiomasNovaBD(Integer.parseInt(idiomas[n + 2]), idiomas[n + 1]);
                }
            } else if (idiomas != null) {
                for (int n = 0; n < idiomas.length; n += 3) {
                    BD.IdiomasNovaBD(Integer.parseInt(idiomas[n + 2]), "0");
                }
            }
        }
        if (existe_imagem) {
            if (Imagem != null) {
                // Image records are pairs: index n is parsed as an int and index n+1 is passed
                // alongside it. The try sits inside the loop, so a bad pair is skipped and the
                // loop continues.
                for (int n = 0; n < Imagem.length; n += 2) {
                    try {
                        BD.adicionarImagem1(Imagem[n + 1], Integer.parseInt(Imagem[n]));
                    } catch (Exception e) {
                    }
                }
            }
        }

        if (existe_votacao) {
            if (Votacao != null) {
                // Uses only the first three elements of the vote array.
                BD.adicionarVotacao(Votacao[0], Votacao[1], Votacao[2]);
            }
        }

        if (existe_lembrete) {
            if (DadosLembrete != null) {
                // Reminder records hold 9 fields; indexes 1, 2, 3, 5, 6 and 8 are parsed as ints.
                for (int n = 0; n < DadosLembrete.length; n += 9) {
                    BD.SaveLembreteNovaBD(DadosLembrete[n], Integer.parseInt(DadosLembrete[n + 1]),
                            Integer.parseInt(DadosLembrete[n + 2]), Integer.parseInt(DadosLembrete[n + 3]), DadosLembrete[n + 4], Integer.parseInt(DadosLembrete[n + 5]),
                            Integer.parseInt(DadosLembrete[n + 6]), DadosLembrete[n + 7], Integer.parseInt(DadosLembrete[n + 8]));

                }
            }

        }

        if (existe_vibracao) {
            if (Vibracao != null) {
                // The vibration setting is two ints, taken from the first two elements.
                BD.UpdateDefinicoesVibracao(Integer.parseInt(Vibracao[0]), Integer.parseInt(Vibracao[1]));
            }
        }

        if (existe_ajudamenu) {
            if (AjudaMenu != null) {
                BD.UpdateAjudaMenu(AjudaMenu[0], AjudaMenu[1]);
            }
        }

        // Each section below wraps its whole loop in its own try, so a null array or a bad number
        // stops only that section's remaining records.
        if (existe_versao_base_dados) {
            try {
                for (int n = 0; n < plantasMeuAquario.length; n += 7) {
                    // Plant records hold 7 fields, with index 6 parsed as an int and index 5 as a
                    // double; corals and invertebrates below use the same shape.
                    BD.adicionarPlantasBaseDados3(plantasMeuAquario[n], plantasMeuAquario[n + 2], plantasMeuAquario[n + 1], plantasMeuAquario[n + 3], plantasMeuAquario[n + 4], Integer.parseInt(plantasMeuAquario[n + 6]), Double.parseDouble(plantasMeuAquario[n + 5]));
                }
            } catch (Exception e) {
            }


            try {
                for (int n = 0; n < coraisMeuAquario.length; n += 7) {
                    BD.adicionarCoraisBaseDados3(coraisMeuAquario[n], coraisMeuAquario[n + 2], coraisMeuAquario[n + 1], coraisMeuAquario[n + 3], coraisMeuAquario[n + 4], Integer.parseInt(coraisMeuAquario[n + 6]), Double.parseDouble(coraisMeuAquario[n + 5]));
                }
            } catch (Exception e) {
            }


            try {
                for (int n = 0; n < invertebradosMeuAquario.length; n += 7) {
                    BD.adicionarInvertebradosBaseDados3(invertebradosMeuAquario[n], invertebradosMeuAquario[n + 2], invertebradosMeuAquario[n + 1], invertebradosMeuAquario[n + 3], invertebradosMeuAquario[n + 4], Integer.parseInt(invertebradosMeuAquario[n + 6]), Double.parseDouble(invertebradosMeuAquario[n + 5]));
                }
            } catch (Exception e) {
            }

            try {
                for (int n = 0; n < equipamentosMeuAquario.length; n += 8) {
                    // Equipment records hold 8 fields, with index 7 parsed as an int, index 5 as a
                    // double and index 6 passed as text.
                    BD.adicionarEquipamentosDados3(equipamentosMeuAquario[n], equipamentosMeuAquario[n + 1], equipamentosMeuAquario[n + 2], equipamentosMeuAquario[n + 3], equipamentosMeuAquario[n + 4], Integer.parseInt(equipamentosMeuAquario[n + 7]), Double.parseDouble(equipamentosMeuAquario[n + 5]), equipamentosMeuAquario[n + 6]);
                }
            } catch (Exception e) {
            }

            try {
                for (int n = 0; n < outrosMeuAquario.length; n += 6) {
                    // Other-item records hold 6 fields, with index 5 parsed as an int and index 3
                    // as a double.
                    BD.adicionarOutrosDados3(outrosMeuAquario[n], outrosMeuAquario[n + 1], outrosMeuAquario[n + 2], Integer.parseInt(outrosMeuAquario[n + 5]), Double.parseDouble(outrosMeuAquario[n + 3]), outrosMeuAquario[n + 4]);
                }
            } catch (Exception e) {
            }


            try {
                // Only the first currency element is used, and a null array or non-numeric value
                // is ignored.
                BD.SaveMoeda(Integer.parseInt(moeda[0]));
            } catch (Exception e) {
            }


            try {
                // A null or non-numeric menu value leaves the start menu unchanged.
                BD.SaveMenuInicial(Integer.parseInt(menuEscolhido[0]));
            } catch (Exception e) {
            }

            // Aquariums from before version 5 hold 7 fields and get an empty last argument. From
            // version 5 they hold 8 fields, with index 7 passed as the last argument. The try is
            // per record, so one bad record does not stop the rest.
            if (meusAquario != null && versaoBaseDados < 5) {
                for (int n = 0; n < meusAquario.length; n += 7) {
                    try {
                        BD.adicionarAquarioBaseDados4(meusAquario[n], meusAquario[n + 2], meusAquario[n + 1], meusAquario[n + 3], Integer.parseInt(meusAquario[n + 4]), Integer.parseInt(meusAquario[n + 6]), Double.parseDouble(meusAquario[n + 5]), "");
                    } catch (Exception e) {
                    }
                }
            } else if (meusAquario != null && versaoBaseDados >= 5) {
                for (int n = 0; n < meusAquario.length; n += 8) {
                    try {
                        BD.adicionarAquarioBaseDados4(meusAquario[n], meusAquario[n + 2], meusAquario[n + 1], meusAquario[n + 3], Integer.parseInt(meusAquario[n + 4]), Integer.parseInt(meusAquario[n + 6]), Double.parseDouble(meusAquario[n + 5]), meusAquario[n + 7]);
                    } catch (Exception e) {
                    }
                }
            }

            if (versaoBaseDados >= 7) {

                try {
                    // Uses the first two elements of the terms array; a null array is ignored.
                    BD.adicionarDadosTermosCondicoes(termosCondicoes[0], termosCondicoes[1]);
                } catch (Exception e) {
                }
            }


            if (versaoBaseDados >= 6 && novasCategoriasAquario != null) {

                // Category records hold 9 fields. Index 3 is parsed as an int and index 5 as a
                // double, and index 4 is passed before index 3.
                for (int n = 0; n < novasCategoriasAquario.length; n += 9) {
                    try {
                        BD.adicionarDadosNovasCategoriasAquario(novasCategoriasAquario[n], novasCategoriasAquario[n + 1], novasCategoriasAquario[n + 2], novasCategoriasAquario[n + 4], Integer.parseInt(novasCategoriasAquario[n + 3]), Double.parseDouble(novasCategoriasAquario[n + 5]), novasCategoriasAquario[n + 6], novasCategoriasAquario[n + 7], novasCategoriasAquario[n + 8]);
                    } catch (Exception e) {
                    }
                }
            }
            if (versaoBaseDados >= 11) {
                if (existe_imagens_categorias_aquario && imagensCategoriasAquario != null) {

                    // Category image records hold 4 fields, with indexes 2 and 3 parsed as ints;
                    // each bad record is skipped on its own.
                    for (int n = 0; n < imagensCategoriasAquario.length; n += 4) {
                        try {
                            BD.adicionarImagemOutros(imagensCategoriasAquario[n], Integer.parseInt(imagensCategoriasAquario[n + 2]), imagensCategoriasAquario[n + 1], Integer.parseInt(imagensCategoriasAquario[n + 3]));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }


}
