/*
 * Checks the applet through its joined canvas and controls. Each test builds and starts a fresh
 * applet, then paints the canvas onto an offscreen image, works the range checkboxes or sends
 * mouse releases by hand. It then reads back canvas fields or pixels. The page-script entry points
 * processDelB and processRatio are checked by the strings they return and by whether they switch
 * the readout on.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the applet as main does, so the real canvas and controls are joined. Needs a
 * display (xvfb-run where there is none).
 */
class TanSugd5lsTest {
  TanSugd5ls ts;

  @BeforeEach
  void startApplet() {
    ts = new TanSugd5ls();
    ts.init();
    ts.start();
  }

  /**
   * Only the canvas's own paint is called, on a white 600x400 image, so pixel colours can be read
   * back directly.
   */
  BufferedImage paint() {
    BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setBackground(Color.white);
    g.clearRect(0, 0, 600, 400);
    ts.canvas.paint(g);
    g.dispose();
    return img;
  }

  /**
   * The controls' listener is called by hand because setState on an AWT Checkbox fires no item
   * event by itself.
   */
  void select(String label) {
    for (int i = 0; i < ts.controls.getComponentCount(); i++) {
      Checkbox box = (Checkbox) ts.controls.getComponent(i);
      if (box.getLabel().equals(label)) {
        box.setState(true);
        ts.controls.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
      }
    }
  }

  /**
   * The y coordinate is fixed at 100, and a single click is sent.
   */
  void release(int x) {
    ts.canvas.mouseReleased(new MouseEvent(ts.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x, 100, 1, false));
  }

  @Test
  void paintsAxesAndCurves() {
    BufferedImage img = paint();
    assertEquals(Color.black.getRGB(), img.getRGB(50, 100));
    assertEquals(Color.black.getRGB(), img.getRGB(300, 320));
    // delta/B 31 lies at x = 50 + 16; E/B is scaled so that CalcG4A1g(55) reaches the top edge.
    int y = (int) (320 - 310 / TanSugd5ls.CalcG4A1g(55) * TanSugd5ls.CalcI2A2g(31));
    assertEquals(Color.red.getRGB(), img.getRGB(66, y));
  }

  @Test
  void rangeButtonsSetTheCanvasRange() {
    select("30-40");
    assertEquals(30, ts.canvas.start_x);
    assertEquals(40, ts.canvas.end_x);
    select("40-55");
    assertEquals(40, ts.canvas.start_x);
    assertEquals(55, ts.canvas.end_x);
    select("30-55");
    assertEquals(30, ts.canvas.start_x);
    assertEquals(55, ts.canvas.end_x);
  }

  @Test
  void clickGivesTheReadout() {
    // The canvas is painted once before the click, as it would be on screen.
    paint();
    release(210);
    assertTrue(ts.canvas.mouseOn);
    // Going by the existing scale comment, 31 sits at x = 66 with 16 px per unit, so x = 210 is
    // 144 / 16 = 9 units further, giving 40.
    assertEquals("40.000", ts.canvas.toThreePlaces(ts.canvas.deltaB));
    assertEquals("34.592", ts.canvas.toThreePlaces(ts.canvas.y1));
    assertEquals("1.086", ts.canvas.toThreePlaces(ts.canvas.ratio21));
  }

  @Test
  void clickOutsideTheRangeLeavesTheReadoutOff() {
    paint();
    // At 16 px per unit, 55 falls at x = 450, so 550 is past the right end of the range.
    release(550);
    assertFalse(ts.canvas.mouseOn);
    // This paints again while the readout is off.
    paint();
  }

  @Test
  void processDelBReturnsEnergiesAndLoadsTheReadout() {
    // The first field echoes the 700, and delta/B is 31360 / 700 = 44.8.
    assertEquals("700,27475,29628,31291,38362,40451,22517,16625,21896,36311,45197", ts.processDelB("31360:700"));
    assertTrue(ts.canvas.mouseOn);
    assertEquals(44.8, ts.canvas.deltaB, 1e-9);
  }

  @Test
  void processRatioFindsDeltaBOrNoValue() {
    assertEquals("928.9,26538,29192,31418,40764,43075,9826,12145,18925,37697,39923", ts.processRatio("1.1:31360"));
    assertTrue(ts.canvas.mouseOn);
    // A ratio of 1.5 at 30000 yields the text "no value" and turns the readout off.
    assertEquals("no value", ts.processRatio("1.5:30000"));
    assertFalse(ts.canvas.mouseOn);
  }

  @Test
  void hostLifecycle() {
    // stop disables the controls and start enables them again.
    ts.stop();
    assertFalse(ts.controls.isEnabled());
    ts.start();
    assertTrue(ts.controls.isEnabled());
    // Events other than the window's close still reach the host's listeners on the applet.
    boolean[] heard = {false};
    ts.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        heard[0] = true;
      }
    });
    ts.dispatchEvent(new MouseEvent(ts, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    assertTrue(heard[0]);
    // destroy leaves the applet with no child components.
    ts.destroy();
    assertEquals(0, ts.getComponentCount());
  }
}
