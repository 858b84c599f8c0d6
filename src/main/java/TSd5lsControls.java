/*
 * A row of three linked checkboxes in a single CheckboxGroup. Selecting one passes its range index
 * to the canvas's redraw.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TSd5lsControls extends Panel implements ItemListener {
  TextField s,e;
  TSd5lsCanvas canvas;
  int range;

  public TSd5lsControls (TSd5lsCanvas canvas) {
	Checkbox rangeBox;
	CheckboxGroup cbg;
    this.canvas = canvas;

	// default range
	range = 0;
	cbg = new CheckboxGroup();
	// The first box starts selected, matching the canvas's default 30-55 range; TanSugd5ls
	// reselects it through component index 0.
	add( rangeBox = new Checkbox("30-55", cbg, true));
    rangeBox.addItemListener(this);
	add(rangeBox = new Checkbox("30-40", cbg, false));
    rangeBox.addItemListener(this);
	add(rangeBox = new Checkbox("40-55", cbg, false));
    rangeBox.addItemListener(this);
  }

  public void itemStateChanged(ItemEvent ie) {
	if (ie.getSource() instanceof Checkbox) {
	    // Labels map to the range indexes 30-55 → 0, 30-40 → 1 and 40-55 → 2.
	    if (((Checkbox) ie.getItemSelectable()).getLabel()=="30-55") {
		  range = 0;
		  canvas.redraw(range);
		} else if (((Checkbox) ie.getItemSelectable()).getLabel()=="30-40") {
		  range = 1;
		  canvas.redraw(range);
		}  else if (((Checkbox) ie.getItemSelectable()).getLabel()=="40-55") {
		  range = 2;
		  canvas.redraw(range);
		}
	}
  }

}
