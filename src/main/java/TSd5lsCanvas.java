/*
 * Plots ten energy curves against delta/B and shows a readout of all ten values at a chosen
 * delta/B. paint runs displayGraph, which clears the area and draws the axes and grid. It then
 * steps delta/B in whole units from start_x to end_x, computing each curve's value with a static
 * TanSugd5ls function and joining the points through drawXtoY. redraw changes the range.
 * mouseReleased, or the TanSugd5ls string methods, fill the value fields and set mouseOn. The next
 * paint then draws the cursor line and readout once and clears mouseOn, so any later repaint drops
 * them.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;

class TSd5lsCanvas extends Canvas implements MouseListener {
  Font fb = new Font("Arial", Font.BOLD, 14);
  Font f = new Font("Courier", Font.PLAIN, 12);

  Color dkgreen = new Color(142,244,108);
  Color gold = new Color(191,139,32);
  Color ltgrey = new Color (233,233,233);
  Color teal = new Color(168,207,251);
  Color purple = new Color(192,12,255);
  Color lgreen = new Color(82, 179, 53);
  Color dgreen = new Color(41, 94, 28);
  Color copper = new Color(179, 100, 13);

  /**
   * Plot area in pixels: 400 wide by 310 high, with its origin at the bottom-left corner (50,
   * 320).
   */
  Rectangle graphRec = new Rectangle(50, 10, 400, 310);
  /**
   * Readout text starts at this rectangle's top-left corner and steps down in rows of about 13 to
   * 15 px.
   */
  Rectangle outPRec = new Rectangle(450, 10, 495, 210);

  Point bottomLeft, btmLeft;
  /**
   * Whole-number delta/B bounds of the plot; redraw sets them to 30-55, 30-40 or 40-55.
   */
  int start_x, end_x;
  int x, hlines, vlines;
  int gx;
  int lrange;
  /**
   * Readout values drawn only while mouseOn is set; mouseReleased writes them, and so do
   * TanSugd5ls.processDelB and processRatio.
   */
  double deltaB, y1, y2, y3, y4, y5;
  double y, xScale, yScale;
  /**
   * One-shot flag: displayGraph draws the cursor and readout when it is true, then resets it.
   */
  boolean mouseOn;
  double x1, ratio21, ratio31, ratio32;
  double f1, f2, f3, f4, f5;

  public TSd5lsCanvas(){
	setBackground(Color.white);
	start_x = 30;
	end_x = 55;
	hlines = 10;
	vlines = 10;
	addMouseListener (this);
	mouseOn = false;
  }

  public void paint(Graphics g) {
	g.setColor (getForeground());
	g.setPaintMode();
	drawDiagram(g);
  }

  /**
   * Maps range 0, 1 and 2 to 30-55, 30-40 and 40-55; any other value keeps the current bounds but
   * still repaints. lrange also decides whether the curve labels are drawn.
   */
  public void redraw (int range) {
	switch (range) {
	  case 0:
	    start_x = 30;
		end_x = 55;
		lrange = 0;
		break;
	  case 1:
	    start_x = 30;
	    end_x = 40;
	    lrange = 1;
	    break;
      case 2:
		start_x = 40;
		end_x = 55;
		lrange = 2;
		break;
	}
	repaint();
  }
  
  private void drawDiagram(Graphics g) {
	displayGraph(g);
  }

  private void displayGraph(Graphics g) {
	Graphics2D g2d = (Graphics2D) g;
	BasicStroke thick = new BasicStroke(2f);
	BasicStroke thin = new BasicStroke(1f);
	BasicStroke dashed = new BasicStroke (1f,
                                BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_BEVEL,
                                0f,
                                new float[] {6f, 6f},
                                0f);
	g2d.clearRect(70,10, 495, 310);
    g2d.setColor(Color.black);
    bottomLeft = new Point(graphRec.x, graphRec.y+graphRec.height);
	btmLeft = new Point(outPRec.x,outPRec.y+outPRec.height);
    g2d.drawLine(bottomLeft.x, bottomLeft.y,bottomLeft.x + graphRec.width, bottomLeft.y);
    g2d.drawLine(bottomLeft.x, bottomLeft. y, bottomLeft.x, graphRec.y);
    // Pixels per delta/B unit: 400/25 = 16 for 30-55, and 400/10 = 40 for 30-40.
    xScale = (double) graphRec.width / (end_x - start_x);
	// Fits the G4A1g curve's value at end_x to the full height, e.g. CalcG4A1g(55) ≈ 84.64, so
	// yScale ≈ 310/84.64 ≈ 3.66 px per unit.
	yScale = graphRec.height/TanSugd5ls.CalcG4A1g(end_x);
	// one-element arrays hold the previous point of each curve
	int[] lxI2A2g = {bottomLeft.x};
	int[] lxI2T2g = {bottomLeft.x};
	int[] lxI2Eg = {bottomLeft.x};
	int[] lxF2T2g = {bottomLeft.x};
	int[] lxI2A1g = {bottomLeft.x};
	int[] lxS6A1g = {bottomLeft.x};
	int[] lxG4T1g = {bottomLeft.x};
	int[] lxG4T2g = {bottomLeft.x};
	int[] lxE4T1g = {bottomLeft.x};
	int[] lxG4A1g = {bottomLeft.x};
	// Each previous point starts at the curve's own start_x value, so the first segment drawn at x
	// = start_x has zero length.
	y = TanSugd5ls.CalcI2A2g(start_x);
	int[] lyI2A2g = {(int)(bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcI2T2g(start_x);
	int[] lyI2T2g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcI2Eg(start_x);
	int[] lyI2Eg = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcF2T2g(start_x);
	int[] lyF2T2g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcI2A1g(start_x);
	int[] lyI2A1g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcS6A1g(start_x);
	int[] lyS6A1g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcG4T1g(start_x);
	int[] lyG4T1g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcG4T2g(start_x);
	int[] lyG4T2g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcE4T1g(start_x);
	int[] lyE4T1g = {(int) (bottomLeft.y - yScale*(y))};
	y = TanSugd5ls.CalcG4A1g(start_x);
	int[] lyG4A1g = {(int) (bottomLeft.y - yScale*(y))};
	// Grid spacing: 310/10 = 31 px and 400/10 = 40 px; the loops start at q = 1, so the last line
	// lies on the top or right edge.
	int h = graphRec.height/hlines;
	int v = graphRec.width/vlines;
	g2d.setColor(ltgrey);
	g2d.setStroke(thin);
	for (int q=1;q<=hlines;q++) {
	  g2d.drawLine(bottomLeft.x,  bottomLeft.y - q*h ,bottomLeft.x + graphRec.width, bottomLeft.y - q*h);
	}
	for (int q=1;q<=vlines;q++) {
	  g2d.drawLine(bottomLeft.x+ q*v, bottomLeft.y,bottomLeft.x + q*v,  bottomLeft.y- graphRec.height);
	}
	// Only whole-number x values are computed, so each curve is a polyline of end_x - start_x
	// segments; x here is the field, not a local.
	for (x=start_x; x <= end_x; x++) {
	  // The stroke is reset each pass because the dashed stroke set for the second five curves is
	  // still active from the previous pass.
	  g2d.setStroke(thick);
	  g2d.setColor(Color.red);
	  y = TanSugd5ls.CalcI2A2g(x);
	  drawXtoY(x,y,lxI2A2g, lyI2A2g, g);
	  g2d.setColor(Color.blue);
	  y = TanSugd5ls.CalcI2T2g(x);
	  drawXtoY(x,y,lxI2T2g, lyI2T2g, g);
	  g2d.setColor(dkgreen);
	  y = TanSugd5ls.CalcI2Eg(x);
	  drawXtoY(x,y,lxI2Eg, lyI2Eg, g);
	  g2d.setColor(Color.cyan);
	  y = TanSugd5ls.CalcF2T2g(x);
	  drawXtoY(x,y,lxF2T2g, lyF2T2g, g);
	  g2d.setColor(purple);
	  y = TanSugd5ls.CalcI2A1g(x);
	  drawXtoY(x,y,lxI2A1g, lyI2A1g, g);
	  g2d.setStroke(dashed);
	  g2d.setColor(teal);
	  y = TanSugd5ls.CalcS6A1g(x);
	  drawXtoY(x,y,lxS6A1g, lyS6A1g, g);
	  g2d.setColor(Color.orange);
	  y = TanSugd5ls.CalcG4T1g(x);
	  drawXtoY(x,y,lxG4T1g, lyG4T1g, g);
	  g2d.setColor(Color.gray);
	  y = TanSugd5ls.CalcG4T2g(x);
	  drawXtoY(x,y,lxG4T2g, lyG4T2g, g);
	  g2d.setColor(lgreen);
	  y = TanSugd5ls.CalcE4T1g(x);
	  drawXtoY(x,y,lxE4T1g, lyE4T1g, g);
	  g2d.setColor(copper);
	  y = TanSugd5ls.CalcG4A1g(x);
	  drawXtoY(x,y,lxG4A1g, lyG4A1g, g);
	}
    g2d.setStroke(thin);
    g2d.setColor(Color.black);
	g2d.setFont(fb);
    int bx = bottomLeft.x;
	int by = bottomLeft.y;
	g2d.drawString("" + start_x, bx, by + 15);
    g2d.drawString("delta/B", bx + 170, by + 15);
	g2d.drawString("C/B=4.48", bx + 345, by + 30);
	g2d.drawString("" + end_x, graphRec.width + 35, by + 15);
    g2d.drawString("E/B", bx - 35, graphRec.y + 90);
	// The labels sit at fixed pixel heights that only line up with the curves in the 30-55 layout,
	// so they are skipped for the other ranges.
	if (lrange == 0) {
	  g2d.drawString("2I", bx - 30, graphRec.y + 120);
	  g2d.drawString("2F", bx - 30, graphRec.y + 135);
	  g2d.drawString("4E/4G", bx - 45, graphRec.y + 150);
	  g2d.drawString("2I", bx - 30, graphRec.y + 180);
	  g2d.drawString("2I", bx - 30, graphRec.y + 195);
	  g2d.drawString("2I", bx - 30, graphRec.y + 210);
	  g2d.drawString("4G", bx - 30, graphRec.y + 240);
	  g2d.drawString("4G", bx - 30, graphRec.y + 270);
	  g2d.drawString("6S", bx - 30, graphRec.y + 305);
      g2d.drawString("2I", bx - 30, graphRec.y + 320);
    }
	if (mouseOn == true) {
	  g2d.setColor(Color.black);
      // Inverse of the mapping in mouseReleased, putting the cursor line at the selected delta/B.
      gx = (int)((deltaB - start_x) * xScale + bottomLeft.x);
      g2d.drawLine(gx, bottomLeft.y,gx, graphRec.y);
	  g2d.setFont(f);
 	  g2d.drawString("delta/B'    " + toThreePlaces(deltaB), outPRec.x, outPRec.y + 15);
	  g2d.setColor(Color.red);
      g2d.drawString("v1(2A2g)/B' " + toThreePlaces(y1), outPRec.x, outPRec.y + 28);
	  g2d.setColor(Color.blue);
      g2d.drawString("v2(2T2g)/B' " + toThreePlaces(y2), outPRec.x, outPRec.y + 43);
	  g2d.setColor(dkgreen);
	  g2d.drawString("v3(2Eg)/B'  " + toThreePlaces(y3), outPRec.x, outPRec.y + 56);
	  g2d.setColor(Color.cyan);
	  g2d.drawString("v4(2T2g)/B' " + toThreePlaces(y4), outPRec.x, outPRec.y + 70);
	  g2d.setColor(purple);
	  g2d.drawString("v5(2A1g)/B' " + toThreePlaces(y5), outPRec.x, outPRec.y + 83);
	  g2d.setColor(Color.black);
	  g2d.drawString("ratio v2/v1 " + toThreePlaces(ratio21), outPRec.x, outPRec.y + 98);
	  g2d.setColor(teal);
	  g2d.drawString("f1(6A1g)/B' " + toThreePlaces(f1), outPRec.x, outPRec.y + 113);
	  g2d.setColor(Color.orange);
	  g2d.drawString("f2(4T1g)/B' " + toThreePlaces(f2), outPRec.x, outPRec.y + 128);
	  g2d.setColor(Color.gray);
	  g2d.drawString("f3(4T2g)/B' " + toThreePlaces(f3), outPRec.x, outPRec.y + 143);
	  g2d.setColor(lgreen);
	  g2d.drawString("f4(4T1g)/B' " + toThreePlaces(f4), outPRec.x, outPRec.y + 158);
	  g2d.setColor(copper);
	  g2d.drawString("f5(4A1g)/B' " + toThreePlaces(f5), outPRec.x, outPRec.y + 173);
      // Clearing the flag here means the readout survives just this one paint.
      mouseOn = false;
	}
  }

  /**
   * Rounds to thousandths and puts the point three digits from the right, e.g. 12.3456 -> 12346 ->
   * "12.346" and 0.05 -> 50 -> "0.050".
   */
  String toThreePlaces(double inDbl) {
	long adjusted;
    String outStr;

	adjusted=Math.round(inDbl*1000);
    outStr = BigDecimal.valueOf(adjusted, 3).toPlainString();
	return outStr;
  }

  /**
   * Maps (x, y) to pixels and draws from the stored previous pixel to the new one. It then writes
   * the new pixel back into the caller's one-element arrays, so the next call for the same curve
   * continues the line.
   */
  private void drawXtoY(double x, double y, int lx1[], int ly1[], Graphics g) {
	int x1, y1;
  
    x1 = (int)((x - start_x) * xScale + bottomLeft.x);
	// Larger values go up the screen, so they get smaller pixel y; negative values land below the
	// axis.
	y1 = (int) (bottomLeft.y - yScale * y);
	g.drawLine(lx1[0], ly1[0],x1, y1);
	lx1[0] = x1; ly1[0] = y1;
  }

  public void mouseClicked (MouseEvent e){
  }
  public void mousePressed (MouseEvent e){
  }
  /**
   * Inverts the x mapping, e.g. in range 30-55 a release at pixel 210 gives (210 - 50)/16 + 30 =
   * 40. Releases outside [start_x, end_x] are ignored and cause no repaint.
   */
  public void mouseReleased (MouseEvent e){
	e.consume();
	gx = e.getX();
	deltaB = (gx - bottomLeft.x) / xScale + start_x;
	if (deltaB >= start_x && deltaB <= end_x) {
	  mouseOn = true;
	  x1 = deltaB;
	  y1 = TanSugd5ls.CalcI2A2g(x1);
	  y2 = TanSugd5ls.CalcI2T2g(x1);
	  y3 = TanSugd5ls.CalcI2Eg(x1);
	  y4 = TanSugd5ls.CalcF2T2g(x1);
	  y5 = TanSugd5ls.CalcI2A1g(x1);
	  f1 = TanSugd5ls.CalcS6A1g(x1);
	  f2 = TanSugd5ls.CalcG4T1g(x1);
	  f3 = TanSugd5ls.CalcG4T2g(x1);
	  f4 = TanSugd5ls.CalcE4T1g(x1);
	  f5 = TanSugd5ls.CalcG4A1g(x1);
      ratio21 = y2/y1;
      repaint();
	}
  }

  public void mouseEntered (MouseEvent e){
  }
  public void mouseExited (MouseEvent e){
  }
}
