/*
 * Holds one visual's bits per pixel, colour count and list of resolutions; both setters parse
 * decimal text with Integer.parseInt, so non-numeric input throws NumberFormatException, and
 * resolutions() appends each element of its argument rather than replacing the list.
 */
import java.util.Vector;

class Visual {

    private int bitsPerPixel;
    private int numberOfColors;
    private Vector res = new Vector();
    
    public Visual() {}

    public int getBitsPerPixel() {
	return(bitsPerPixel);
    }

    public int getNumberOfColors() {
	return(numberOfColors);
    }

    public Vector getResolutions() {
	return(res);
    }

    public void print() {
	String resolution;

	System.out.println("Visual");
	System.out.println("bitsPerPixel: " + bitsPerPixel);
	System.out.println("numberOfColors: " + numberOfColors);
	System.out.println("Resolutions: " + res.size());
	for (int i = 0; i < res.size(); i++) {
	    // Each element is cast to String, so only String entries can be printed here.
	    resolution = (String)res.elementAt(i);
	    System.out.println("\t " + resolution);
	}
    }

    public void resolutions (Vector r) {
	for (int i=0; i < r.size(); i++) {
	    res.addElement(r.elementAt(i));
	}
    }

    public void setBitsPerPixel(String bits) {
	bitsPerPixel = Integer.parseInt(bits);
    }

    public void setNumberOfColors(String colors) {
	numberOfColors = Integer.parseInt(colors);
    }
}
