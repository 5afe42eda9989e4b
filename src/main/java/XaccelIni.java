/*
 * Regenerates sections of an X server ini file in place. Each writer reads the whole file into
 * memory and calls FindSectionBounds, which sets the shared start and end fields around the target
 * section. It then truncates the file and writes the bytes before the section, freshly built
 * section text, and the bytes after it. When the ini file is absent, it is first copied from one
 * of two templates under XSetup.javaHome. The xaccel60 flag is fixed at construction by scanning a
 * module header, and it picks both the template and whether keyboard and mouse go into [INPUT]
 * sections or into [KEYBOARD] and [MOUSE] sections.
 */
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

public class XaccelIni implements XSetupPath
{
    /**
     * Byte offset where the last located section's header line begins; it equals the file length
     * when the section was not found.
     */
    private int start;
    /**
     * Byte offset just past the section: the start of the line holding the header that ends it, or
     * the file length. The writers copy file[end..len) after their new text, so both fields must
     * be read right after the FindSectionBounds call that set them.
     */
    private int end;
    /**
     * Set once in the constructors from isXaccel60nlm; true selects the Xaccel60 template and the
     * [INPUT]-based keyboard and mouse layout.
     */
    private boolean xaccel60;
    // The ini that is written: the system's, or a test's temporary copy.
    String iniFileName = "sys:/etc/Xaccel.ini";

    /**
     * Copies the template chosen by xaccel60 to iniFileName, replacing any existing content. It
     * returns false, after showing an error dialog, when the template is missing or a read or
     * write fails.
     */
    private boolean CreateXAccelIniFile()
    {
        File f = new File(iniFileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        int bytesRead;
        File inifile;

        if (xaccel60)
        {
            inifile = new File(XSetup.javaHome + "nwgfx/ace/etc/Xaccel60.ini");
        }
        else
        {
            inifile = new File(XSetup.javaHome + "nwgfx/ace/etc/Xaccel50.ini");
        }

        // Checked before any stream is opened, so a missing template is reported by its own name
        // and the ini file is left untouched.
        if (!inifile.exists())
        {
            XSetup.showOkDialog("XAccelerated FrameStr",
                                "FileNotFound ErrorStr",
                                inifile.getName(),
                                "OK Dialog ButtonStr",
                                JOptionPane.ERROR_MESSAGE);

            return false;
        }
        try
        {
            // Copies in 4096-byte chunks; read returns -1 at the end of the template, and only the
            // bytesRead bytes of each chunk are written.
            byte[] buf = new byte[4096];

            fos = new FileOutputStream(f);
            fis = new FileInputStream(inifile);

            while ((bytesRead = fis.read(buf)) != -1) fos.write(buf, 0, bytesRead);

        }
        catch (IOException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr",
                                "IOException ErrorStr",
                                iniFileName,
                                "OK Dialog ButtonStr",
                                JOptionPane.ERROR_MESSAGE);

            return false;
        }
        finally
        {
            // Closed in finally, so both the success and the failure returns release the streams;
            // close errors are ignored.
            if (fis != null) try { fis.close(); } catch (IOException ie) { }
            if (fos != null) try { fos.close(); } catch (IOException ie) { }
        }
        return true;
    }

    /**
     * Searches from the start of the file.
     */
    private boolean FindSectionBounds(byte[] file, String section, int flen, int skip)
    {
        return FindSectionBounds(file, section, flen, skip, 0);
    }

    // Sets start/end to the byte range of the section; "skip" nested "[" headers are kept inside it.
    private boolean FindSectionBounds(byte[] file, String section, int flen, int skip, int offset)
    {
        int i, k, n;
        boolean found = false;
        // Room for the longest possible line and its 0 terminator.
        byte[] line = new byte[flen + 1];
        String stmp;
        start = flen;
        end = flen;

        // n is the length returned by readline, newline included, so i lands on the next line
        // start. A last line without a newline makes i overshoot flen, which also ends the loop.
        for (i = offset; i < flen; i += n)
        {
            n = readline(file, line, i);
            // n - 1 is the line's length without its newline. The match is a substring test, so
            // the section name may appear anywhere on the line.
            stmp = new String(line, 0, n - 1);
            if (stmp.indexOf(section) != -1)
            {
                found = true;
                start = i;
                k = i + n;
                end = flen;
                while (k < flen)
                {
                    n = readline(file, line, k);
                    stmp = new String(line, 0, n - 1);
                    // Each later line containing '[' uses up one skip. With skip 1, the first such
                    // line stays inside the section and the second becomes end.
                    if (stmp.indexOf("[") != -1)
                    {
                        if (skip != 0)
                        {
                            skip--;
                            k += n;
                        }
                        else
                        {
                            end = k;
                            break;
                        }
                    }
                    else
                    {
                        k += n;
                    }
                }
                // Only the first matching line is used; later occurrences are ignored.
                break;
            }
        }
        return found;
    }


