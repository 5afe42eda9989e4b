/*
 * Debugging helpers: print a stack trace to standard error, optionally after a message, or print a
 * vector's size and then its elements, pausing half a second before each one.
 */
import java.util.Vector;

public class Debug {

	public static void printStack() {
		new Exception().printStackTrace();
	}

	/**
	 * The message goes to standard output and the trace to standard error, so the two may
	 * interleave out of order.
	 */
	public static void printStack(String msg) {
		System.out.println(msg);

		printStack();
	}
  public static void printVector(Vector vec) {
  	Object obj;
    System.out.println("printVector cnt: " + vec.size());
  	for (int c = 0; c < vec.size(); c++) {
  		obj = vec.elementAt(c);
  		try {
  			Thread.sleep(500);
  		} catch (InterruptedException e) {
  		}
  		System.out.println("obj: " + obj);
  		
  	}
  	
  } 	
}
