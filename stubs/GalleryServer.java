// Stand-in for the gallery server: answers service.php with the JSON read from standard input.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class GalleryServer {
    public static void main(final String[] args) throws Exception {
        final byte[] body = System.in.readAllBytes();
        final HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/media-site.example/wp-content/raveparty/service.php", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