    /**
     * Returns the same name for every keyboard string; the argument is not read.
     */
    private String convertToKeyboardXIC(String keyboardString)
    {
        return (new String("usKbd.xic"));
    }

    /**
     * Protocol names, compared case-insensitively, mapped to the device file name written for the
     * xaccel60 mouse.
     */
    String[][] mouseToXIC =
    {
        {"PS/2","ps2.xic"},
        {"Microsoft","ms.xic"}
    };

    /**
     * Example: "microsoft" matches the second row and yields "ms.xic", while any unlisted protocol
     * keeps the default "ps2.xic". A null protocol throws NullPointerException from toLowerCase.
     */
    private String convertToMouseXIC(String protocolString)
    {
        String xic = "ps2.xic";

        for (int i = 0; i < mouseToXIC.length; i++)
        {
            if (mouseToXIC[i][0].toLowerCase().compareTo(protocolString.toLowerCase()) == 0)
            {
                xic = mouseToXIC[i][1];
                break;
            }
        }
        return (xic);
    }

    /**
     * Reports whether the module file's header carries a version above 0x5000. A missing file, a
     * read failure or an absent marker all give false.
     */
    private boolean isXaccel60nlm(String nlmLocation)
    {
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(nlmLocation);
        }
        catch (FileNotFoundException e)
        {
            System.out.println("fnf: " + e);
            return (false);
        }

        int nlmVersion = 0x5000; //default to 5.0 nlm

