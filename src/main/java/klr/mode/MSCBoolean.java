/*
 * Tracks pending work as a stack of Boolean entries. add(false) pushes one entry and shows the
 * shared dialog when the stack was empty. add(true) pops one entry and dismisses the dialog once
 * the stack is empty. GetOneTrue and GetOneFalse report whether any entry holds that value.
 */
package klr.mode;

import java.util.ArrayList;
import java.util.List;

import klr.tool.MSCTool;

public class MSCBoolean extends MSCMode {

	private static final long serialVersionUID = -2661569382228609627L;

	public List<Boolean> booleans = new ArrayList<Boolean>();

	public boolean GetOneTrue() {
		for (Boolean boolean1 : booleans) {
			if (boolean1) {
				return true;
			}
		}
		return false;
	}

	public boolean GetOneFalse() {
		for (Boolean boolean1 : booleans) {
			if (!boolean1) {
				return true;
			}
		}
		return false;
	}

	public void add(boolean b) {
		if (booleans == null) {
			booleans = new ArrayList<Boolean>();
		}
		// A true on an empty stack only dismisses the dialog and pops nothing, so extra trues
		// cannot unbalance later calls.
		if (b) {
			if (booleans.size() == 0) {
				MSCTool.DismissDialog();
				return;
			}
			booleans.remove(booleans.size() - 1);
		} else {
			if (booleans.size() == 0) {
				MSCTool.ShowDialog();
			}
			booleans.add(b);
		}
		if (booleans.size() == 0) {
			MSCTool.DismissDialog();
		}
	}
}
