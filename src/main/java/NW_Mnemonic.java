/**
 * Handles '&' mnemonic markers in label strings. "&&" stands for a literal '&', and a single '&'
 * marks the next character as the mnemonic.
 */
public class NW_Mnemonic{

	/**
	 * Static, so constructing an instance with a character changes the marker for every caller.
	 */
	static char Mnemonic = '&';

	public NW_Mnemonic(){
		Mnemonic = '&';
	}
			
	public NW_Mnemonic(char c){
		Mnemonic = c;
	}
	
	/**
	 * Removes mnemonic markers and turns "&&" into "&". For example, "Sa&ve && Exit" gives "Save &
	 * Exit". A trailing lone '&' is kept, through the bounds catch.
	 */
	public static String cleanString(String starter) {
  	
		if (starter == null)
	  		return null;
	
		int start = 0;     
		String cleanString = "";
		int length = starter.length();
			
		while (true)
		{
			int chainIndex = starter.indexOf(Mnemonic, start);
	      
		  	try
		  	{
				if (chainIndex == -1)
			  		return cleanString + starter.substring(start, length);
		
		      	// Chain must be found, now check character to right of chain
			
		      	char chainChar = starter.charAt(chainIndex + 1);
			
			  	// if two chain chars & chain on right, return only single from tokenizer
			  	if (Mnemonic == chainChar)
			  	{
					cleanString +=  starter.substring (start, chainIndex + 1);
					start = chainIndex + 2;
			  	}
			
			  	// if a token & chain-chain, return just the token
			  	else   
			  	{
			  		cleanString +=  starter.substring (start, chainIndex);
			  		start = chainIndex + 1;
			  	}
			  
		  	}
		
		  	// reached end of message but no two chain chain 
		  	catch (IndexOutOfBoundsException e)
		  	{
		  		return cleanString + starter.substring (start, length);
		  	}
		}
  	}

  	/**
  	 * Returns the character after the first single '&', skipping any "&&" pairs. For example,
  	 * "A&&B&c" gives 'c'. It returns 0 when there is no marker or the marker is the last
  	 * character.
  	 */
  	public static char getMnemonic(String starter){

		if(starter == null)
			return ((char) 0);

		int start = 0;     
		
		while (true)
		{
			int chainIndex = starter.indexOf(Mnemonic, start);
		
		  	try
		  	{
				if (chainIndex == -1)
			  		return ((char) 0);
			
				// Mnemonic must be found, now check character to right of mnemonic
				
				char cE = starter.charAt(chainIndex + 1);
				
				// if two mnemonic chars & mnemonic on right, check again for another mnemonic char
				if (Mnemonic == cE)
					{
					start = chainIndex + 2;
					}
				else   
					{
					return (cE);
					}	
			}
			// reached end of message but no two mnemonic char or single mnemonic char 
		  	catch (IndexOutOfBoundsException e)
		  	{
		  		return ((char) 0);
		  	}
		}
  	}  	
  	
  	public static char getMnemonicBase(){
		return Mnemonic ;
  	}
}
