/*
 * An applet that puts the plot canvas in the centre and the range controls below it; main runs the
 * applet inside a Frame. Static cubic functions give each curve's value for a delta/B, and the
 * canvas and the two string methods both call them. processDelB and processRatio parse a "number :
 * number" string and compute the ten values. They then push those values into the canvas's fields,
 * reset it to the full range with the readout on, and return the values as comma-separated text.
 */
import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TanSugd5ls extends Applet {

    TSd5lsCanvas canvas;
    TSd5lsControls controls;

    public void init(){
	setBackground(Color.white);
	setLayout(new BorderLayout());
	// The canvas is built first because the controls constructor needs it.
	add("Center",canvas =new TSd5lsCanvas() );
	add("South",controls = new TSd5lsControls(canvas));
    }

    public void destroy(){
	remove(controls);
	remove(canvas);
    }

    public void start(){
	controls.setEnabled(true);
    }

    public void stop(){
	controls.setEnabled(false);
    }

    public void processEvent(AWTEvent e) {
	if (e.getID()==Event.WINDOW_DESTROY) {
	    System.exit(0);
	}
	super.processEvent(e);
    }

    public static void main(String args[]) {
	Frame f = new Frame("Tanabe-Sugano");
	TanSugd5ls ts = new TanSugd5ls();
	// With no browser to drive the applet lifecycle, init and start are called by hand.
	ts.init();
	ts.start();
	f.add("Center", ts);
	// Room for the plot, its axis labels, the readout column right of it and the range buttons.
	f.setSize(620, 440);
	// The frame's close hands the applet a WINDOW_CLOSING, whose id is Event.WINDOW_DESTROY.
	f.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		ts.processEvent(e);
	    }
	});
	f.show();
    }

    public String getAppletInfo(){
	return "A d5 low spin octahedral Tanabe-Sugano Diagram";
    }

  /**
   * Each function is a cubic a·x³ + b·x² + c·x + d in delta/B. CalcS6A1g and CalcG4A1g share their
   * first three coefficients and differ only in the constant (-53.6 vs -21.2), so those two curves
   * run parallel, 32.4 apart.
   */
  static double CalcI2A2g(double ex)   {
    return(-.00000581700*ex*ex*ex+.00117000*ex*ex+0.902600*ex-3.012000);
  }

  static double CalcI2T2g(double ex) {
    return(-.00000050940*ex*ex*ex+.00019410*ex*ex+0.974400*ex-1.671000);
  }

  static double CalcI2Eg(double ex)   {
    return(.00000235100*ex*ex*ex-.00021890*ex*ex+0.991600*ex+0.505000);
  }

  static double CalcF2T2g(double ex)   {
    return(.00001462000*ex*ex*ex-.00206400*ex*ex+1.083000*ex+9.112000);
  }

  static double CalcI2A1g(double ex)   {
    return(.00007336000*ex*ex*ex-.01097000*ex*ex+1.554000*ex+3.589000);
  }

  static double CalcS6A1g(double ex)   {
    return(-.00001124000*ex*ex*ex+.00209800*ex*ex+1.843000*ex-53.60000);
  }

  static double CalcG4T1g(double ex)   {
    return(-.00000722900*ex*ex*ex+.00138800*ex*ex+0.891600*ex-18.33000);
  }

  static double CalcG4T2g(double ex)   {
    return(.00000774100*ex*ex*ex-.00104600*ex*ex+1.034000*ex-13.64000);
  }

  static double CalcE4T1g(double ex)   {
    return(.00000601800*ex*ex*ex-.00113600*ex*ex+1.084000*ex+5.049000);
  }

  static double CalcG4A1g(double ex)   {
    return(-.00001124000*ex*ex*ex+.00209800*ex*ex+1.843000*ex-21.2);
  }

  /**
   * Reads "delta : B" and divides delta by B to get delta/B; with no colon, indexOf gives -1 and
   * the substring call throws. The returned text is round(B) followed by each of the ten values
   * times B, rounded.
   */
  public String processDelB(String InStr) {
	  // input string is delta : B
	  double delB,B, v1, v2, v3, v4, v5, f1, f2, f3, f4,f5;
	  long bValue;
	  int loc,len;
	  StringBuffer sb = new StringBuffer();

	  loc = InStr.indexOf(":");
	  len = InStr.length();
	  delB = Double.parseDouble(InStr.substring(0, loc).trim());
	  B = Double.parseDouble(InStr.substring(loc+1, len).trim());
	  delB = delB/B;
	  v1 = CalcI2A2g(delB);
	  v2 = CalcI2T2g(delB);
	  v3 = CalcI2Eg(delB);
	  v4 = CalcF2T2g(delB);
	  v5 = CalcI2A1g(delB);
	  f1 = CalcS6A1g(delB);
	  f2 = CalcG4T1g(delB);
	  f3 = CalcG4T2g(delB);
	  f4 = CalcE4T1g(delB);
	  f5 = CalcG4A1g(delB);

	  bValue=Math.round(B);
	  sb.append(""+ bValue + "," + Math.round(v1 * B) + "," +Math.round(v2 * B)+"," + Math.round(v3*B) + ","+ Math.round(v4 *B)+","+ Math.round(v5 * B)+","+Math.round(f1 *B)+","+Math.round(f2 *B)+","+Math.round(f3 *B)+","+Math.round(f4 *B)+","+Math.round(f5 *B));
	  // Resets the canvas fields directly rather than through redraw, and reselects the 30-55 box
	  // so the controls match the reset range.
	  canvas.start_x = 30;
      canvas.end_x = 55;
      canvas.lrange = 0;
      ((Checkbox) controls.getComponent(0)).setState(true);
	  canvas.mouseOn = true;
      canvas.deltaB = delB;
      canvas.y1 = v1;
      canvas.y2 = v2;
      canvas.y3 = v3;
      canvas.y4 = v4;
      canvas.y5 = v5;
      canvas.f1 = f1;
      canvas.f2 = f2;
      canvas.f3 = f3;
      canvas.f4 = f4;
      canvas.f5 = f5;
      canvas.ratio21 = (v2/v1);
      canvas.repaint();
	  return(sb.toString());
  }