        try
        {
            byte[] checkfor = new byte[4096];

            // Only one read of up to 4096 bytes is made; bytes past what was read stay zero and
            // cannot form the marker.
            if (fis.read(checkfor) > 0)
            {
                // The marker and the four version bytes after it reach checkfor[i + 11], so the
                // search stops where they would run past the buffer.
                for (int i = 130; i < 4096 - 11; i++) // start skipping nlm specific header
                {
                    // Compares eight consecutive bytes against a fixed marker; the first hit ends
                    // the scan.
                    if ((checkfor[i] == 86) &&
                        (checkfor[i + 1] == 101) &&
                        (checkfor[i + 2] == 82) &&
                        (checkfor[i + 3] == 115) &&
                        (checkfor[i + 4] == 73) &&
                        (checkfor[i + 5] == 111) &&
                        (checkfor[i + 6] == 78) &&
                        (checkfor[i + 7] == 35))
                    {
                        i += 8;
                        nlmVersion = 0;
                        // Each byte after the marker is shifted in four bits at a time, so byte
                        // values 5, 1, 0, 0 would give 0x5100, which the check below treats as
                        // newer.
                        nlmVersion = ((nlmVersion << 4 | checkfor[i]) << 4 | checkfor[i + 1]) << 4 | checkfor[i + 2];
                        nlmVersion = ((nlmVersion << 4 | checkfor[i + 3]));
                        break;
                    }
                }
            }
        }
        catch (IOException e)
        {
            return (false);
        }
        finally
        {
            try { fis.close(); } catch (IOException e) { }
        }
        if (nlmVersion > 0x5000) // newer than the 5.0 nlm
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }

    /**
     * Probes the module at the default location under XSetup.javaHome.
     */
    public XaccelIni()
    {
        xaccel60 = isXaccel60nlm(XSetup.javaHome + "nwgfx/Xaccel.nlm");

    }

    /**
     * Probes the module at the given path; the ini that is written is still iniFileName.
     */
    public XaccelIni(String nlmLocation)
    {
        xaccel60 = isXaccel60nlm(nlmLocation);
    }

    /**
     * Probes a module at a fixed path and rewrites the mouse section of iniFileName with PS/2 and
     * USBMS.
     */
    public static void main(String[] argsv)
    {
        XaccelIni me = new XaccelIni("c:/Xaccel.nlm");
        me.writeMouse("PS/2", "USBMS", true);
    }

    /**
     * Copies one line of a, starting at offset, into b and 0-terminates it; b must hold the line
     * plus one byte. Example: with a = "ab\ncd", offset 0 copies "ab" and returns 3, and offset 3
     * copies "cd", hits the end of a and also returns 3.
     */
    private int readline(byte a[], byte b[], int offset)
    {
        int i = 0;
        // The copy stops at '\n' or at the end of a; the returned length is the line length plus
        // one for the newline.
        for (i = 0; i + offset < a.length && a[i + offset] != '\n'; i++)
        {
            b[i] = a[i + offset];
        }
        b[i] = 0;
        return (i + 1);
    }

    /**
     * Overwrites any existing ini file with the matching template.
     */
    public boolean writeDefaultIniFile()
    {
        return CreateXAccelIniFile();
    }

    //============================================
    // WRITE KEYBOARD
    // eg. SPECIFIC section:    [KEYBOARD]
    //============================================
    public void writeKeyboard(String keyboardString)
    {
        File f = new File(iniFileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        DataOutputStream dos = null;

        // quick check ...
        if (f.exists() == false)
        {
            // A missing ini is created from the template first; if that fails, the error has
            // already been shown and nothing is written.
            if (CreateXAccelIniFile() == false)
            {
                return;
            }
        }

        try
        {
            fis = new FileInputStream(f);
            int len = (int)f.length();
            byte[] file = new byte[len];
            // The whole file is read into memory before the output stream truncates it, so from
            // here on the old contents exist only in file.
            fis.read(file, 0, len);
            fis.close();

            if (xaccel60)
            {
                String xickb = convertToKeyboardXIC(keyboardString);

                FindSectionBounds(file, "[INPUT]", len, 0);
                // Opening the output truncates the file; everything written below is rebuilt from
                // file.
                fos = new FileOutputStream(f);
                dos = new DataOutputStream(fos);
                // start - 1 drops the byte before the section header, which the written text
                // restores with its leading "\n"; a header on the first line has no such byte. When
                // the section is missing, start equals len, so everything but the last byte is kept
                // and the new section is appended.
                dos.write(file, 0, Math.max(start - 1, 0));
                dos.writeBytes("\n[INPUT]\n");
                dos.writeBytes("    Device = \"" + xickb + "\";\n\n"); //usKbd.xic
                // end is len when no later header follows, so nothing is appended after the new
                // section.
                dos.write(file, end, len - end);
            }
            else
            {
                FindSectionBounds(file, "[KEYBOARD]", len, 0);
                fos = new FileOutputStream(f);
                dos = new DataOutputStream(fos);
                dos.write(file, 0, Math.max(start - 1, 0));
                dos.writeBytes("\n[KEYBOARD]\n");
                dos.writeBytes("    Layout = \"" + keyboardString + "\";\n\n");
                dos.write(file, end, len - end);
            }
        }
        catch (IOException e)
        {
            // Errors are reported by dialog, not thrown; the streams are closed below in either
            // case.
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", iniFileName, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
        }

        if (dos != null) try { dos.close();  } catch (IOException e) { }
        if (fis != null) try { fis.close();  } catch (IOException e) { }
        if (fos != null) try { fos.close();  } catch (IOException e) { }
    }

    //=========================================
    // WRITE MOUSE
    // eg. SPECIFIC section:    [MOUSE]
    //                               Protocol        = MicrosoftIntelliMouse;
    //                               Device          = "COM1";
    //                               Emulate3Buttons = YES;
    //=========================================

    public void writeMouse(String protocolString, String deviceString, boolean emulate3Buttons)
    {
        File f = new File(iniFileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        DataOutputStream dos = null;

        // quick check ...
        if (f.exists() == false)
        {
            if (CreateXAccelIniFile() == false)
            {
                return;
            }
        }

        try
        {
            fis = new FileInputStream(f);
            int len = (int)f.length();
            byte[] file = new byte[len];
            fis.read(file, 0, len);
            fis.close();

            if (xaccel60)
            {
                String xicms = convertToMouseXIC(protocolString);

                // first [INPUT] section, then the next one after it together with its nested [CHANNEL]
                FindSectionBounds(file, "[INPUT]", len, 0);
                // Searching from the end of the first [INPUT] finds the next [INPUT] header,
                // possibly the very line at end, and skip 1 keeps its first nested header inside.
                // The first [INPUT] section stays in the prefix, so only the second is replaced.
                // If the first is missing, end is len, so this call finds nothing and start and
                // end stay at len.
                FindSectionBounds(file, "[INPUT]", len, 1, end);

                fos = new FileOutputStream(f);
                dos = new DataOutputStream(fos);
                dos.write(file, 0, Math.max(start - 1, 0));

                dos.writeBytes("\n[INPUT]\n");
                dos.writeBytes("    Device    = \"" + xicms + "\";\n");
                dos.writeBytes("    [CHANNEL]\n");
                dos.writeBytes("      Device  = \"" + deviceString + "\";\n"); //USBMS
                dos.writeBytes("\n");
                dos.write(file, end, len - end);
            }
            else
            {
                // This layout has a single [MOUSE] section with no nested header, so skip is 0.
                FindSectionBounds(file, "[MOUSE]", len, 0);
                fos = new FileOutputStream(f);
                dos = new DataOutputStream(fos);
                dos.write(file, 0, Math.max(start - 1, 0));

                dos.writeBytes("\n[MOUSE]\n");
                dos.writeBytes("    Protocol        = " + protocolString + ";\n");
                dos.writeBytes("    Device          = \"" + deviceString + "\";\n");
                dos.writeBytes("    Emulate3Buttons = ");
                // Only the non-60 layout writes Emulate3Buttons; the 60 branch ignores the flag.
                if (emulate3Buttons)
                {
                    dos.writeBytes("YES;\n");
                }
                else
                {
                    dos.writeBytes("NO;\n");
                }
                dos.writeBytes("\n");
                dos.write(file, end, len - end);
            }
        }
        catch (IOException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", iniFileName, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
        }

        if (dos != null) try { dos.close();  } catch (IOException e) { }
        if (fis != null) try { fis.close();  } catch (IOException e) { }
        if (fos != null) try { fos.close();  } catch (IOException e) { }
    }

    // Rewrites the [SCREEN] section together with its nested [RESOLUTIONS] section.
    public void writeScreen(String boardString, String monitorString, String resolutionString, String refreshString, int depth)
    {
        File f = new File(iniFileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        DataOutputStream dos = null;

        // quick check ...
        if (f.exists() == false)
        {
            if (CreateXAccelIniFile() == false)
            {
                return;
            }
        }

        try
        {
            fis = new FileInputStream(f);
            int len = (int)f.length();
            byte[] file = new byte[len];
            fis.read(file, 0, len);
            fis.close();

            // skip 1 keeps the first header after [SCREEN] inside the replaced range; the new text
            // rewrites it as [RESOLUTIONS]. The same layout is used whatever xaccel60 is.
            FindSectionBounds(file, "[SCREEN]", len, 1);

            fos = new FileOutputStream(f);
            dos = new DataOutputStream(fos);
            dos.write(file, 0, Math.max(start - 1, 0));
            dos.writeBytes("\n[SCREEN]\n");
            dos.writeBytes("    Board   = \"" + boardString + "\";\n");
            dos.writeBytes("    Monitor = \"" + monitorString + "\";\n");
            dos.writeBytes("    Depth   = \"" + Integer.toString(depth) + "\";\n\n");
            dos.writeBytes("    [RESOLUTIONS]\n");
            dos.writeBytes("        " + resolutionString + "@" + refreshString + ";\n\n");
            dos.write(file, end, len - end);
        }
        catch (IOException e)
        {
            XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", iniFileName, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
        }

        if (dos != null) try { dos.close();  } catch (IOException e) { }
        if (fis != null) try { fis.close();  } catch (IOException e) { }
        if (fos != null) try { fos.close();  } catch (IOException e) { }
    }

}
