import bluej.runtime.Shell;

/** 
 * A class that represents an interactive Shell for an object bench
 **/
public class __SHELL18 extends Shell
{
  public static void run() throws Throwable
  { 
    {
      // Runs Server with an empty argument array.
      String[] param0 = new String[0];
      Server.main(param0);
    } 
  }
}
