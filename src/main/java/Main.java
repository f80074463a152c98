/*
 * Two threads add the even and the odd numbers below 50 to one shared list, each add holding m's
 * lock. The main thread waits on that same lock until the list holds 50 items, then sorts it and
 * prints 0 through 49.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Main {

    private List list = new ArrayList();

    public static void main(String[] args) throws InterruptedException {

        final Main m = new Main();

        Thread t1 = new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < 50; i += 2) {
                    synchronized (m) {
                        m.list.add(i);
                    }
                }
                if (m.list.size() == 50) {
                    synchronized (m) {
                        m.notify();
                    }
                }
            }
        };

        Thread t2 = new Thread() {
            @Override
            public void run() {
                for (int i = 1; i < 50; i += 2) {
                    synchronized (m) {
                        m.list.add(i);
                    }
                }
                if (m.list.size() == 50) {
                    synchronized (m) {
                        m.notify();
                    }
                }
            }
        };

        t1.start();
        t2.start();

        synchronized (m) {
            // Looping on the size check handles a notify that fired before this thread began
            // waiting, because the check sees 50 and skips wait entirely. It also covers spurious
            // wakeups.
            while (m.list.size() != 50) {
                m.wait();
            }
        }
        Collections.sort(m.list);
        m.printList();
    }

    public synchronized void printList() {
        for(Object o: list) {
            System.out.println(o);
            
            
        }
    }
}
