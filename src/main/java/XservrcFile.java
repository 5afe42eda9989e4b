import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

class XservrcFile implements XSetupPath
{

    // Returns 0 = xfvga16, 1 = xfsvga, 2 = xvesa, 3 = xaccel, -1 = none found
    static public int readXservrcFile() throws IOException, FileNotFoundException
    {
        int graphicServer = -1;
        String line = new String();
        FileReader fr = new FileReader(XSetup.javaHome + "nwgfx/xservrc");
        BufferedReader br = new BufferedReader(fr);

        while (true)
        {
            try
            {
                line = br.readLine();
            }
            catch (IOException e)
            {
                break;
            }

            if (line == null)
            {
                break;
            }

            // Any line containing "#" anywhere is skipped entirely, including a directive followed
            // by a trailing comment.
            if (line.indexOf("#") == -1)
            {
                // The checks run in this order, and the last matching line in the file decides the
                // result. A later "load xaccel" line therefore overrides an earlier xvesa line.
                if (line.toLowerCase().indexOf("xfvga16") != -1)
                {
                    graphicServer = 0;
                }
                else if (line.toLowerCase().indexOf("xfsvga") != -1)
                {
                    graphicServer = 1;
                }
                else if (line.toLowerCase().indexOf("xvesa") != -1)
                {
                    graphicServer = 2;
                }
                else if (line.toLowerCase().indexOf("xaccel") != -1)
                {
                    graphicServer = 3;
                }
            }
        }
        br.close();
        fr.close();
        return graphicServer;
    }

    /**
     * Any value other than 0, 1 or 2 selects xaccel. Only the two frame-buffer servers are given
     * the xf86conf path.
     */
    static public void writeXservrc(int xModule) throws IOException
    {
        String line;
        if (xModule == 0)
            line = new String("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf");
        else if (xModule == 1)
            line = new String("load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf");
        else if (xModule == 2)
            line = new String("load xvesa");
        else
            line = new String("load xaccel");

        writeXservrcFile(line);
    }

    static public void writeXservrc(int xModule, String modePool, String mod_dir) throws IOException
    {
        String line;

        // The mode pool and module directory options are added only for modules 0 and 1. The xvesa
        // and xaccel lines are identical to those from the shorter overload.
        if (xModule == 0)
            line = new String("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf -mp " + modePool + " -md " + mod_dir);
        else if (xModule == 1)
            line = new String("load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf -mp " + modePool + " -md " + mod_dir);
        else if (xModule == 2)
            line = new String("load xvesa");
        else
            line = new String("load xaccel");

        writeXservrcFile(line);
    }


    static public void writeXservrcFile(String serverDirective) throws IOException
    {
        FileOutputStream fo;
        String filePath=new String(XSetup.javaHome + "nwgfx/" + "xservrc");

        // The file is replaced with the single directive and no trailing newline. A failure to
        // open, write, flush or close propagates to the caller.
        fo=new FileOutputStream(filePath);
        try
        {
            int i;
            for (i=0; i<serverDirective.length(); i++)
                fo.write(serverDirective.charAt(i));
        }
        catch (IOException e)
        {
            fo.close();
            throw e;
        }
        fo.flush();
        fo.close();
    }
}
