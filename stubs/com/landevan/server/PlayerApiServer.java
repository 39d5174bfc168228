// Stand-in for the LandeVan dedicated server's player API.
package com.landevan.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;

public class PlayerApiServer {
    public static HttpServer start(Path dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/player", exchange -> {
            String uuid = String.valueOf(exchange.getRequestURI().getQuery()).replace("uuid=", "");
            boolean found = uuid.matches("[\\w-]+") && Files.isRegularFile(dir.resolve(uuid + ".dat"));
            exchange.sendResponseHeaders(found ? 200 : 404, 0);
            if (found) Files.copy(dir.resolve(uuid + ".dat"), exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException { start(Path.of(args[0]), Integer.parseInt(args[1])); }
}
