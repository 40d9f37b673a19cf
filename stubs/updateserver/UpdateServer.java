// Stand-in for the app's remote update server: serves the version document and the encrypted zip
// of a route database it builds from routes.txt, on 127.0.0.1 (JDK HTTP server).
package updateserver;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public final class UpdateServer {
    public static final File DATA_FILE = new File("stubs/updateserver/routes.txt");
    /** The password the app passes for the archive. */
    public static final String PASSWORD = "antbus";
    public static final String ENTRY_NAME = "antbus_new.db";

    /** What the version document offers; "force update" is a value the app handles. */
    public volatile String version = "1.00.01";
    public volatile String date = "2025/06/01";
    /** The bytes served as the archive. */
    public volatile byte[] archive;
    public volatile int archiveRequests;
    /** Requests for the archive at the debug build's address. */
    public volatile int debugRequests;

    private HttpServer server;

    public UpdateServer(File dataFile) throws IOException {
        this.archive = buildArchive(dataFile, PASSWORD);
    }

    /** Starts on 127.0.0.1 at port (0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/version.json", exchange -> {
            String base = "http://127.0.0.1:" + port() + "/antbus.zip";
            String document = "{\"version\": \"" + this.version + "\", \"date\": \"" + this.date
                    + "\", \"release_url\": \"" + base + "\", \"debug_url\": \"" + base + "?debug\"}";
            send(exchange, "application/json", document.getBytes(StandardCharsets.UTF_8));
        });
        this.server.createContext("/antbus.zip", exchange -> {
            if (exchange.getRequestURI().getQuery() == null) {
                this.archiveRequests++;
            } else {
                this.debugRequests++;
            }
            send(exchange, "application/zip", this.archive);
        });
        this.server.start();
        return port();
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    /** The address of the version document, the value of the app's server setting. */
    public String versionUrl() {
        return "http://127.0.0.1:" + port() + "/version.json";
    }

    public void stop() {
        if (this.server != null) {
            this.server.stop(0);
            this.server = null;
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The route database as one deflated entry in a zip encrypted with password (ZipCrypto),
     * names in Cp437 so the local header starts 50 4B 03 04 14 00 01 00 08.
     */
    public static byte[] buildArchive(File dataFile, String password) throws IOException {
        File dir = Files.createTempDirectory("updateserver").toFile();
        File db = new File(dir, ENTRY_NAME);
        File zip = new File(dir, "antbus.zip");
        buildDatabase(dataFile, db);
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        try (ZipFile zipFile = new ZipFile(zip, password.toCharArray())) {
            zipFile.setCharset(Charset.forName("Cp437"));
            zipFile.addFile(db, parameters);
        }
        byte[] bytes = Files.readAllBytes(zip.toPath());
        db.delete();
        zip.delete();
        dir.delete();
        return bytes;
    }

    /** Writes table info from the data file; params text as the app searches it with LIKE. */
    public static void buildDatabase(File dataFile, File db) throws IOException {
        Map<String, String[]> stops = new HashMap<>();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null);
        try {
            database.execSQL("CREATE TABLE info (id TEXT PRIMARY KEY, route_name TEXT, route_title TEXT, city INTEGER, visible INTEGER, params TEXT)");
            for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\\|");
                if (f[0].equals("S")) {
                    stops.put(f[1], f);
                } else if (f[0].equals("R")) {
                    List<String> go = List.of(f[6].split(","));
                    List<String> back = new ArrayList<>(go);
                    Collections.reverse(back);
                    ContentValues values = new ContentValues();
                    values.put("id", f[1]);
                    values.put("city", Integer.parseInt(f[2]));
                    values.put("route_name", f[3]);
                    values.put("route_title", f[4]);
                    values.put("visible", Integer.parseInt(f[5]));
                    boolean oneWay = f.length > 7 && f[7].equals("-");
                    values.put("params", "{\"go\": " + stopList(go, stops)
                            + (oneWay ? "" : ", \"back\": " + stopList(back, stops)) + "}");
                    database.insertOrThrow("info", null, values);
                }
            }
        } finally {
            database.close();
        }
    }

    private static String stopList(List<String> uids, Map<String, String[]> stops) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < uids.size(); i++) {
            String[] s = stops.get(uids.get(i));
            sb.append(i == 0 ? "" : ", ")
                    .append("{\"UID\": \"").append(s[1])
                    .append("\", \"Name\": {\"Zh_tw\": \"").append(s[2]).append("\", \"En\": \"").append(s[3])
                    .append("\"}, \"Position\": {\"Lat\": \"").append(s[4]).append("\", \"Lng\": \"").append(s[5])
                    .append("\"}, \"Sequence\": \"").append(i + 1).append("\"}");
        }
        return sb.append("]").toString();
    }
}
