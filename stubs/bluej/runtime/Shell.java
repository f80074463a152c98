package bluej.runtime;

/**
 * Stand-in for BlueJ's Shell: main runs the static run() of the class named by args[0].
 */
public abstract class Shell {

    public static void main(String[] args) throws Throwable {
        Class.forName(args[0]).getMethod("run").invoke(null);
    }
}
