/*******************************************************\
|                                                       |
|  Search for JavaHomeDirectory (JDK or JRE).           |
|                                                       |
\*******************************************************/
public class HomeDir {

   /**
    * The field initializer runs before this body, so javaHome already holds java.home; if it is
    * null, sys:/java is used, and a trailing slash is added, e.g. /opt/jre becomes /opt/jre/.
    */
   public HomeDir()
   {
      if( javaHome == null )
         javaHome = new String("sys:/java");
      if ( ! javaHome.endsWith("\\" ) && ! javaHome.endsWith("/"))
         javaHome = new String(javaHome + "/" );
   }

   public String javaHome = System.getProperty("java.home");
}
