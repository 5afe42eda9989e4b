import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Panel for the screen saver and power management settings. Values load from the registry, and
 * apply() writes them back only after an edit sets the updated flag.
 */
public class SSPanel extends JPanel implements XSetupPath {
    /* General XSetup reference for general utilities */
    XSetup xisetup;

    /* Whether any setting was changed since the last apply */
    boolean updated = false;

    JButton applyButton;

    /* ScreenSaver settings placed in the registry */
    XSetupSSReg xsReg;

    /* Text fields where ScreenSaver minutes are set */
    WholeNumberField ssMinutes;
    WholeNumberField pmMinutes;

    /* Checkboxes to trigger a set of actions */
    JCheckBox ssCheck;
    JCheckBox pmCheck;
    JCheckBox disableCheck;

    /**
     * applyButton stays null until applyButton(JButton) is called. Until then, typing in a field
     * does not set updated.
     */
    public SSPanel(XSetup xi) throws NullPointerException {
	xisetup = xi;
	this.setBorder(new EmptyBorder(0, 0, 0, 0));
	applyButton = null;

	xsReg = new XSetupSSReg();

	//=========================================================
	// Create screen saver group
	//=========================================================

	JPanel screenSaverPanel = new JPanel();
	screenSaverPanel.setBorder(new TitledBorder(
		LineBorder.createBlackLineBorder(), XSetup.I18nObj
			.getI18nStr("ssSettingsStr")));

	ssCheck = new JCheckBox(XSetup.I18nObj.getI18nStr("ssDisable"),
		xsReg.getDisableSS());
	SSCheckListener ssCheckListener = new SSCheckListener();
	ssCheck.addActionListener(ssCheckListener);

	// The initial setValue runs while applyButton is still null, so filling the field does not
	// mark the panel updated.
	ssMinutes = new WholeNumberField(this, xsReg.getSSMinutes(), 5);

	Container labelBoxContainer = Box.createHorizontalBox();
	labelBoxContainer.add(new JLabel(XSetup.I18nObj
		.getI18nStr("ssMinutesWaitStr")));
	labelBoxContainer.add(Box.createRigidArea(new Dimension(5, 0)));
	labelBoxContainer.add(ssMinutes);

	//===================================
	// Set Layout gbl
	//===================================

	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();

	// One GridBagLayout serves both panels because it keeps constraints per component.
	screenSaverPanel.setLayout(gbl);

	c.gridy = 0;
	c.weightx = 1.0;
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.NONE;
	// setConstraints stores a copy, so later changes to c or newInsets affect only components set
	// after them.
	gbl.setConstraints(ssCheck, c);
	screenSaverPanel.add(ssCheck);

	c.gridy = 1;
	gbl.setConstraints(labelBoxContainer, c);
	screenSaverPanel.add(labelBoxContainer);

	//=========================================================
	// Create power management group
	//=========================================================

	JPanel powerManagementPanel = new JPanel();
	Insets newInsets = new Insets(0, 0, 0, 0);
	powerManagementPanel.setBorder(new TitledBorder(new EmptyBorder(
		newInsets), XSetup.I18nObj.getI18nStr("ssPowerManagementStr")));

	pmCheck = new JCheckBox(XSetup.I18nObj.getI18nStr("ssUsePowerManagementStr"),
		xsReg.getUsePM());
	PMCheckListener pmCheckListener = new PMCheckListener();
	pmCheck.addActionListener(pmCheckListener);

	pmMinutes = new WholeNumberField(this, xsReg.getPMMinutes(), 5);

	labelBoxContainer = Box.createHorizontalBox();
	labelBoxContainer.add(new JLabel(XSetup.I18nObj
		.getI18nStr("ssMinutesWaitStr")));
	labelBoxContainer.add(Box.createRigidArea(new Dimension(5, 0)));
	labelBoxContainer.add(pmMinutes);

	//===================================
	// Set Layout gbl
	//===================================

	powerManagementPanel.setLayout(gbl);

	c.ipadx = 20;
	c.gridy = 0;
	newInsets.left = 20;
	c.insets = newInsets;
	c.weightx = 1.0;
	c.weighty = 1.0;
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.NONE;
	gbl.setConstraints(pmCheck, c);
	powerManagementPanel.add(pmCheck);

	c.gridy = 1;
	gbl.setConstraints(labelBoxContainer, c);
	powerManagementPanel.add(labelBoxContainer);

	// The power management panel is nested as the third row of the screen saver panel, with a 20
	// pixel top inset and horizontal fill.
	c.gridy = 2;
	c.weightx = 1.0;
	newInsets.left = 0;
	newInsets.top = 20;
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	gbl.setConstraints(powerManagementPanel, c);
	screenSaverPanel.add(powerManagementPanel);

	//======================================================================
	// Add the screen saver group and power management group to the main panel
	//======================================================================
	
	// Add vertical gap between the Screen Saver and Power Management.
	this.setLayout(new BorderLayout(15,15));
	this.add("North",screenSaverPanel);
	this.invalidate();
	this.repaint();
	
	/* the following method enables the correct fields */
	enableCorrectFields();

    }	// end of SSPanel



	/*
	 * Updates the ScreenSaver registry
	 * Saves new settings
	 */
	public void apply(){
		// Nothing reaches the registry unless an edit, a checkbox or setDefault() set updated.
		if(!updated) return; // escape if nothing changed
	
		xsReg.setSSMinutes(ssMinutes.getValue());
		xsReg.setDisableSS(ssCheck.isSelected());

		xsReg.setPMMinutes(pmMinutes.getValue());
		xsReg.setUsePM(pmCheck.isSelected());

		xsReg.saveSSRegistry();

		// Cleared only after saving, so the Apply button tracks unsaved edits.
		updated = false;
	    //apply button is disabled
	    applyButton.setEnabled(false);
	}

