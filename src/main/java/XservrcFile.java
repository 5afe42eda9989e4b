import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

class XservrcFile implements XSetupPath
{

    // Returns XSetup.XFVGA16, XFSVGA, XFVESA or ACCELX, or -1 when none is found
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
                    graphicServer = XSetup.XFVGA16;
                }
                else if (line.toLowerCase().indexOf("xfsvga") != -1)
                {
                    graphicServer = XSetup.XFSVGA;
                }
                else if (line.toLowerCase().indexOf("xvesa") != -1)
                {
                    graphicServer = XSetup.XFVESA;
                }
                else if (line.toLowerCase().indexOf("xaccel") != -1)
                {
                    graphicServer = XSetup.ACCELX;
                }
            }
        }
        br.close();
        fr.close();
        return graphicServer;
    }

    /**
     * Any value other than XFVGA16, XFSVGA or XFVESA selects xaccel. Only the two frame-buffer
     * servers are given the xf86conf path.
     */
    static public void writeXservrc(int xModule) throws IOException
    {
        String line;
        if (xModule == XSetup.XFVGA16)
            line = new String("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf");
        else if (xModule == XSetup.XFSVGA)
            line = new String("load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf");
        else if (xModule == XSetup.XFVESA)
            line = new String("load xvesa");
        else
            line = new String("load xaccel");

        writeXservrcFile(line);
    }

    static public void writeXservrc(int xModule, String mouseProtocol, String mouseDevice) throws IOException
    {
        String line;

        // The mouse protocol and device options are added only for XFVGA16 and XFSVGA. The
        // xvesa and xaccel lines are identical to those from the shorter overload.
        if (xModule == XSetup.XFVGA16)
            line = new String("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf -mp " + mouseProtocol + " -md " + mouseDevice);
        else if (xModule == XSetup.XFSVGA)
            line = new String("load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/" + "xf86conf -mp " + mouseProtocol + " -md " + mouseDevice);
        else if (xModule == XSetup.XFVESA)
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
