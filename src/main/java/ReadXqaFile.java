/*
 * Parses a graphics-board description into adapter details and a list of Visual entries, each
 * carrying a bits-per-pixel value, a number of colours and its own resolution list. readXqaFile
 * must run first: it skips lines up to the first '[' header, then dispatches each section to a
 * reader. Each reader consumes lines until the next header, leaving that header in the shared line
 * field for the dispatcher, or returns false at end of file. getDepths and the getResolutions
 * methods then filter the visuals against the colorChoices table, and the getXqa* methods return
 * the adapter strings.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class ReadXqaFile implements XSetupPath {

    /**
     * The open board file and current line are shared by readXqaFile and the section readers, so
     * each reader picks up where the last one stopped.
     */
    private BufferedReader br;
    private String line;
    private String vendor;
    private String board;
    private String graphicsChip;
    private String ramdac;
    private String videoMemory;
    private String numofColors;
    /**
     * Scratch list filled by readResolutionsSection and emptied after it is handed to the current
     * Visual.
     */
    private Vector resolutions;
    /**
     * One Visual per [visual] section, in file order.
     */
    private Vector visualChoices;

    // data keywords
    private static final String ADAPTERINFO_ = "adapter_info";
    private static final String VISUAL_ = "visual";
    private static final String RESOLUTIONS_ = "resolutions";
    private static final String NUMBER_OF_COLORS_ = "numberofcolors";

    /**
     * Accepted pairs of number of colours and bits per pixel; their order fixes the order of
     * getDepths' result.
     */
    int [][] colorChoices = { { 16,4 } ,{ 256,8 }, {65536, 24}, {16777216, 24}};

    public ReadXqaFile() {
    }

   /**
     * return a vector containing available color depths
     */
    public Vector getDepths()
    {
        // For each colorChoices pair in turn, adds the bits-per-pixel string of every visual
        // matching both numbers exactly, so a visual with 256 colours and 8 bpp yields "8". Both
        // 65536 and 16777216 colours map to 24, and each matching visual adds its own entry, so
        // the result can hold duplicates such as ["8", "24", "24"].
        Vector depths = new Vector();

    	for(int i=0; i<colorChoices.length; i++) {
    		for(int j=0; j<visualChoices.size(); j++) {
    			Visual v = (Visual) visualChoices.elementAt(j);

    			int nC = v.getNumberOfColors();
    			int bpp = v.getBitsPerPixel();

    			if ((nC ==  colorChoices[i][0]) && (bpp == colorChoices[i][1])) {
					depths.addElement(String.valueOf(colorChoices[i][1]));
    			}
    		}
    	}
		return depths;
    }

    public Vector getResolutions()
    {
        // Union of the resolution lists of every visual whose colour count and depth form a
        // colorChoices pair, in first-seen order and without duplicates; visuals with any other
        // pair contribute nothing.
        Vector allResolutions = new Vector();

    	for(int j=0; j<visualChoices.size(); j++) {
    			Visual v = (Visual) visualChoices.elementAt(j);

    			int nC = v.getNumberOfColors();
    			int bpp = v.getBitsPerPixel();

				for(int i=0; i< colorChoices.length; i++) {
	    			if ((nC ==  colorChoices[i][0]) && (bpp == colorChoices[i][1])) {
		    			Vector rV = v.getResolutions();
    					for(int k=0; k<rV.size(); k++) {
    					Object s = rV.elementAt(k);
						if(!allResolutions.contains(s))
						allResolutions.addElement(s);
    					}
	    		// Stops at the first matching pair so a visual's list is merged only once.
	    		break;
	    			}
	    		}
    	}
		return allResolutions;
    }

    public Vector getResolutions(String depth)
    {

			// Returns the resolution list of the first visual whose bits per pixel equals depth,
			// ignoring its colour count, or null if none matches. depth must be a decimal integer
			// string, or Integer.parseInt throws NumberFormatException; with no visuals it is
			// never parsed.
			for(int j=0; j<visualChoices.size(); j++) {
    			Visual v = (Visual) visualChoices.elementAt(j);
    			int bpp = v.getBitsPerPixel();
    			int k = Integer.parseInt(depth);
    			if (k == bpp) {
    					return v.getResolutions();
    			}
    		}
	return null;
    }

    public String getXqaBoard()
    {
        return board;
    }

    public String getXqaGraphicsChip()
    {
        return graphicsChip;
    }

    public String getXqaRamDac()
    {
        return ramdac;
    }

    public String getXqaVendor()
    {
        return vendor;
    }

    public String getXqaVideoMemory()
    {
        // Holds the value with "K" already appended by readAdapterInfoSection.
        return videoMemory;
    }

    public void print() {
        // Pauses half a second before each visual, so printing n visuals takes about n/2 seconds.
        System.out.println("Visual cnt: "+visualChoices.size());

        for(int j=0; j<visualChoices.size(); j++) {
                Visual v = (Visual) visualChoices.elementAt(j);
                try {
                    Thread.sleep(500);
                }catch(InterruptedException e) {}
                v.print();

        }
    }


    public void printData() {
        // Prints numofColors and the scratch resolutions list as they stand at the time of the
        // call.
        System.out.println("Xqa File Data in Xqa Object");
        System.out.println("==========================================");
        System.out.println("numofColors :"+numofColors);
        System.out.println("RESOLUTIONS_ :");

        for (Enumeration e = resolutions.elements(); e.hasMoreElements() ;)
        {
           System.out.println(e.nextElement());
        }

    }

    // Sections parsing methods
    private boolean readAdapterInfoSection() throws IOException {
        // Reads key/value lines until a line containing '[' (returns true, header left in line) or
        // end of file (returns false). Keys are matched case-insensitively on the first token
        // split by blanks, commas, semicolons, tabs, '=' and quotes, and unknown keys are skipped.
        StringTokenizer str;
        String token;
        String token_vendor="vendor";
        String token_board="board";
        String token_graphicsChip="graphicschip";
        String token_ramdac="ramdac";
        String token_videoMemory="videomemory";

        while ((line = br.readLine()) != null) {
            if (line.indexOf("[") != -1)
                return true;
            else {
                str = new StringTokenizer(line, " ,;\t=\"", false);
                if (str.hasMoreTokens()) {
                    token = str.nextToken();
                    if(token.toLowerCase().compareTo(token_vendor) == 0) {
                        // With the double quote as the only delimiter, nextToken returns the text
                        // up to the next quote, keeping any blanks in it.
                        if(str.hasMoreTokens())
                            vendor = str.nextToken("\"");
                    }
                    else if(token.toLowerCase().compareTo(token_board) == 0){
                        if(str.hasMoreTokens())
                            board = str.nextToken("\"");
                    }
                    else if(token.toLowerCase().compareTo(token_graphicsChip) == 0) {
                        if(str.hasMoreTokens())
                            graphicsChip = str.nextToken();
                    }
                    else if(token.toLowerCase().compareTo(token_ramdac) == 0) {
                        if(str.hasMoreTokens())
                            ramdac = str.nextToken();
                    }
                    else if(token.toLowerCase().compareTo(token_videoMemory) == 0) {
                        // Stored as text with "K" appended, e.g. "2048" becomes "2048K".
                        if(str.hasMoreTokens())
                            videoMemory = str.nextToken()+"K";
                    }
                }
            }
        }
        return false;
    }

    private boolean readNotRequiredSectionAndIgnore() throws IOException {

        // Skips an unneeded section; it follows the same return rule as the other readers.
        while ((line = br.readLine()) != null) {
            if (line.indexOf("[") != -1)
                return true;
        }
        return false;
    }

    private boolean readResolutionsSection() throws IOException {

        StringTokenizer str;
        String s;
        // Adds only the first token of each non-blank line to the scratch list, so "800x600,
        // 1024x768" adds just 800x600.
        while ((line = br.readLine()) != null) {

            if (line.indexOf("[") != -1)
                return true;
            else {
                str = new StringTokenizer(line, " ,;\"\t", false);
                if (str.hasMoreTokens()) {
                    s = str.nextToken();
                    resolutions.addElement(s);
                }
            }
        }
        return false;
    }

    private boolean readVisualSection() throws IOException {
        Visual visual;
        StringTokenizer str;
        String token;
        String token_bitsPerPixel = "bitsperpixel";
        String token_numberOfColors = "numberofcolors";

        // The Visual is registered before its fields are read, so a section with no fields still
        // adds an entry. A following [resolutions] header is consumed here and its list handed to
        // this visual; any other header makes the method return false, which the dispatcher treats
        // like end of file.
        visual = new Visual();
        visualChoices.addElement(visual);

        while ((line = br.readLine()) != null) {

            if (line.indexOf("[") != -1) {
                str=new StringTokenizer(line,"\t []",false);
                token=str.nextToken();
                if( token.toLowerCase().equals("resolutions")) {
                        boolean retval = readResolutionsSection();
                        visual.resolutions(resolutions);
                    // reset the vector
                        resolutions.removeAllElements();
                        return retval;
                }
                return false;
            }
            else {
                str = new StringTokenizer(line, " ,;\t=\"", false);
                if (str.hasMoreTokens()) {
                    token = str.nextToken();
                    if(token.toLowerCase().compareTo(token_bitsPerPixel) == 0) {
                        visual.setBitsPerPixel(str.nextToken());
                    }
                    else if(token.toLowerCase().compareTo(token_numberOfColors) == 0) {
                        visual.setNumberOfColors(str.nextToken());
                    }
                }
            }
        }
        return false;
    }

    /**
     * reads in an xqa file.
     */
    public boolean readXqaFile(String filename) {

        // Returns false when the file is missing, holds no '[' header, or a read fails; otherwise
        // it returns true once a section reader reports false.
        InputStreamReader fr;

    String name = new StringBuffer(String.valueOf(XSetup.javaHome)).append("nwgfx/ace/boards/").append(filename).toString();
        // Both lists are rebuilt on every call, discarding any earlier parse.
        resolutions = new Vector();
        visualChoices = new Vector();
        try {
            fr = new FileReader(name);

        } catch (FileNotFoundException ex) {
            return false;
        }
        br = new BufferedReader(fr);
        try {

            while ((line = br.readLine()) != null) {

                    /* Skip comment lines and everything before the first section header */
                if(line.indexOf("//") != -1)
                    continue;

                    if(line.indexOf("[") != -1) {
                        break;
                    }
            }
            // No header was found before end of file.
            if (line == null) {
                br.close();
                fr.close();
                return false;
            }
            String token;
            StringTokenizer str;
            boolean noErrors = false;
            // Each reader returns with the next header already in line, so the loop tokenizes it
            // without reading again. The section name is the first token after stripping brackets,
            // tabs and blanks, compared in lower case.
            while(true) {
                str=new StringTokenizer(line,"\t []",false);
                token=str.nextToken();
                if( token.toLowerCase().equals(ADAPTERINFO_)) {
                        noErrors = readAdapterInfoSection();
                } else if(token.toLowerCase().equals(VISUAL_)) {
                        noErrors = readVisualSection();
            } else {
                        noErrors = readNotRequiredSectionAndIgnore();
            }
            // False comes from end of file or from a visual section followed by a header other
            // than resolutions; either way, parsing ends and reports success.
            if(noErrors==false) {
                    fr.close();
                    br.close();
                    return true;
                }

            }

        } catch (IOException ex) {
            try {
                fr.close();
                br.close();
            } catch (IOException ex1) { }
            return false;
        }
    }
}
