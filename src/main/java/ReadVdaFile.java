/*
 * Loads a monitor description into two parallel lists: distinct resolution strings in Resolutions
 * and, at the same index k, a Vector of refresh-rate strings in RefreshRates[k]. readVdaFile scans
 * the monitor file for the horizontal and vertical frequency limits. If it meets an
 * [ESTABLISHED_TIMINGS] header, the listed modes are taken directly. Otherwise the Xtimings file
 * is read, each preadjusted timing is kept only when its frequencies fall inside the monitor
 * limits widened by 5 percent, and the kept VDATiming objects are folded into the two lists. The
 * getVda* queries and printData read those lists afterwards, so readVdaFile must run first.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class ReadVdaFile implements XSetupPath {
    /**
     * br is the open monitor file while readVdaFile runs; line is the last line read, and
     * readXTimingFile overwrites it as well.
     */
    private BufferedReader br;
    private String line;

    /**
     * Capacity of RefreshRates, so at most this many distinct resolutions can be recorded.
     */
    private static final int MAX_REFRESH_RATES = 20;
    private Vector[] RefreshRates;

    private Vector Resolutions;

    /**
     * Set only by readXTimingFile, so it stays null if the monitor file always took the
     * established-timings path.
     */
    private Vector timings;
    /**
     * Monitor limits in the units getInteger returns; readXTimingFile uses them to filter timings.
     */
    int minV;
    int maxV;
    int minH;
    int maxH;

    /**
     * Only Xtimings entries whose name contains one of these substrings are tested against the
     * limits.
     */
    static final String[] resolutionsArray =
                { "640x480", "800x600", "1024x768", "1152x864", "1280x1024", "1600x1200" };
    /**
     * A timing is kept only if its parsed refresh rate equals one of these strings exactly.
     */
    String [] refreshChoices = { "43","56","60","65","70","72","75","85","Interlaced"};
    String vdaFilePath, xtimingFilePath;

    /**
     * Paths are built by plain concatenation, so XSetup.javaHome needs a trailing separator.
     */
    public ReadVdaFile() {
        vdaFilePath = new String ( XSetup.javaHome+"nwgfx/ace/monitors/");
        xtimingFilePath = new String (XSetup.javaHome+"nwgfx/ace/etc/");
    }

    /**
     * The monitor file and Xtimings are both looked up in this one directory; path is prefixed as
     * is, so it needs a trailing separator, as in "./".
     */
    public ReadVdaFile(String path) {
        vdaFilePath = new String ( path);
        xtimingFilePath = new String ( path);
    }

    /**
     * Parses a line laid out as key = value; the first token stops at '=', the second, with blank
     * as delimiter, is the '=' itself, and the third runs to ';'. A value with a decimal point is
     * scaled by 1000 and rounded on its first three fraction digits: "31.5" gives 31000 + 500 =
     * 31500, "31.47" gives 31000, "31.6" gives 32000. A value without a point is returned
     * unscaled, so "60" gives 60.
     */
    public int getInteger(String line)  {
        StringTokenizer str = new StringTokenizer(line, "=", false);
        String token;
        int no;

        token = str.nextToken();
        // Needs a blank after '=': otherwise this token runs on into the value, and the next call
        // finds no token and throws NoSuchElementException.
        token = str.nextToken(" ");
        token = str.nextToken(";");
        token = token.trim();
        int i;
        if ((i =token.indexOf("."))!= -1) {
            int k =  Integer.parseInt(token.substring(0,i));
            no = k * 1000;
            // Padding guarantees three digits, e.g. "5" becomes "500"; only these three digits
            // decide the rounding.
            k =  Integer.parseInt((token.substring(i+1) + "000").substring(0, 3), 10);
            if (k > 500) {
                no+=1000;
            }else if (k == 500) {
                no+=500;
            }
        } else  {
            no = Integer.parseInt (token, 10) ;
        }
        return no;
    }


    /**
     * Folds each VDATiming into Resolutions and RefreshRates. A resolution is appended the first
     * time it is seen, and its refresh rate is appended to RefreshRates[k] only if that string is
     * not already there. Example: starting empty, 800x600@60, 800x600@72 and 800x600@60 give
     * 800x600 -> [60, 72]. Expects both lists to be initialised, as readVdaFile does.
     */
    public void getResolutionsFromTimings(Vector tmg) {

        for (int i = 0; i<tmg.size(); i++) {
            int k = 0;
            boolean found = false;
            VDATiming t = (VDATiming)tmg.elementAt(i);
            String Res = t.getResolution();
            for (int j=0 ; j < Resolutions.size(); j++) {
                if(Res.equals(Resolutions.elementAt(j))) {
                    found = true;
                    k=j;
                    break;
                }
            }

            if(found == false) {
                Resolutions.addElement(Res);
                // A new resolution goes to the end, so its rate list sits at the same index.
                k = Resolutions.size()-1;

            }
            found = false;
            // Rate lists are created lazily, so each recorded resolution ends up with one.
            if(RefreshRates[k] == null) {
                    RefreshRates[k] = new Vector();
            }
            String r = t.getRefreshRate();
            for(int x=0;x<RefreshRates[k].size();x++) {
                if(r.equals(RefreshRates[k].elementAt(x))){
                    found = true;
                    break;
                }
            }
            if(found == false)
                    RefreshRates[k].addElement(new String(r));

        }

    }

    /**
     * Returns the text between the first '=' and the next '=' or line end, untouched, including
     * leading blanks, quotes and a trailing ';'. VDATiming's tokenizer strips these when it splits
     * the name.
     */
    public  String getString(String line)  {
        StringTokenizer str;
        String token;

        str = new StringTokenizer(line, "=", false);
        token = str.nextToken();
        token = str.nextToken();
        return new String(token);
    }

    /**
     * Returns the stored rate Vector itself, so changes by the caller alter this object's data; an
     * unknown resolution gives a new empty Vector.
     */
    public Vector getVdaRefreshRates(String res) {
        int k = Resolutions.indexOf(res);
        if(k!=-1)
            return RefreshRates[k];
        return (new Vector());
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public Vector getVdaResolutions() {
        return Resolutions;
    }

    /**
     * Walks Resolutions with a parallel index k into RefreshRates and collects each resolution
     * whose rate list contains refreshRate. A resolution is added once per matching entry, so a
     * rate listed twice for it adds it twice.
     */
    public Vector getVdaResolutions(String refreshRate) {
        int k=0;
        Vector t = new Vector();
        for (Enumeration j = Resolutions.elements();j.hasMoreElements();) {

                String Res = (String)j.nextElement();
                if(RefreshRates[k] != null) {
                    for(Enumeration x = RefreshRates[k].elements();x.hasMoreElements();){
                        if(refreshRate.equals(x.nextElement()))
                            t.addElement(Res);
                    }
                }
                k++;
        }
        return (t);
    }

    /**
     * Reads the monitor file named by the first argument, and Xtimings, from the current
     * directory, prints everything, then lists the resolutions that offer a 60 Hz rate.
     */
    public static void main(String args[]) {

        ReadVdaFile v = new ReadVdaFile("./");
        v.readVdaFile(args[0]);

        v.printData();
        for (Enumeration e= v.getVdaResolutions("60").elements();e.hasMoreElements();)
            {
                System.out.println("\t"+e.nextElement());
            }
    }

    /**
     * Prints the accepted Xtimings modes when present, then each resolution followed by its rates,
     * then the four limits; readVdaFile must have run first.
     */
    public void printData() {
        int k=0;
        System.out.println("Resolutions and respective Refresh Rates :");
        if(timings != null) {
            for (Enumeration e = timings.elements(); e.hasMoreElements();)
                    ((VDATiming)e.nextElement()).print();
        }

        for (Enumeration e = Resolutions.elements(); e.hasMoreElements();) {
                System.out.println(e.nextElement());
                for (Enumeration f = RefreshRates[k].elements(); f.hasMoreElements();)
                        System.out.println("\t"+f.nextElement());
                k++;
        }
        System.out.println("minV: "+minV+" maxV: "+maxV+" minH: "+minH+" maxH: "+maxH);
    }

    /**
     * Reads the rest of the file after the [ESTABLISHED_TIMINGS] header. Each non-blank line is
     * split on blanks, tabs, quotes, '@' and 'H', so "800x600 @ 60Hz" gives 800x600 and 60.
     * Consecutive lines with the same resolution share one rate list, while a resolution that
     * reappears after another starts a new entry. Rates are not checked against the monitor limits
     * or refreshChoices.
     */
    private void readEstablishedTimingsSection() throws IOException {

        // Blank lines after the section header are skipped; a file ending there leaves line null,
        // and the section gives no modes.
        while ((line = br.readLine()) != null && line.trim().length() == 0)
            ;
        // On a null line the empty string yields no tokens, so nothing is added.
        StringTokenizer str = new StringTokenizer(line != null ? line : "", " \t\"@H", false);
        int k = 0;
        if (str.hasMoreTokens())
        {
            // The first mode opens index 0 of both lists.
            String s1 = str.nextToken();
            String s2 = str.nextToken();
            Resolutions.addElement(s1);
            RefreshRates[k] = new Vector();
            RefreshRates[k].addElement(s2);
            String old = s1;

            // Runs to end of file; a later bracketed header is read as another mode line.
            while ((line = br.readLine()) != null) {
                str = new StringTokenizer(line, " \t\"@H", false);
                if (str.hasMoreTokens()) {
                    s1 = str.nextToken();
                    s2 = str.nextToken();
                    // A compareTo result of 0 means the same resolution as the previous line.
                    if (old.compareTo(s1) != 0) {
                        k++;
                        Resolutions.addElement(s1);
                        RefreshRates[k] = new Vector();
                        RefreshRates[k].addElement(s2);
                        old = s1;
                    }
                    else {
                        RefreshRates[k].addElement(s2);
                    }
                }
            }
        }
    }

    /**
     * Returns false when the file cannot be opened or a read fails, and true otherwise. Each call
     * starts fresh lists, but frequency limits from an earlier call stay in place when the new
     * file lacks them. Every line is checked for all four keys and then for the section header;
     * the header ends the scan and skips Xtimings altogether.
     */
    public boolean readVdaFile(String filename) {
        RefreshRates = new Vector[MAX_REFRESH_RATES];
        Resolutions = new Vector();

        String name = new StringBuffer(vdaFilePath).append(filename).toString();
        InputStreamReader fr;
        try {
            fr = new FileReader(name);
        } catch (FileNotFoundException ex) {
            return false;
        }

        br = new BufferedReader(fr);
        try {
            while ((line = br.readLine()) != null) {
                // Keys are matched anywhere in the line, not only at its start.
                if (line.indexOf("MinHorFrequency") != -1) {
                    minH = getInteger(line);
                }
                if (line.indexOf("MaxHorFrequency") != -1) {
                    maxH = getInteger(line);
                }
                if (line.indexOf("MinVerFrequency") != -1) {
                    minV = getInteger(line);
                }
                if (line.indexOf("MaxVerFrequency") != -1) {
                    maxV = getInteger(line);
                }
                if (line.indexOf("[ESTABLISHED_TIMINGS]") != -1) {
                    readEstablishedTimingsSection();
                    br.close();
                    fr.close();
                    return true;
                }
            }
            // With no established section, readXTimingFile filters against the limits just read,
            // so it must run after this loop.
            br.close();
            fr.close();
            readXTimingFile();
            getResolutionsFromTimings(timings);
            return true;
        } catch (IOException ex) {
            try {
                br.close();
                fr.close();
            } catch (IOException ex1) { }
        }
        return false;
    }

    /**
     * Builds timings from xtimingFilePath plus "Xtimings". The list always starts with a 640x480
     * at 60 Hz entry, which survives even when the file is missing. Each [PREADJUSTED_TIMING]
     * block is read line by line until its VerFrequency line, which closes the block, so fields
     * after that line are not seen.
     */
    public void readXTimingFile() {
        String filename;
        InputStreamReader fr;
        BufferedReader br;

        filename =  new String(xtimingFilePath+"Xtimings");

        int horz = 0;
        int vert = 0;
        int w = 0;
        int h = 0;
        String res = null;
        timings = new  Vector();
        // Seeded mode with horizontal 31000 and vertical 60000, the scale getInteger gives to
        // decimal values.
        timings.addElement(new VDATiming("640x480 @ 60Hz",640,480,31000,60000));

        try {
            fr = new FileReader(filename);
        } catch (FileNotFoundException ex) {
            System.out.println("fnf: "+ex);
            return;
        }

        br = new BufferedReader(fr);

        try {
           while ((line = br.readLine()) != null) {
                if (line.indexOf("[PREADJUSTED_TIMING]") != -1) {
                        line = br.readLine();
                     // Fields are reset for each block so values do not carry over from the
                     // previous one.
                     res = null;
                     horz = 0;
                     vert = 0;
                     w = 0;
                     h = 0;
                     while(true) {
                                   if(line.indexOf("PreadjustedTimingName") != -1) {
                                        res = getString(line);
                                   } else if(line.indexOf("HorPixel") != -1) {
                                           w = getInteger(line);
                                   } else if(line.indexOf("VerPixel") != -1) {
                                           h = getInteger(line);
                                   } else if(line.indexOf("HorFrequency") != -1) {
                                           horz = getInteger(line);
                                   } else if(line.indexOf("VerFrequency") != -1) {
                                           // Reaching VerFrequency runs the acceptance test with
                                           // whatever name, size and horizontal frequency appeared
                                           // earlier in the block.
                                           vert = getInteger(line);
                                        for (int i=0;i< resolutionsArray.length;i++) {
                                                if(res.indexOf(resolutionsArray[i]) != -1) {
                                                        int hh = 0, lh =0, lv = 0, hv=0;
                                                    // Limits are widened by 5 percent in integer
                                                    // arithmetic: minH 31500 gives 31500 - 1575 = 29925,
                                                    // and maxH 60000 gives 63000. The test is strict, so
                                                    // a frequency equal to a widened bound is rejected.
                                                    lh = minH - minH*5/100;
                                                    hh = maxH + maxH*5/100;
                                                    lv = minV - minV*5/100;
                                                    hv = maxV + maxV*5/100;
                                                    if( lv<vert && hv>vert && lh<horz && hh>horz ) {
                                                            VDATiming t = new VDATiming(res,w,h,horz,vert);
                                                    for(int q =0 ;q<refreshChoices.length;q++) {
                                                        if(t.getRefreshRate().equals(refreshChoices[q])) {
                                                            timings.addElement(t);
                                                            break;
                                                        }

                                                    }
                        }
                                                }
                        }
                        // Leaves the block; the outer loop then resumes scanning for the next
                        // header.
                        break;
                     }
                     line = br.readLine();
                }
            }
            }
                br.close();
                fr.close();
        } catch (IOException ex) {
            try {
                    br.close();
                    fr.close();
            } catch (IOException ex1) { }
        }
    }
    /**
     * Holds one mode. The constructor splits a name such as "640x480 @ 60Hz" into res "640x480"
     * and refreshRate "60". A name containing "Interlaced" gets that word as its rate, and a name
     * with no tokens leaves both strings null.
     */
    class VDATiming {
        String res;
        String refreshRate;
        int width;
        int height;
        int horz;
        int vert;

        public VDATiming(String name, int width, int height, int horz, int vert) {
            StringTokenizer str = new StringTokenizer(name, " \t\"@", false);
            if (str.hasMoreTokens()) {
                res= new String(str.nextToken());
                if(name.indexOf("Interlaced")!= -1)
                    refreshRate= new String("Interlaced");
                else {
                    // With blank and tab as delimiters this returns the '@' token; switching to
                    // 'H' then returns the text up to the 'H' of "Hz", here " 60", which is then
                    // trimmed.
                    refreshRate= new String(str.nextToken("\t "));
                    refreshRate = new String(str.nextToken("H"));
                    refreshRate = refreshRate.trim();
                }
            }
            this.width = width;
            this.height = height;
            this.horz = horz;
            this.vert = vert;
        }

        public int getHorizontal() {
           return horz;
        }

        public String getRefreshRate() {
           return refreshRate;
        }

        public String getResolution() {
           return res;
        }

        public int getVertical(){
          return vert;
        }

        public void print() {
            System.out.println("VDATiming: "+res+" "+refreshRate+" "+
                    width+" "+height+" "+ horz+" "+vert );
        }
    }
}
