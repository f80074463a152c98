/*
 * Runs the server on a daemon thread, connects clients a, b and c in that order, and checks
 * relaying and departure handling against the ids this order yields, 1 for a and 2 for b. The
 * first message from a must reach b with every field intact and id 1. A disconnect from a reaches
 * b and closes a's socket. Closing b makes c receive a disconnect with id 2.
 */
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import org.junit.Test;

public class ServerTest {

    @Test(timeout = 10000)
    public void relaysStatsToOthersAndDropsLeavers() throws Exception {
        Thread server = new Thread() {
            @Override
            public void run() {
                try {
                    __SHELL18.run();
                } catch (Throwable e) {
                }
            }
        };
        server.setDaemon(true);
        server.start();
        Socket a = connect();
        // Building an ObjectInputStream blocks until the server has written its stream header.
        ObjectInputStream b = new ObjectInputStream(connect().getInputStream());
        ObjectInputStream c = new ObjectInputStream(connect().getInputStream());
        ObjectOutputStream aOut = new ObjectOutputStream(a.getOutputStream());

        HeroStats sent = new HeroStats();
        sent.fillStats(1.5, 2.5, true, false, true, true);
        aOut.writeObject(sent);
        HeroStats got = (HeroStats) b.readObject();
        assertTrue(got.id == 1 && got.x == 1.5 && got.y == 2.5 && got.jump && !got.isOnGround
                && got.isStanding && got.isLeft && !got.disconnect);

        sent.disconnect();
        // Without reset the second write would send a back-reference to the first copy, so
        // disconnect would still read false.
        aOut.reset();
        aOut.writeObject(sent);
        got = (HeroStats) b.readObject();
        assertTrue(got.id == 1 && got.disconnect);
        // The server closes a's socket after its disconnect, so a receives only the 4-byte stream
        // header.
        assertTrue(a.getInputStream().readAllBytes().length == 4);

        b.close();
        // Skips the two messages from a that c also received.
        c.readObject();
        c.readObject();
        got = (HeroStats) c.readObject();
        assertTrue(got.id == 2 && got.disconnect);
    }

    /**
     * Retries every 100 ms, since the server thread may not yet be listening.
     */
    private Socket connect() throws InterruptedException {
        while (true) {
            try {
                return new Socket("localhost", Server.PORT);
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }
}
