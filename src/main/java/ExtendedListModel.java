/*
 * A list model that doubles as a combo box model, with a bit set marking disabled indices; a
 * request to select a disabled entry is ignored, so the previous selection stays.
 */
import java.util.BitSet;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;

class ExtendedListModel extends DefaultListModel implements ComboBoxModel {

	BitSet disabledBits;
	Object  comboBoxSelection;

	ExtendedListModel(Vector v) {
		super();
		disabledBits = new BitSet(v.size());
		for ( int i=0; i<v.size(); i++ )
			addElement(v.elementAt(i));
	}

	public Object getSelectedItem() {
		return comboBoxSelection;
	}		

	boolean isElementEnabled(int index) {
		// A negative index, as indexOf returns for an absent object, counts as enabled, so items
		// outside the list can still become the selection.
		return (index >= 0) ? ! disabledBits.get(index) : true;
	}
	
	void setElementEnabled( int index, boolean enabled) {
		if ( enabled )
			disabledBits.clear(index);
		else
			disabledBits.set(index);
		fireContentsChanged(this, index, index);
	}

	public void setSelectedItem(Object anObject) {
		int index = indexOf(anObject);
		if ( isElementEnabled( index )) {
			comboBoxSelection = anObject;
			fireContentsChanged(this, -1, -1);
		}
	}
}