/**
 * Reads "ratio : B" and finds the first delta/B from 30 where v2/v1 falls below ratio. It scans
 * whole units first, then refines by steps of 0.02 from the unit before the hit.
 */
public String processRatio(String InStr) {

      // input string is ratio : B
	  double v1, v2,v3, v4, v5, f1, f2, f3, f4,f5, ratio, delB,B;
	  double factor;
      boolean flag;
	  int i, len, loc;
	  StringBuffer sb = new StringBuffer();
	  String outStr, temp1, temp2;

      loc = InStr.indexOf(":");
      len = InStr.length();
      ratio = Double.parseDouble(InStr.substring(0, loc).trim());
      B = Double.parseDouble(InStr.substring(loc+1, len).trim());

      flag = false;
	  sb.append("no value");
      for (i=30; i <= 55; i ++) {
        v1 = CalcI2A2g(i);
        v2 = CalcI2T2g(i);
		v3 = CalcI2Eg(i);
		v4 = CalcF2T2g(i);
		v5 = CalcI2A1g(i);
        // The ratio bounds are tested on every pass, so a ratio outside (1, 1.2) never breaks the
        // loop and the result is "no value".
        if (( v2/v1) < ratio && ratio >1 && ratio<1.2){
          flag = true;
          break;
        }
      }
      if (flag == true) {
          // refine within the last unit step
          for (delB = i - 1; delB < i; delB = delB + .02) {
            v1 = CalcI2A2g(delB);
            v2 = CalcI2T2g(delB);
            v3 = CalcI2Eg(delB);
            v4 = CalcF2T2g(delB);
            v5 = CalcI2A1g(delB);
			f1 = CalcS6A1g(delB);
			f2 = CalcG4T1g(delB);
			f3 = CalcG4T2g(delB);
			f4 = CalcE4T1g(delB);
			f5 = CalcG4A1g(delB);
            if (( v2/v1) < ratio) {
              factor = B/delB;
			  // Formats factor to one decimal through its digits, e.g. 23.456 → 235 → "23.5".
			  temp1 = ""+Math.round(factor*10);
		      temp2 = temp1.substring(0,temp1.length()-1)+"."+temp1.substring(temp1.length()-1,temp1.length());
			  outStr= temp2+","+Math.round(v1*factor)+","+Math.round(v2*factor)+","+Math.round(v3*factor)+","+Math.round(v4*factor)+","+Math.round(v5*factor)+","+Math.round(f1*factor)+","+Math.round(f2*factor)+","+Math.round(f3*factor)+","+Math.round(f4*factor)+","+Math.round(f5*factor);
			  canvas.start_x = 30;
			  canvas.end_x = 55;
			  canvas.lrange = 0;
			  ((Checkbox) controls.getComponent(0)).setState(true);
			  canvas.mouseOn = true;
			  canvas.deltaB = delB;
			  canvas.y1 = v1;
			  canvas.y2 = v2;
			  canvas.y3 = v3;
			  canvas.y4 = v4;
			  canvas.y5 = v5;
			  canvas.f1 = f1;
			  canvas.f2 = f2;
			  canvas.f3 = f3;
			  canvas.f4 = f4;
			  canvas.f5 = f5;
			  canvas.ratio21 = (v2/v1);
			  canvas.repaint();
			  return(outStr);
            }
          }
        }
		// With no match, the readout is switched off and "no value" is returned.
		canvas.mouseOn = false;
        canvas.repaint();
        return(sb.toString());
}
}
