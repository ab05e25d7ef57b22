/*
 * Tests HttpHandler.makeServiceCall against a local HttpServer. One context answers 200 with two
 * lines and records the request method; another answers 500 with no body. The tests check that the
 * body comes back with each line ended by a newline, that the request is a POST, and that an error
 * status or a closed port gives null.
 */
package emotional.status.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HttpHandlerTest {
    private HttpServer server;
    /**
     * Written by the /ok handler on the server's thread and read by the test afterwards.
     */
    private String method;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; url() reads back the actual port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            method = exchange.getRequestMethod();
            byte[] body = "first line\nsecond line".getBytes(StandardCharsets.UTF_8);
            // The length is in bytes, sent before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 means no body is sent.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void postsAndReturnsEachLineEndedByANewline() {
        // The body has no final newline, so the extra one shows that makeServiceCall appends a
        // newline after every line it reads.
        assertEquals("first line\nsecond line\n", new HttpHandler().makeServiceCall(url("/ok")));
        assertEquals("POST", method);
    }

    @Test
    public void errorStatusAndClosedPortGiveNull() {
        assertNull(new HttpHandler().makeServiceCall(url("/broken")));
        String closed = url("/ok");
        // After stopping the server, the same URL points at a closed port, and the call must
        // return null rather than throw.
        server.stop(0);
        assertNull(new HttpHandler().makeServiceCall(closed));
    }
}
