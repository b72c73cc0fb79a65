/*
 * Drives a group of check boxes as a single choice: box i stands for values[i], so boxes must be
 * added in the order of their values. Selecting a box clears the others and reports the change.
 * show selects the box that matches the value, or the hidden dummy box when the value is empty.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

// Grupo de caixas das quais no máximo uma está escolhida; o valor é o da escolhida
class CHCampo_Opt extends CHCampo {
	String[] values;
	Vector boxes = new Vector();
	JCheckBox dummy = null;		// caixa escondida que limpa o grupo

	CHCampo_Opt(String _name, String[] _values, CBRegisto _reg) {
		super(_name);
		values = _values;
		reg = _reg;
	}

	CHCampo_Opt(String _name, CBRegisto _reg) {
		// Starts with no values, so setOptions must be called before any box is added and shown.
		this(_name, new String[0], _reg);
	}

	void setOptions(String... _values) {
		values = _values;
	}

	void addComponent(final JCheckBox c) {
		boxes.add(c);
		c.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unticking the chosen box leaves none selected, so extract yields "".
				if (c.isSelected())
					for (int i = 0; i < boxes.size(); i++)
						if (boxes.elementAt(i) != c) ((JCheckBox) boxes.elementAt(i)).setSelected(false);
				changed();
			}
		});
	}

	void extract() {
		v = "";
		for (int i = 0; i < boxes.size(); i++)
			if (((JCheckBox) boxes.elementAt(i)).isSelected()) v = values[i];
	}

	void show() {
		for (int i = 0; i < boxes.size(); i++)
			((JCheckBox) boxes.elementAt(i)).setSelected(values[i].equals(v));
		if (dummy != null) dummy.setSelected(v.length() == 0);
	}
}
