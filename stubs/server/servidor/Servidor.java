// Stand-in for the shops, sites and videos server the app fetches from: getLojas.php (action
// get_paises, get_lojas, get_categorias, get_produto), getSites.php, getYoutube.php, and a picture
// (stubs/data/imagem.png) under any other path. It answers from the JSON files in stubs/data,
// filtered by the query's values, over plain HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443.
// The app's host names reach it through stubs/hosts (-Djdk.net.hosts.file); its HTTPS key,
// target/stubs/servidor.p12, is made by keytool during the build (pom.xml), with the trust store
// the tests use. The tests and Iniciar start it.
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Servidor {

    private static final String DADOS = "stubs/data/";
    private static HttpServer http;
    private static HttpServer https;

    private Servidor() {
    }

    /** Starts the HTTP and HTTPS servers, unless they are running. */
    public static synchronized void iniciar() throws Exception {
        if (http != null) {
            return;
        }
        char[] senha = "stubs-servidor".toCharArray();
        KeyStore chave = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stubs/servidor.p12")) {
            chave.load(in, senha);
        }
        KeyManagerFactory gestor = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        gestor.init(chave, senha);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(gestor.getKeyManagers(), null, null);
        HttpsServer seguro = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        seguro.setHttpsConfigurator(new HttpsConfigurator(tls));
        https = seguro;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer servidor : new HttpServer[] {http, https}) {
            servidor.createContext("/", Servidor::responder);
            servidor.start();
        }
    }

    /** Stops both servers, as when the app has no connection. */
    public static synchronized void parar() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
        }
    }

    private static void responder(HttpExchange troca) throws IOException {
        troca.getRequestBody().readAllBytes();
        String caminho = troca.getRequestURI().getPath();
        String tipo = "application/json; charset=utf-8";
        int estado = 200;
        byte[] corpo;
        try {
            if (caminho.endsWith(".php")) {
                JSONArray resposta = php(caminho, parametros(troca.getRequestURI().getRawQuery()));
                estado = resposta == null ? 404 : 200;
                corpo = (resposta == null ? "not found" : resposta.toString()).getBytes(StandardCharsets.UTF_8);
            } else {
                tipo = "image/png";
                corpo = Files.readAllBytes(Paths.get(DADOS + "imagem.png"));
            }
        } catch (JSONException e) {
            estado = 500;
            corpo = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.getResponseHeaders().set("Connection", "close");
        troca.sendResponseHeaders(estado, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    /** The answer of a .php address, or null (404) for an unknown address, action or product. */
    private static JSONArray php(String caminho, Map<String, String> pedido) throws IOException, JSONException {
        switch (caminho) {
            case "/getSites.php":
                return ler("sites");
            case "/getYoutube.php":
                return ler("youtube");
            case "/getLojas.php":
                break;
            default:
                return null;
        }
        String id = pedido.get("id");
        switch (String.valueOf(pedido.get("action"))) {
            case "get_paises":
                JSONArray paises = ler("paises");
                for (int i = 0; i < paises.length(); i++) {
                    JSONObject pais = paises.getJSONObject(i);
                    pais.put("lojas", String.valueOf(filtrar(ler("lojas"), "idPais", pais.getString("id")).length()));
                }
                return paises;
            case "get_lojas":
                return filtrar(ler("lojas"), "idPais", id);
            case "get_categorias":
                return categorias(pedido.get("id_loja"), id);
            case "get_produto":
                JSONArray produto = filtrar(ler("produtos"), "id", id);
                return produto.length() == 0 ? null : produto;
            default:
                return null;
        }
    }

    /**
     * The child categories of category id of shop idLoja (id 0: the shop's top ones), each with
     * "seguinte" and "num_produtos"; for a category of that shop without children, its products.
     */
    private static JSONArray categorias(String idLoja, String id) throws IOException, JSONException {
        JSONArray daLoja = filtrar(ler("categorias"), "idLoja", idLoja);
        JSONArray produtos = ler("produtos");
        JSONArray filhas = filtrar(daLoja, "idPai", id);
        if (filhas.length() == 0 && filtrar(daLoja, "id", id).length() > 0) {
            return filtrar(produtos, "idCategoria", id);
        }
        for (int i = 0; i < filhas.length(); i++) {
            JSONObject categoria = filhas.getJSONObject(i);
            String idFilha = categoria.getString("id");
            categoria.put("seguinte", filtrar(daLoja, "idPai", idFilha).length() > 0 ? "categorias" : "produtos");
            categoria.put("num_produtos", String.valueOf(contarProdutos(daLoja, produtos, idFilha)));
        }
        return filhas;
    }

    /** The products of category id and of the categories below it. */
    private static int contarProdutos(JSONArray categorias, JSONArray produtos, String id) throws JSONException {
        int total = filtrar(produtos, "idCategoria", id).length();
        JSONArray filhas = filtrar(categorias, "idPai", id);
        for (int i = 0; i < filhas.length(); i++) {
            total += contarProdutos(categorias, produtos, filhas.getJSONObject(i).getString("id"));
        }
        return total;
    }

    private static JSONArray filtrar(JSONArray lista, String chave, String valor) throws JSONException {
        JSONArray escolhidos = new JSONArray();
        for (int i = 0; i < lista.length(); i++) {
            if (lista.getJSONObject(i).optString(chave).equals(valor)) {
                escolhidos.put(lista.getJSONObject(i));
            }
        }
        return escolhidos;
    }

    /** The list named nome in stubs/data/nome.json. */
    private static JSONArray ler(String nome) throws IOException, JSONException {
        String texto = new String(Files.readAllBytes(Paths.get(DADOS + nome + ".json")), StandardCharsets.UTF_8);
        return new JSONObject(texto).getJSONArray(nome);
    }

    private static Map<String, String> parametros(String query) {
        Map<String, String> valores = new HashMap<>();
        for (String par : query == null ? new String[0] : query.split("&")) {
            String[] partes = par.split("=", 2);
            valores.put(URLDecoder.decode(partes[0], StandardCharsets.UTF_8),
                    partes.length > 1 ? URLDecoder.decode(partes[1], StandardCharsets.UTF_8) : "");
        }
        return valores;
    }
}
