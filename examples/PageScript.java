/**
 * Stands in for the web page that hosted the applet: does what the page's script did, calling
 * processDelB or processRatio with a form field's text and showing the string that comes back.
 * Run against the built classes: java -cp target/classes examples/PageScript.java delB 31360:700
 */
public class PageScript {
    public static void main(String args[]) {
	TanSugd5ls ts = new TanSugd5ls();
	ts.init();
	ts.start();
	System.out.println(ts.getAppletInfo());
	// Any first argument but delB goes to processRatio; the second is the field text, like
	// 31360:700.
	System.out.println(args[0].equals("delB") ? ts.processDelB(args[1]) : ts.processRatio(args[1]));
    }
}
