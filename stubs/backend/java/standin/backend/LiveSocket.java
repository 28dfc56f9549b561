// Stand-in backend for the app's API (tests and the start command run it on loopback): the players'
// socket.io host (the device-restriction socket), on a loopback Jetty with the socket.io server
// library, at the path the app asks for. A player's socket joins the room of each title it plays
// ("joinRoom", or a "plyrAnalytics" report); a room hears "userCount" {"count": n} on each change.
// Device restriction: a user watches a title on one device at a time, so a report from a second
// device of the same user for the same title disconnects the device that watched before.
package standin.backend;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LiveSocket {
    /** The host, once started; its address is what the app's socket setting ("dallatia.socketUrl") takes. */
    public static volatile LiveSocket host;
    public String url;

    /** Socket -> the titles it plays (the app keeps one socket for all its player screens); socket -> its user. */
    private final Map<SocketIoSocket, Set<String>> rooms = new HashMap<>();
    private final Map<SocketIoSocket, String> users = new HashMap<>();
    private SocketIoNamespace ns;

    static void start() {
        try {
            LiveSocket live = new LiveSocket();
            EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault().setAllowSyncPolling(true));
            live.ns = new SocketIoServer(engine).namespace("/");
            live.ns.on("connection", args -> live.connected((SocketIoSocket) args[0]));
            Server server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            ServletContextHandler context = new ServletContextHandler();
            ServletHolder holder = new ServletHolder(new HttpServlet() {
                @Override
                protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                    engine.handleRequest(req, resp);
                }
            });
            holder.setAsyncSupported(true);
            context.addServlet(holder, "/notify/socket.io/*");
            server.setHandler(context);
            server.start();
            live.url = "ws://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            host = live;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Devices in the room of this title. */
    public synchronized int watchers(String titleId) {
        return (int) rooms.values().stream().filter(titles -> titles.contains(titleId)).count();
    }

    /** Devices of this user that reported playing this title. */
    public synchronized int devices(String titleId, String user) {
        return (int) rooms.keySet().stream().filter(k -> rooms.get(k).contains(titleId) && user.equals(users.get(k))).count();
    }

    private void connected(SocketIoSocket socket) {
        socket.on("joinRoom", a -> join(socket, String.valueOf(a[0])));
        socket.on("plyrAnalytics", a -> report(socket, (JSONObject) a[0]));
        socket.on("disconnect", a -> leave(socket));
    }

    private synchronized void join(SocketIoSocket socket, String titleId) {
        if (!rooms.computeIfAbsent(socket, k -> new HashSet<>()).add(titleId)) return;
        socket.joinRoom(titleId);
        count(titleId);
    }

    private synchronized void report(SocketIoSocket socket, JSONObject event) {
        String titleId = event.optString("master_details_id");
        String user = event.optString("user_id");
        join(socket, titleId);
        users.put(socket, user);
        if (user.isEmpty()) return;
        for (SocketIoSocket other : rooms.keySet().toArray(new SocketIoSocket[0])) {
            if (other != socket && rooms.get(other).contains(titleId) && user.equals(users.get(other))) {
                leave(other);
                other.disconnect(false);
            }
        }
    }

    private synchronized void leave(SocketIoSocket socket) {
        Set<String> titles = rooms.remove(socket);
        users.remove(socket);
        if (titles == null) return;
        for (String titleId : titles) {
            socket.leaveRoom(titleId);
            count(titleId);
        }
    }

    private void count(String titleId) {
        JSONObject count = new JSONObject();
        try {
            count.put("count", String.valueOf(watchers(titleId)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ns.broadcast(titleId, "userCount", count);
    }
}