	/*
	 * establishes what button will be disabled/enabled later
	 */
	public void applyButton(JButton jb){
		applyButton = jb;
	}

	/*
	 * enables the correct fields for form consistency
	 */
	private void enableCorrectFields(){
		// A selected ssCheck means the screen saver is disabled, so every other input is locked.
		// Otherwise pmMinutes follows pmCheck.
		if (!ssCheck.isSelected()) {
	    	pmCheck.setEnabled(true);
	    	ssMinutes.setEnabled(true);
	    	if (pmCheck.isSelected())
				pmMinutes.setEnabled(true);
	    	else
				pmMinutes.setEnabled(false);
		}
		else {
			pmCheck.setEnabled(false);
	    	pmMinutes.setEnabled(false);
	    	ssMinutes.setEnabled(false);
		}
	}

	/*
	 * returns that updated boolean
	 */
	public boolean getUpdated(){
		return updated;
	}

	/*
	 * useful for standard Apply buttons
	 */
	public void setApplyButton() {
    	// Requires applyButton to have been set first.
    	applyButton.setEnabled(updated);
	}

	/* 
	 * Reset to default screen saver settings
	 * Updates the display
	 * Sets the flag to true
	 */
	public void setDefault() {

		xsReg.setSSDefault();
	 
		ssMinutes.setValue(xsReg.getSSMinutes());
		pmMinutes.setValue(xsReg.getPMMinutes());
		pmCheck.setSelected(xsReg.getUsePM());
		ssCheck.setSelected(xsReg.getDisableSS());
		enableCorrectFields();

		// Marks the panel updated even when the defaults equal the current values.
		updated = true;
		if(applyButton!=null)
			applyButton.setEnabled(true);
	}

	/*
	 * Text field that accepts only digits, up to its column count,
	 * and marks the panel as updated when edited.
	 */
	static public class WholeNumberField extends JTextField {
		private final SSPanel panel;

		private Toolkit toolkit;
		private NumberFormat integerFormatter;
		private int columns;

		public WholeNumberField(SSPanel panel, int value, int columns) {
			super(columns);
			this.panel = panel;
			this.columns = columns;
			toolkit = Toolkit.getDefaultToolkit();
			integerFormatter = NumberFormat.getNumberInstance(Locale.US);
			integerFormatter.setParseIntegerOnly(true);
			setValue(value);
		}

		protected Document createDefaultModel() {
			return new WholeNumberDocument(this);
		}

		/**
		 * Parses with US formatting and integer only. Empty or unparsable text beeps and yields 0.
		 */
		public int getValue() {
			int retVal = 0;
			try {
				retVal = integerFormatter.parse(getText())
						.intValue();
			} catch (ParseException e) {
				toolkit.beep();
			}
			return retVal;
		}

		public void setValue(int value) {
			setText(integerFormatter.format(value));
		}

		protected static class WholeNumberDocument extends PlainDocument {
			private final WholeNumberField field;

			protected WholeNumberDocument(WholeNumberField field) {
				this.field = field;
			}

			public void insertString(int offs, String str, AttributeSet a)
					throws BadLocationException {

				char[] source = str.toCharArray();
				char[] result = new char[source.length];
				int j = 0;
				// An insert at or past the column count is refused whole. With 5 columns, typing
				// stops after five characters, but a longer paste starting before offset 5 is
				// kept.
				if (offs >= field.columns) {
					field.toolkit.beep();
				    return;			}
				// Non-digits are dropped one by one with a beep each, so pasting "1a2" inserts
				// "12".
				for (int i = 0; i < result.length; i++) {
					if (Character.isDigit(source[i]))
						result[j++] = source[i];
					else {
						field.toolkit.beep();
					}
				}

				// Notify the panel that something was updated.
				if(field.panel.applyButton!=null){
					field.panel.updated = true;
					field.panel.applyButton.setEnabled(true);
				}
				super.insertString(offs, new String(result, 0, j), a);
			}

			// Deleting digits is an edit too.
			public void remove(int offs, int len) throws BadLocationException {
				if(field.panel.applyButton!=null){
					field.panel.updated = true;
					field.panel.applyButton.setEnabled(true);
				}
				super.remove(offs, len);
			}
		}
	}

	/* Listener class for the screen saver mode panel:
	 *
	 * Disables all the input fields when the disable function is activated
	 */
	class SSCheckListener implements ActionListener {

		public  SSCheckListener() {
	    	super();
		}

		public void actionPerformed(ActionEvent e) {
	    	// Same enabling rules as enableCorrectFields(), followed by marking the panel changed.
	    	if (!ssCheck.isSelected()) {
				pmCheck.setEnabled(true);
				ssMinutes.setEnabled(true);
				if (pmCheck.isSelected())
		    		pmMinutes.setEnabled(true);
				else
		    		pmMinutes.setEnabled(false);
	    	}
	    	else {
				pmCheck.setEnabled(false);
				pmMinutes.setEnabled(false);
				ssMinutes.setEnabled(false);
	    	}
            updated = true;
	    	applyButton.setEnabled(true);
		}
    }

	class PMCheckListener implements ActionListener {

		public  PMCheckListener() {
			super();
		}

		public void actionPerformed(ActionEvent e) {
	    	// Only the power management minutes depend on this box.
	    	if (pmCheck.isSelected())
				pmMinutes.setEnabled(true);
	    	else 
				pmMinutes.setEnabled(false);
            updated = true;
	    	applyButton.setEnabled(true);
		}
    }
}
