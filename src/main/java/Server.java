/*
 * Accepts TCP connections on a fixed port and passes each HeroStats object a client sends on to
 * every other connected client, stamped with the id the server gave that client. main gives each
 * accepted socket the next sequential id and its own thread running serve. All threads share the
 * clients list of output streams, guarded by the Server's monitor. A client that signals
 * disconnect, or whose input fails, is announced to the others and then removed from the list.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Server {

    public static final int PORT = 5000;

    private List clients = new ArrayList();

    public static void main(String[] args) throws IOException {

        final Server s = new Server();
        ServerSocket serverSocket = new ServerSocket(PORT);
        // Ids start at 1 in accept order, so the first client is 1 and the second is 2.
        int nextId = 1;

        while (true) {
            final Socket socket = serverSocket.accept();
            final int id = nextId++;
            new Thread() {
                @Override
                public void run() {
                    s.serve(socket, id);
                }
            }.start();
        }
    }

    private void serve(Socket socket, int id) {
        ObjectOutputStream out = null;
        // Try-with-resources closes the socket on both a normal disconnect and an exception.
        try (socket) {
            synchronized (this) {
                // Listed with its header, so the client misses no later relay.
                out = new ObjectOutputStream(socket.getOutputStream());
                clients.add(out);
            }
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            HeroStats stats;
            do {
                stats = (HeroStats) in.readObject();
                // Overwrites whatever id the client sent, so receivers always see the
                // server-assigned id.
                stats.id = id;
                sendToOthers(out, stats);
            } while (!stats.disconnect);
        } catch (Exception e) {
            // On any failure, such as end of stream or a wrong type, a disconnect with this id is
            // relayed so the others learn the client left.
            HeroStats left = new HeroStats();
            left.id = id;
            left.disconnect();
            sendToOthers(out, left);
        }
        synchronized (this) {
            clients.remove(out);
        }
    }

    /**
     * Shares the monitor with add and remove, so the list cannot change mid-loop and writes from
     * different threads never interleave on one stream.
     */
    private synchronized void sendToOthers(ObjectOutputStream from, HeroStats stats) {
        for (Object o: clients) {
            if (o != from) {
                // reset clears the back-reference table, so a later write of the same object sends
                // its current fields.
                try {
                    ((ObjectOutputStream) o).writeObject(stats);
                    ((ObjectOutputStream) o).reset();
                } catch (IOException e) {
                }
            }
        }
    }
}
