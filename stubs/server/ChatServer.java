package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.*;
import org.apache.lucene.index.*;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.*;
import org.apache.lucene.store.ByteBuffersDirectory;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in for the chat robot server: /teach?id&q&a stores a robot's question and answer, /chat?id&q
 * answers the best match of that robot's questions for the Lucene query q, or nothing; other paths
 * serve the folder's files.
 */
public class ChatServer {

    private final StandardAnalyzer analyzer = new StandardAnalyzer();
    private final IndexWriter writer;
    private final Path folder;

    private ChatServer(Path folder) throws IOException {
        this.folder = folder;
        writer = new IndexWriter(new ByteBuffersDirectory(), new IndexWriterConfig(analyzer));
    }

    /** Starts a server on the port (0: any free one) serving the folder. */
    public static HttpServer start(int port, String folder) throws IOException {
        ChatServer chat = new ChatServer(Paths.get(folder));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", chat::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0],
                    nameValue.length == 1 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        int status = 200;
        byte[] body = new byte[0];
        Path file = folder.resolve(path.substring(1));
        try {
            if (path.equals("/teach")) {
                Document document = new Document();
                document.add(new StringField("id", query.get("id"), Field.Store.NO));
                document.add(new TextField("question", query.get("q"), Field.Store.NO));
                document.add(new StoredField("answer", query.get("a")));
                writer.addDocument(document);
            } else if (path.equals("/chat")) {
                body = answer(query.get("id"), query.get("q")).getBytes(StandardCharsets.UTF_8);
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 404;
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer of the robot's best matching question, or "" when none matches. */
    private String answer(String id, String question) throws IOException {
        try (DirectoryReader reader = DirectoryReader.open(writer)) {
            Query query = new BooleanQuery.Builder()
                    .add(new QueryParser("question", analyzer).parse(question), BooleanClause.Occur.MUST)
                    .add(new TermQuery(new Term("id", id)), BooleanClause.Occur.FILTER).build();
            ScoreDoc[] best = new IndexSearcher(reader).search(query, 1).scoreDocs;
            return best.length == 0 ? "" : reader.storedFields().document(best[0].doc).get("answer");
        } catch (ParseException e) {
            return "";
        }
    }
}
